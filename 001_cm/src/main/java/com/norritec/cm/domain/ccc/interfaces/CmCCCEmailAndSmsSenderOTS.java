/*
 * Builds the same email or SMS SOAP envelope as CmCCCEmailAndSmsSender and queues it as a
 * CM_EMAILORSMS outbound message, here with external id CM_SMSEMAIL_R and processing method F1RT.
 * read chooses the channel, fills the soapURL field and sets OUTBND_MSG_TYP before it calls
 * setOutboundMsg, which reads both fields. setOutboundMsg also logs the envelope with the password
 * masked. It catches an ApplicationError raised while building or dispatching and prints its stack
 * trace, so read still reaches the base class read after a failed dispatch.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.HostSettings;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCCCEmailAndSmsSenderOTS extends CmCCCEmailAndSmsSenderOTS_Gen {
	
	/**
	 * Used only by setOutboundMsg to log the outgoing envelope.
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmCCCEmailAndSmsSenderOTS.class);
	String SOURCESYSTEMID = "CCB";
	String TXID = "utility";
	String BUSINESSID = "utility123";// Constant
	/**
	 * Read from host settings when the instance is created; an empty password turns off masking in
	 * the log line.
	 */
	String USERNAME = HostSettings.get("notify.ws.user", "");
	String USERPWD = HostSettings.get("notify.ws.password", "");
	String FROMADDR = "no-reply@utility.example";
	String BUSINESS_OBJECT="CM_EMAILORSMS";
	String EXTERNAL_SYSTEM="CM_SMSEMAIL_R";
	String OUTBND_MSG_TYP="CM_EMAIL";//For Email
	String PROCESS_METHOD="F1RT";
	/**
	 * Instance buffer filled by read and copied into the record by setOutboundMsg; nothing in this
	 * class clears it.
	 */
	StringBuffer soapURL= new StringBuffer();
	

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		String emailId=pageHeader.get(STRUCTURE.HEADER.EMAILID);
		String emailOrSms=pageHeader.get(STRUCTURE.HEADER.CM_EMAIL_OR_SMS);
		String phoneNum=pageHeader.get(STRUCTURE.HEADER.PHONE);
		String subject=pageHeader.get(STRUCTURE.HEADER.CM_EMAIL_SUBJECT);
		String content=pageHeader.get(STRUCTURE.HEADER.CM_EMAILSMS_CONTENT);
		// The match ignores case; any other selector skips both branches.
		if(emailOrSms.equalsIgnoreCase("EMAIL")){
			OUTBND_MSG_TYP="CM_EMAIL";
			soapURL.append("<soapenv:Envelope xmlns:soapenv=" + "\"http://schemas.xmlsoap.org/soap/envelope/\" "+" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" "+"xmlns:ema=\"http://www.utility.example/Service/EmailNotify/1.0/EmailNotify.wsdl\">");
			soapURL.append(" <soapenv:Header> ");
	        soapURL.append("  <com:TransactionReference> ");
	        soapURL.append("  <com:SourceSystemId>"+SOURCESYSTEMID+"</com:SourceSystemId> ");
	        soapURL.append(" <com:TxID>"+TXID+"</com:TxID> ");
	        soapURL.append(" <com:BusinessID>"+BUSINESSID+"</com:BusinessID>  ");
	        soapURL.append(" </com:TransactionReference> ");
	        soapURL.append(" <wsse:Security  xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">  ");
	        soapURL.append("  <wsse:UsernameToken  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">  ");
	        soapURL.append(" <wsse:Username>"+USERNAME+"</wsse:Username>  ");
	        soapURL.append("  <wsse:Password  Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+USERPWD+"</wsse:Password>  ");
	        soapURL.append("  </wsse:UsernameToken>  ");
	        soapURL.append(" </wsse:Security> ");
	        soapURL.append("  </soapenv:Header>  ");
	        soapURL.append("<soapenv:Body><ema:EmailRequest><com:From>"+FROMADDR+"</com:From>");
	        
	        // Each comma-separated part, untrimmed, becomes a separate To element.
	        String[] splitString = emailId.split(",");
	        
	        for(String split : splitString){
	        	soapURL.append("<com:To>"+escapeXml(split)+"</com:To>");
	        }
	        soapURL.append("<com:Subject>"+escapeXml(subject)+"</com:Subject>");
	        soapURL.append(" <com:ContentType>");
	        soapURL.append("text/plain");
	        soapURL.append("</com:ContentType>");
	        soapURL.append("<com:Content>"+escapeXml(content)+"</com:Content>");
	        soapURL.append("</ema:EmailRequest></soapenv:Body></soapenv:Envelope>");
			// Runs after the envelope is closed, since the record copies soapURL as it stands.
			setOutboundMsg();
		}
		else if(emailOrSms.equalsIgnoreCase("SMS")){
			OUTBND_MSG_TYP="CM_SMS";
	        soapURL.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
	        soapURL.append(" xmlns:sms=\"http://www.utility.example/Service/SMSNotify/1.0/SMSNotify.wsdl\">");
	        soapURL.append("<soapenv:Header>");
	        soapURL.append(" <com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\">");
	        soapURL.append("<com:SourceSystemId>"+SOURCESYSTEMID+"</com:SourceSystemId>");
	        soapURL.append(" <com:TxID>"+TXID+"</com:TxID>");
	        soapURL.append(" <com:BusinessID>"+BUSINESSID+"</com:BusinessID>");
	        soapURL.append(" </com:TransactionReference>");
	        soapURL.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
	        soapURL.append(" <wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
	        soapURL.append(" <wsse:Username>"+USERNAME+"</wsse:Username>");
	        soapURL.append("  <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+USERPWD+"</wsse:Password>");
	        soapURL.append("  </wsse:UsernameToken>");
	        soapURL.append(" </wsse:Security>");
	        soapURL.append("   </soapenv:Header>");
	        soapURL.append("<soapenv:Body><sms:SingleSMSRequest><com:Message><com:Text>"+escapeXml(content)+"</com:Text><com:SMS><com:From>"+FROMADDR+"</com:From>");
	        
	        // Phone numbers use the same comma split as email addresses.
	        String[] splitString = phoneNum.split(",");
	        
	        for(String split : splitString){
	        	soapURL.append("<com:To>"+escapeXml(split)+"</com:To>");
	        }
	        // SendAt is a fixed literal, not taken from the input.
	        soapURL.append("<com:SendAt>201106272210</com:SendAt></com:SMS></com:Message>");
	        soapURL.append("</sms:SingleSMSRequest></soapenv:Body></soapenv:Envelope>");
	        setOutboundMsg();
		}
		// The result comes from the base class, whether or not the dispatch succeeded.
		return super.read(pageHeader);
	}
	
	/**
	 * "&" is replaced first so later entities are not escaped twice: "<" becomes "&lt;", not
	 * "&amp;lt;". Null passes through and concatenates as "null".
	 */
	private static String escapeXml(String value){
		if (value == null) {
			return null;
		}
		// Example: "x>y 'z'" becomes "x&gt;y &apos;z&apos;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	private void setOutboundMsg(){
		// Only ApplicationError is caught; other exceptions still propagate out of read.
		try{
		  Document emailDoc =DocumentHelper.createDocument(); 
		  Element emailEle = emailDoc.addElement(BUSINESS_OBJECT);
		  emailEle.addElement("outboundMessageId");
		  emailEle.addElement("notificationExternalId").addText(EXTERNAL_SYSTEM);
		  emailEle.addElement("outboundMsgtype").addText(OUTBND_MSG_TYP);
		  emailEle.addElement("processingMethod").addText(PROCESS_METHOD);
		  emailEle.addElement("outboundMsgstatus").addText("P");
		  emailEle.addElement("creationDateTime").addText(getSystemDateTime().toString());
		  // The envelope is stored as a single text value of xmlSource.
		  emailEle.addElement("xmlSource").addText(soapURL.toString());
		  // the password is masked so it does not end up in the log
		  logger.info("soapURL.toString()>>>"+(USERPWD.isEmpty() ? soapURL.toString() : soapURL.toString().replace(USERPWD, "****")));
		  BusinessObjectDispatcher.add(emailDoc);
		}
		catch (ApplicationError e) {
			e.printStackTrace();
		}

		
	}

	
}
