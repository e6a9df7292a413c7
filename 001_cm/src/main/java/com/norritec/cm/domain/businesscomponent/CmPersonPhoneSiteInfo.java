package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;

/**
 * Looks up a person id from an account and stores a mobile number for a person. Both methods take
 * entities, not ids.
 */
public interface CmPersonPhoneSiteInfo extends BusinessComponent {

	public String getPersonid(Account accountId);

	public void saveMobileNum(Person personId, String mobileNum);

	/**
	 * This class is used to provide a factory method that can be used to obtain a
	 * new instance of this business component.
	 */
	public static class Factory {
		/**
		 * Resolved from the current session, so an active session is required.
		 */
		public static CmPersonPhoneSiteInfo newInstance() {
			return (CmPersonPhoneSiteInfo) SessionHolder.getSession().getBusinessComponent(
					CmPersonPhoneSiteInfo.class);
		}
	}
}
