/*
 * Declares a business component that inserts or updates a person's mobile phone, with a Factory
 * that obtains the implementation from the current session instead of constructing it.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

public interface CmPhoneNumberUpdate extends
		BusinessComponent {

	/**
	 * <pre>
	 * Auto-generated business component import for given BO for reuse
	 * </pre>
	 */
	public static class Factory {

		public static CmPhoneNumberUpdate newInstance() {
			return (CmPhoneNumberUpdate) SessionHolder.getSession()
					.getBusinessComponent(
							CmPhoneNumberUpdate.class);
		}

	}

	public void insertorupdate(Person_Id personid,String phone);
}
