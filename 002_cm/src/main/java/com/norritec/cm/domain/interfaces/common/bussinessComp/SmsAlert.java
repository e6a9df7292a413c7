/*
 * Declares an SMS alert component with two operations, one taking an address and a document id and
 * one taking a single value, plus a session-backed Factory.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface SmsAlert extends BusinessComponent {

	public void callSmsServiceOnBillComp(String emailAdd, String docId);

	public void soaHitForPayment(String dvalue);

	/**
	 * Factory for obtaining a SmsAlert instance.
	 */

	public class Factory {
		public static SmsAlert newInstance() {

			return (SmsAlert) SessionHolder.getSession()
					.getBusinessComponent(SmsAlert.class);
		}
	}
}
