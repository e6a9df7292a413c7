/*
 * Sends SMS notifications by writing a SOAP envelope as text and passing it to CmCallWS as an
 * outbound CMSMSOMT message. Each public method puts a WS-Security UsernameToken from the
 * notify.ws.user and notify.ws.password host settings and a fixed transaction reference in the
 * header, and the escapeXml-escaped text with 91-prefixed recipients in the body. Numbers are
 * checked first: length exactly 10 and every character accepted by ValidatingSpecialCharacters
 * against [0-9 ]. The process method is read from the CMSMSEXTERNALSYSTEM notification external id
 * record after the envelope is finished.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmBusinessComponentSMSSender_Impl extends
		GenericBusinessComponent implements CmBusinessComponentSMSSender {

	private static final Logger logger = LoggerFactory
			.getLogger(CmBusinessComponentSMSSender_Impl.class);

	/**
	 * Builds the envelope and calls the service only when phoneNumber passes both checks, and
	 * returns true only then. A null phoneNumber throws NullPointerException at the length check.
	 */
	public boolean ValidatingandExecutingSMSSenderService(String phoneNumber,
			String textMessage) {
		CmCallWS callWs = new CmCallWS();
		boolean retVal = false;
		String userName = HostSettings.get("notify.ws.user", "");
		String password = HostSettings.get("notify.ws.password", "");
		StringBuffer xmlMsg = new StringBuffer();
		String BUSINESS_OBJECT = "CMOUTMSGBO";
		String EXTERNAL_SYSTEM = "CMSMSEXTERNALSYSTEM";
		String OUTBND_MSG_TYP = "CMSMSOMT";
		String PROCESS_METHOD = "F1RT";

		// Length is taken on the raw string, so surrounding spaces count: " 9876543210" has 11
		// characters and is rejected here, unlike in the list method, which trims first.
		if (phoneNumber.length() == 10) {

			// Spaces inside pass the character check, so "98765 4321" is accepted and sent as
			// 9198765 4321.
			boolean var = ValidatingSpecialCharacters(phoneNumber, "[0-9 ]");
			if (var) {

				xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
				xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
				xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");

				xmlMsg.append("\n xmlns:sms=\"http://xmlns.rapdrp.org/Schema/SMSNotify/1.0/SMSNotify.xsd\">");

				xmlMsg.append("<soapenv:Header>");
				xmlMsg
						.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
				xmlMsg
						.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
				xmlMsg.append("<wsse:Username>" + userName
						+ "</wsse:Username>\n");
				xmlMsg
						.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
								+ password + "</wsse:Password>\n");
				xmlMsg.append("</wsse:UsernameToken>\n");
				xmlMsg.append("</wsse:Security>\n");

				xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
				xmlMsg.append(">\n");
				xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
				xmlMsg.append("<com:TxID>234535</com:TxID>\n");
				xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
				xmlMsg.append("</com:TransactionReference>\n");
				xmlMsg.append("</soapenv:Header>\n");

				xmlMsg.append("<soapenv:Body>\n");
				xmlMsg.append("<sms:SendSingleSMSRequest>");

				xmlMsg.append("<sms:Message>");
				xmlMsg.append("<sms:Text>" + escapeXml(textMessage) + "</sms:Text>");
				xmlMsg.append("<sms:SMS>");
				xmlMsg.append("<sms:From></sms:From>");
				xmlMsg.append("<sms:To>91" + phoneNumber + "</sms:To>");
				xmlMsg.append("</sms:SMS>");
				xmlMsg.append("</sms:Message>");
				xmlMsg.append("</sms:SendSingleSMSRequest>");
				xmlMsg.append("</soapenv:Body>");
				xmlMsg.append("</soapenv:Envelope>");

				// The getOurNameInTheirSystem value of this record replaces the F1RT assigned
				// above, so that assignment is overwritten before the call.
				NotificationExternalId_Id sms = new NotificationExternalId_Id(
						"CMSMSEXTERNALSYSTEM");
				NotificationExternalId smsN = sms.getEntity();
				PROCESS_METHOD = smsN.getOurNameInTheirSystem();

				String outMessageId = callWs.createOutMessageId();
				callWs.callWebservice(BUSINESS_OBJECT, outMessageId,
						OUTBND_MSG_TYP, EXTERNAL_SYSTEM, xmlMsg,
						PROCESS_METHOD);
				logger.info("The given phone no. is in proper format*");
				retVal = true;
			} else {
				logger.info("Invalid phone no.");
				retVal = false;
			}
		} else {
			// retVal keeps its initial false here, so the caller gets false and no call is made.
			logger.info("The given phone no. is not 10 digits.");
		}

		return retVal;
	}

	/**
	 * Replaces &, <, >, " and ' with entity references so message text cannot break its element;
	 * null comes back as null. Example: Tom & "J" becomes Tom &amp; &quot;J&quot;.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns true when every character of value, tested alone as a one-character string, contains
	 * a match for casePattern, stopping at the first failure. An empty value returns true because
	 * the loop never runs. With [0-9 ], "12a" fails at 'a' and returns false.
	 */
	boolean ValidatingSpecialCharacters(String value, String casePattern) {
		boolean specialCharFlg = true;

		int len = value.length();

		for (int i = 0; i < len; i++) {
			String smsChar = value.substring(i, i + 1);
			Pattern casepattern1 = Pattern.compile(casePattern,
					Pattern.CASE_INSENSITIVE);

			Matcher casematcher = casepattern1.matcher(smsChar);
			specialCharFlg = casematcher.find();
			if (specialCharFlg == false) {
				break;
			}
		}

		return specialCharFlg;

	}

	/**
	 * Assembles the text from the six text fields and messageCode through MessageRepository.smsMsg
	 * before any number check, then applies the same checks and envelope as
	 * ValidatingandExecutingSMSSenderService.
	 */
	@Override
	public boolean sendSms(String phoneNum, String textMessage1,
			String textMessage2, String textMessage3, String textMessage4,
			String textMessage5, String textMessage6, int messageCode) {
		
		String textMessage = MessageRepository.smsMsg(textMessage1, textMessage2,
				textMessage3, textMessage4, textMessage5, textMessage6,
				messageCode).getMessageText();
		// replace removes every occurrence, so "Amount {12}" becomes "Amount 12"; any brace in the
		// assembled text is lost.
		textMessage = textMessage.replace("{", "");
		textMessage = textMessage.replace("}", "");

		CmCallWS callWs = new CmCallWS();
		boolean retVal = false;
		String userName = HostSettings.get("notify.ws.user", "");
		String password = HostSettings.get("notify.ws.password", "");
		StringBuffer xmlMsg = new StringBuffer();
		String BUSINESS_OBJECT = "CMOUTMSGBO";
		String EXTERNAL_SYSTEM = "CMSMSEXTERNALSYSTEM";
		String OUTBND_MSG_TYP = "CMSMSOMT";
		String PROCESS_METHOD = "F1RT";

		if (phoneNum.length() == 10) {

			boolean var = ValidatingSpecialCharacters(phoneNum, "[0-9 ]");
			if (var) {

				xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
				xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
				xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");

				xmlMsg.append("\n xmlns:sms=\"http://xmlns.rapdrp.org/Schema/SMSNotify/1.0/SMSNotify.xsd\">");

				xmlMsg.append("<soapenv:Header>");
				xmlMsg
						.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
				xmlMsg
						.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
				xmlMsg.append("<wsse:Username>" + userName
						+ "</wsse:Username>\n");
				xmlMsg
						.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
								+ password + "</wsse:Password>\n");
				xmlMsg.append("</wsse:UsernameToken>\n");
				xmlMsg.append("</wsse:Security>\n");

				xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
				xmlMsg.append(">\n");
				xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
				xmlMsg.append("<com:TxID>234535</com:TxID>\n");
				xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
				xmlMsg.append("</com:TransactionReference>\n");
				xmlMsg.append("</soapenv:Header>\n");

				xmlMsg.append("<soapenv:Body>\n");
				xmlMsg.append("<sms:SendSingleSMSRequest>");

				xmlMsg.append("<sms:Message>");
				xmlMsg.append("<sms:Text>" + escapeXml(textMessage) + "</sms:Text>");
				xmlMsg.append("<sms:SMS>");
				xmlMsg.append("<sms:From></sms:From>");
				xmlMsg.append("<sms:To>91" + phoneNum + "</sms:To>");
				xmlMsg.append("</sms:SMS>");
				xmlMsg.append("</sms:Message>");
				xmlMsg.append("</sms:SendSingleSMSRequest>");
				xmlMsg.append("</soapenv:Body>");
				xmlMsg.append("</soapenv:Envelope>");

				NotificationExternalId_Id sms = new NotificationExternalId_Id(
						"CMSMSEXTERNALSYSTEM");
				NotificationExternalId smsN = sms.getEntity();
				PROCESS_METHOD = smsN.getOurNameInTheirSystem();

				String outMessageId = callWs.createOutMessageId();
				callWs.callWebservice(BUSINESS_OBJECT, outMessageId,
						OUTBND_MSG_TYP, EXTERNAL_SYSTEM, xmlMsg,PROCESS_METHOD);
				logger.info("The given phone no. is in proper format*");
				retVal = true;
			} else {
				logger.info("Invalid phone no.");
				retVal = false;
			}
		} else {
			logger.info("The given phone no. is not 10 digits.");
		}

		return retVal;
	}

	/**
	 * Sends one SMS to every valid number of the list. Numbers that are not
	 * 10 digits or contain invalid characters are removed from the list.
	 */

	public boolean ValidatingandExecutingSMSSenderServiceForPhoneNumberList(
			List<String> phoneNumber, String textMessage) {
		// The caller's list is changed in place. The envelope is still sent, and true returned,
		// when no number survives, leaving an SMS element without any To entries.
		CmCallWS callWs = new CmCallWS();
		boolean retVal = false;
		boolean var = true;
		List<String> invalidPhoneNumber = new ArrayList<String>();

		String userName = HostSettings.get("notify.ws.user", "");
		String password = HostSettings.get("notify.ws.password", "");
		StringBuffer xmlMsg = new StringBuffer();
		String BUSINESS_OBJECT = "CMOUTMSGBO";
		String EXTERNAL_SYSTEM = "CMSMSEXTERNALSYSTEM";
		String OUTBND_MSG_TYP = "CMSMSOMT";
		String PROCESS_METHOD = "F1RT";

		Iterator itrPhn1 = phoneNumber.iterator();
		String phoneNumber1;

		while (itrPhn1.hasNext()) {
			// var is reset for each number because the length-failure branch does not assign it;
			// without the reset, a short number after one with bad characters would be added to
			// the reject list twice.
			var = true;
			phoneNumber1 = itrPhn1.next().toString();
			// Trimming comes before both checks here, so " 9876543210 " passes, and the To element
			// below uses the trimmed form as well.
			if (phoneNumber1.trim().length() == 10) {
				var = ValidatingSpecialCharacters(phoneNumber1.trim(),
						"[0-9 ]");
			} else {
				invalidPhoneNumber.add(phoneNumber1);
				logger.info("The Following number has doesnot have 10 digits : "
								+ phoneNumber1);
			}
			if (var == false) {
				invalidPhoneNumber.add(phoneNumber1);
				logger.info("The Following number has invalid characters : "
						+ phoneNumber1);
			}
		}
		// The rejects hold the untrimmed originals, and removeAll drops every element equal to one
		// of them, so all copies of a rejected number go, while a valid number listed twice stays
		// twice.
		phoneNumber.removeAll(invalidPhoneNumber);

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");

		xmlMsg.append("\n xmlns:sms=\"http://xmlns.rapdrp.org/Schema/SMSNotify/1.0/SMSNotify.xsd\">");

		xmlMsg.append("<soapenv:Header>");
		xmlMsg
				.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg
				.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>" + userName + "</wsse:Username>\n");
		xmlMsg
				.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
						+ password + "</wsse:Password>\n");
		xmlMsg.append("</wsse:UsernameToken>\n");
		xmlMsg.append("</wsse:Security>\n");

		xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(">\n");
		// SourceSystemId is PORTAL here, whereas the single-number methods send CCB.
		xmlMsg
				.append("<com:SourceSystemId>PORTAL</com:SourceSystemId>\n"); 
		xmlMsg.append("<com:TxID>234535</com:TxID>\n");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
		xmlMsg.append("</com:TransactionReference>\n");
		xmlMsg.append("</soapenv:Header>\n");

		xmlMsg.append("<soapenv:Body>\n");
		// The body element is SendSingleSMS1Request, and it declares the sms namespace again
		// although the envelope already binds it.
		xmlMsg.append("<sms:SendSingleSMS1Request xmlns:sms=\"http://xmlns.rapdrp.org/Schema/SMSNotify/1.0/SMSNotify.xsd\">");

		xmlMsg.append("<sms:Message>");
		xmlMsg.append("<sms:Text>" + escapeXml(textMessage) + "</sms:Text>");
		xmlMsg.append("<sms:SMS>");
		// From carries a fixed value here; the single-number methods leave it empty.
		xmlMsg.append("<sms:From>POWERCO</sms:From>");
		Iterator itrPhn = phoneNumber.iterator();
		// One To element per remaining number, in list order, each 91 plus the trimmed number, all
		// sharing the single Text above.
		while (itrPhn.hasNext()) {
			xmlMsg.append("<sms:To>91" + itrPhn.next().toString().trim()
					+ "</sms:To>");
		}

		xmlMsg.append("</sms:SMS>");
		xmlMsg.append("</sms:Message>");
		xmlMsg.append("</sms:SendSingleSMS1Request>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");

		NotificationExternalId_Id sms = new NotificationExternalId_Id(
				"CMSMSEXTERNALSYSTEM");
		NotificationExternalId smsN = sms.getEntity();
		PROCESS_METHOD = smsN.getOurNameInTheirSystem();

		String outMessageId = callWs.createOutMessageId();
		callWs.callWebservice(BUSINESS_OBJECT, outMessageId, OUTBND_MSG_TYP,
				EXTERNAL_SYSTEM, xmlMsg, PROCESS_METHOD);
		logger.info("The given phone no. is in proper format*");
		// true is returned whenever callWebservice returns without throwing, however many numbers
		// were rejected.
		retVal = true;

		return retVal;
	}

}
