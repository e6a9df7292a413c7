/*
 * Declares a business component that sends one email from a recipient, sender, subject and
 * content, plus a Factory that fetches the implementation registered with the current session.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface CmBusinessComponentEmailSender extends BusinessComponent {

	public boolean sendEmailService(String emailAdd, String emailFrom,
			String emailSubject, String emailContent);

	public class Factory {
		public static CmBusinessComponentEmailSender newInstance() {

			return (CmBusinessComponentEmailSender) SessionHolder.getSession()
					.getBusinessComponent(CmBusinessComponentEmailSender.class);
		}
	}
}
