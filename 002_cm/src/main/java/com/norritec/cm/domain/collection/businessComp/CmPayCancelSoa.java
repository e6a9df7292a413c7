package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Business Component for cancelling a payment through SOA.
 */
public interface CmPayCancelSoa extends BusinessComponent {

	/**
	 * Calls SOA for cancelling the given payment.
	 */
	public void CallSoaForPayCancel(String payId);

	/**
	 * The implementation is obtained from the current session rather than constructed directly.
	 */
	public static class Factory {

		public static CmPayCancelSoa newInstance() {

			return SessionHolder.getSession().getBusinessComponent(CmPayCancelSoa.class);
		}
	}
}
