/*
 * Declares a business component with a single updateStatus call that takes an account id string,
 * and a Factory that fetches its implementation from the current session.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface CmBillRevisionRebateStatusUpdate extends BusinessComponent {

	public void updateStatus(String ACCTId);

	public class Factory {
		public static CmBillRevisionRebateStatusUpdate newInstance() {
			return (CmBillRevisionRebateStatusUpdate) SessionHolder.getSession()
					.getBusinessComponent(CmBillRevisionRebateStatusUpdate.class);
		}
	}

}
