/*
 * Declares a business component that cancels one payment given its id string; callers get the
 * session's implementation through the nested Factory.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface CMPayCancelComponent extends BusinessComponent {

	/**
	 * The factory for this business component.
	 */
	public static class Factory {

		public static CMPayCancelComponent newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CMPayCancelComponent.class);
		}
	}

	public void paymentCancel(String payId);
}
