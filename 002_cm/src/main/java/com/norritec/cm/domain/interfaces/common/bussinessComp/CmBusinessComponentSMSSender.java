/*
 * Declares SMS sending to one number, to one number with text assembled from a message code, or to
 * a list of numbers, each returning whether a send was made, plus a session-backed Factory.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface CmBusinessComponentSMSSender extends BusinessComponent {

	public boolean ValidatingandExecutingSMSSenderService(String e_billNumber,
			String emailAdd);

	public boolean sendSms(String e_billNumber, String emailAdd,
			String totalDue, String OldBalance, String powerCP, String mobPCP,
			String fifthField, int code);

	public boolean ValidatingandExecutingSMSSenderServiceForPhoneNumberList(
			List<String> billNumber, String emailAdd);

	/**
	 * Factory for obtaining a CmBusinessComponentSMSSender instance.
	 */
	public class Factory {
		/**
		 * Looks up the implementation through the current session and casts it to this interface.
		 */
		public static CmBusinessComponentSMSSender newInstance() {

			return (CmBusinessComponentSMSSender) SessionHolder.getSession()
					.getBusinessComponent(CmBusinessComponentSMSSender.class);
		}
	}
}
