/*
 * Sends one email by assembling a SOAP envelope as text and handing it to CmCallWS as an outbound
 * message of type CM_EMAILOMT for external system CM_EMAILEXTERNALSYSTEM. The header carries a
 * WS-Security UsernameToken filled from the notify.ws.user and notify.ws.password host settings,
 * which default to empty strings, plus a fixed transaction reference. The body holds the escaped
 * sender, recipient, subject and content, with Cc empty and content type text/html. The process
 * method sent along is read from a notification external id record just before the call.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBusinessComponentEmailSender_Impl extends
		GenericBusinessComponent implements CmBusinessComponentEmailSender {

	private static final Logger logger = LoggerFactory
			.getLogger(CmBusinessComponentEmailSender_Impl.class);

	@Override
	public boolean sendEmailService(String emailAdd, String emailFrom,
			String emailSubject, String emailContent) {
		// Returns true whenever the outbound call returns without throwing; no path returns false,
		// so failure reaches the caller only as an exception from the lookup or the call.
		logger.info("**** start of sendEmailService in CmBusinessComponentEmailSender_Impl***");

		CmCallWS callWs = new CmCallWS();
		boolean retVal = false;
		String userName = HostSettings.get("notify.ws.user", "");
		String password = HostSettings.get("notify.ws.password", "");
		StringBuffer xmlMsg = new StringBuffer();
		String BUSINESS_OBJECT = "CMOUTMSGBO";
		String EXTERNAL_SYSTEM = "CM_EMAILEXTERNALSYSTEM";
		String OUTBND_MSG_TYP = "CM_EMAILOMT";
		String PROCESS_METHOD = "F1RT";

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\" "); 
		xmlMsg.append("xmlns:ema=\"http://www.rapdrp.org/Service/EmailNotify/1.0/EmailNotify.wsdl\">");
		
		xmlMsg.append("<soapenv:Header>");
		xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>" + userName + "</wsse:Username>\n");
		xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
						+ password + "</wsse:Password>\n");
		xmlMsg.append("</wsse:UsernameToken>\n");
		xmlMsg.append("</wsse:Security>\n");
		xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\">");
		xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
		xmlMsg.append("<com:TxID>234535</com:TxID>\n");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
		xmlMsg.append("</com:TransactionReference>\n");
		xmlMsg.append("</soapenv:Header>\n");
		
		xmlMsg.append("<soapenv:Body>\n");
		xmlMsg.append("<ema:EmailRequest>");

		// Each caller value goes through escapeXml, so an & or < in the subject or HTML content
		// stays text instead of opening markup; a null argument escapes to null and concatenates
		// as the text "null".
		xmlMsg.append("<com:From>" + escapeXml(emailFrom) + "</com:From>");
		xmlMsg.append("<com:To>" + escapeXml(emailAdd) + "</com:To>");
		xmlMsg.append("<com:Cc></com:Cc>");
		xmlMsg.append("<com:Subject>" + escapeXml(emailSubject) + "</com:Subject>");
		xmlMsg.append("<com:ContentType>text/html</com:ContentType>");
		xmlMsg.append("<com:Content>" + escapeXml(emailContent) + "</com:Content>");
		xmlMsg.append("</ema:EmailRequest>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");
		
		// The record key equals EXTERNAL_SYSTEM, and its getOurNameInTheirSystem value replaces
		// the F1RT assigned above, so that assignment is overwritten before use.
		NotificationExternalId_Id emailId = new NotificationExternalId_Id("CM_EMAILEXTERNALSYSTEM");
		NotificationExternalId email = emailId.getEntity();
		PROCESS_METHOD = email.getOurNameInTheirSystem();

		// A new outbound message id is created for each send and passed with business object
		// CMOUTMSGBO and the finished envelope.
		String outMessageId = callWs.createOutMessageId();
		callWs.callWebservice(BUSINESS_OBJECT, outMessageId, OUTBND_MSG_TYP,
				EXTERNAL_SYSTEM, xmlMsg, PROCESS_METHOD);
		retVal = true;
		logger.info("End of sendEmailService in CmBusinessComponentEmailSender_Impl***");

		return retVal;

	}

	/**
	 * Escapes the five XML special characters, and null passes through as null. For example, a<b &
	 * 'c' becomes a&lt;b &amp; &apos;c&apos;.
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

}
