/*
 * Sends an email or SMS by queuing an outbound message. read takes the recipient, channel, subject
 * and body from the page header and builds a SOAP envelope in soapURL with a transaction
 * reference, a username token and either an email or a single-SMS body. setOutboundMsg then wraps
 * that envelope in a business object document and adds it through the dispatcher. The channel
 * choice also sets OUTBND_MSG_TYP, which setOutboundMsg reads, so both the envelope and the type
 * must be set before it runs.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.HostSettings;
import com.norritec.shared.common.ApplicationError;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmEmailAndSmsSender extends CmEmailAndSmsSender_Gen {

	/**
	 * Fixed values written into the transaction reference header of both envelopes.
	 */
	String SOURCESYSTEMID = "CCB";
	String TXID = "utility";
	String BUSINESSID = "utility123";
	/**
	 * Credentials come from host settings and default to empty strings when a setting is absent.
	 */
	String USERNAME = HostSettings.get("notify.ws.user", "");
	String USERPWD = HostSettings.get("notify.ws.password", "");
	String FROMADDR = "notify@utility.example";

	/**
	 * Values copied into the business object document that setOutboundMsg builds.
	 */
	String BUSINESS_OBJECT = "CM_EMAILORSMS";
	String EXTERNAL_SYSTEM = "CM_EMAILORSMS";
	String OUTBND_MSG_TYP = "CM_EMAIL";
	String PROCESS_METHOD = "XAI";

	/**
	 * soapURL is a field so that setOutboundMsg can read the envelope that read has just built.
	 */
	StringBuffer soapURL = new StringBuffer();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		String emailId = header.get(STRUCTURE.HEADER.EMAILID);
		String emailOrSms = header.get(STRUCTURE.HEADER.CM_EMAIL_OR_SMS);
		String phoneNum = header.get(STRUCTURE.HEADER.PHONE);
		String subject = header.get(STRUCTURE.HEADER.CM_EMAIL_SUBJECT);
		String content = header.get(STRUCTURE.HEADER.CM_EMAILSMS_CONTENT);
		/**
		 * Email template
		 */
		if (emailOrSms.equalsIgnoreCase("EMAIL")) {
			// OUTBND_MSG_TYP changes per call, and setOutboundMsg copies whatever value it holds
			// when it runs.
			OUTBND_MSG_TYP = "CM_EMAIL";
			soapURL.append("<soapenv:Envelope xmlns:soapenv=");
			soapURL.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
			soapURL.append(" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
			soapURL.append("xmlns:ema=\"http://www.utility.example/Service/EmailNotify/1.0/EmailNotify.wsdl\">");
			soapURL.append(" <soapenv:Header> ");
			soapURL.append("  <com:TransactionReference> ");
			soapURL.append(
					new StringBuilder("  <com:SourceSystemId>").append(SOURCESYSTEMID).append("</com:SourceSystemId> ")
							.toString());
			soapURL.append(new StringBuilder(" <com:TxID>").append(TXID).append("</com:TxID> ").toString());
			soapURL.append(new StringBuilder(" <com:BusinessID>").append(BUSINESSID).append("</com:BusinessID>  ")
					.toString());
			soapURL.append(" </com:TransactionReference> ");
			soapURL.append(
					" <wsse:Security  xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">  ");
			soapURL.append(
					"  <wsse:UsernameToken  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">  ");
			soapURL.append(new StringBuilder(" <wsse:Username>").append(USERNAME).append("</wsse:Username>  ")
					.toString());
			soapURL.append(new StringBuilder(
					"  <wsse:Password  Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">")
							.append(USERPWD).append("</wsse:Password>  ").toString());
			soapURL.append("  </wsse:UsernameToken>  ");
			soapURL.append(" </wsse:Security> ");
			soapURL.append("  </soapenv:Header>  ");
			soapURL.append("<soapenv:Body><ema:EmailRequest><com:From>");
			soapURL.append(FROMADDR);
			soapURL.append("</com:From><com:To>");
			// Only the header-supplied values pass through escapeXml; the fixed sender and the
			// configured settings are appended as they are.
			soapURL.append(escapeXml(emailId));
			soapURL.append("</com:To><com:Subject>");
			soapURL.append(escapeXml(subject));
			soapURL.append("</com:Subject> <com:ContentType>text/plain</com:ContentType><com:Content>");
			soapURL.append(escapeXml(content));
			soapURL.append("</com:Content></ema:EmailRequest></soapenv:Body></soapenv:Envelope>");
			setOutboundMsg();
		} else if (emailOrSms.equalsIgnoreCase("SMS")) {
			// Same header layout as the email branch, but with the SMS namespace and a single-SMS
			// body that carries the text, sender and phone number.
			OUTBND_MSG_TYP = "CM_SMS";
			soapURL.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
			soapURL.append(
					"xmlns:sms=\"http://www.utility.example/Service/SMSNotify/1.0/SMSNotify.wsdl\">");
			soapURL.append("<soapenv:Header>");
			soapURL.append(
					" <com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\">");
			soapURL.append(
					new StringBuilder("<com:SourceSystemId>").append(SOURCESYSTEMID).append("</com:SourceSystemId>")
							.toString());
			soapURL.append(new StringBuilder(" <com:TxID>").append(TXID).append("</com:TxID>").toString());
			soapURL.append(new StringBuilder(" <com:BusinessID>").append(BUSINESSID).append("</com:BusinessID>")
					.toString());
			soapURL.append(" </com:TransactionReference>");
			soapURL.append(
					"<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			soapURL.append(
					" <wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			soapURL.append(new StringBuilder(" <wsse:Username>").append(USERNAME).append("</wsse:Username>")
					.toString());
			soapURL.append(new StringBuilder(
					"  <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">")
							.append(USERPWD).append("</wsse:Password>").toString());
			soapURL.append("  </wsse:UsernameToken>");
			soapURL.append(" </wsse:Security>");
			soapURL.append("   </soapenv:Header>");
			soapURL.append(
					"<soapenv:Body><sms:SingleSMSRequest><com:Message><com:Text>");
			soapURL.append(escapeXml(content));
			soapURL.append("</com:Text><com:SMS><com:From>");
			soapURL.append(FROMADDR);
			soapURL.append("</com:From><com:To>");
			soapURL.append(escapeXml(phoneNum));
			soapURL.append("</com:To><com:SendAt>201012121212</com:SendAt></com:SMS></com:Message>");
			soapURL.append("</sms:SingleSMSRequest></soapenv:Body></soapenv:Envelope>");
			setOutboundMsg();
		}
		// The response comes from the inherited read; nothing produced in this method is put into
		// it.
		return super.read(header);
	}

	// Escapes caller-supplied text before it is placed inside the SOAP envelope
	private String escapeXml(String value) {
		// Ampersands are replaced first so the entities added for the other characters are not
		// escaped again; for example "a<b & c" becomes "a&lt;b &amp; c". Null passes through, and
		// StringBuffer.append then writes the text "null".
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	private void setOutboundMsg() {
		try {
			// Builds a document whose root element is named by BUSINESS_OBJECT; outboundMessageId
			// is left empty and the status is "P".
			Document emailDoc = DocumentHelper.createDocument();
			Element emailEle = emailDoc.addElement(BUSINESS_OBJECT);
			emailEle.addElement("outboundMessageId");
			emailEle.addElement("notificationExternalId").addText(EXTERNAL_SYSTEM);
			emailEle.addElement("outboundMsgtype").addText(OUTBND_MSG_TYP);
			emailEle.addElement("processingMethod").addText(PROCESS_METHOD);
			emailEle.addElement("outboundMsgstatus").addText("P");
			emailEle.addElement("creationDateTime").addText(getSystemDateTime().toString());
			// The whole envelope string becomes the text of the xmlSource element.
			emailEle.addElement("xmlSource").addText(soapURL.toString());
			BusinessObjectDispatcher.add(emailDoc);
		} catch (ApplicationError e) {
			e.printStackTrace();
		}
	}

}
