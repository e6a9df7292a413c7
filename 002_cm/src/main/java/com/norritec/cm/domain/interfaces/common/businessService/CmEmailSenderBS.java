/*
 * Sends an email through an outbound web-service call each time the page is read. read takes the
 * recipients, subject and content from the header, looks up the sender address in a feature
 * configuration, and builds a SOAP envelope with a WS-Security username token. It then passes the
 * envelope to CmCallWS together with this class's fixed business object, message type, external
 * system and processing method. The inner response's Result text, or a missing-configuration
 * message, is put in RESULT_EMAIL. read appends to the instance fields xmlMsg and returnXml rather
 * than to locals.
 */
package com.norritec.cm.domain.interfaces.common.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public class CmEmailSenderBS extends CmEmailSenderBS_Gen {
	
	String EXTERNAL_SYSTEM = "CMEMAILEXTERNALSYSTEM"; 
	String BUSINESS_OBJECT = "CMOUTMSGBO"; 
	/**
	 * The credentials come from host settings and default to empty strings when a setting is
	 * absent.
	 */
	String USERNAME = HostSettings.get("notify.ws.user", "");
	String USERPWD = HostSettings.get("notify.ws.password", "");
	/**
	 * This is overwritten from the feature configuration on each read that finds an option.
	 */
	String FROMADDR = "";
	String OUTBND_MSG_TYP = "CMEMAILOMT";
	String PROCESS_METHOD = "F1RT";
	
	StringBuffer xmlMsg = new StringBuffer();
	CmCallWS callWs = new CmCallWS();
	DataElement returnXml = new DataElement();
	private final static Logger logger = LoggerFactory.getLogger(CmEmailSenderBS.class);
	  
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		String emailId = pageHeader.get(STRUCTURE.HEADER.EMAILID);
		String subject = pageHeader.get(STRUCTURE.HEADER.CM_EMAIL_SUBJECT);
		String content = pageHeader.get(STRUCTURE.HEADER.CM_EMAIL_CONTENT);
        FeatureConfiguration_Id featConId = new FeatureConfiguration_Id("FROMADDFEA");
        // The query finds options of feature configuration FROMADDFEA whose option type is "FA";
        // only the first row is used.
        Query<FeatureConfigurationOption_Id> optValueQuery = this.createQuery(" FROM FeatureConfigurationOption as featOpt, "+
																					" FeatureConfiguration as featConfig "+
																					" WHERE featConfig.id = :featName AND "+
																					" featOpt.id.workforceManagementSystem = featConfig AND "+
																					" featOpt.id.optionType = :featOptType ");
		optValueQuery.bindId("featName", (StringId) featConId);
		optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "FA");
		optValueQuery.addResult("optValResult", "featOpt.id");
		// With no matching option nothing is sent, and RESULT_EMAIL receives a fixed message
		// instead.
		if (notNull(optValueQuery.firstRow())) {
				// The option value becomes the From address and is inserted without escaping.
				FROMADDR = optValueQuery.firstRow().getEntity().getValue();
		        xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		        xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
				xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
				xmlMsg.append("\n xmlns:con=\"http://xmlns.utility.example/Schema/Connection/1.0/Connections.xsd\"");
				xmlMsg.append("\n xmlns:ema=\"http://www.utility.example/Service/EmailNotify/1.0/EmailNotify.wsdl\">");
				xmlMsg.append("<soapenv:Header>");
				xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
				xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
				xmlMsg.append("<wsse:Username>"+USERNAME+"</wsse:Username>\n");
				xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+USERPWD+"</wsse:Password>\n");
				xmlMsg.append("</wsse:UsernameToken>\n");
				xmlMsg.append("</wsse:Security>\n");
				xmlMsg.append("<com:TransactionReference");
				xmlMsg.append(">\n");
				xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
				// The TxID and BusinessID are fixed literals, so every request carries the same
				// values.
				xmlMsg.append("<com:TxID>"+"234535"+"</com:TxID>\n");
				xmlMsg.append("<com:BusinessID>"+"4353"+"</com:BusinessID>\n");
				xmlMsg.append("</com:TransactionReference>\n");
				xmlMsg.append("</soapenv:Header>\n");
				xmlMsg.append("<soapenv:Body><ema:EmailRequest><com:From>");
				xmlMsg.append(FROMADDR);
				xmlMsg.append("</com:From>");
				// Recipients are comma-separated. For example, "a,b," yields two To elements,
				// because split drops trailing empty strings. It does not trim, so "a, b" keeps
				// the space before b. A null EMAILID throws here.
				String[] splitString =  emailId.split(",");
				for(String split : splitString){
					xmlMsg.append("<com:To>"+escapeXml(split)+"</com:To>");
				}
				xmlMsg.append("<com:Cc></com:Cc>");
				xmlMsg.append("<com:Bcc></com:Bcc>");
				xmlMsg.append("<com:Subject>");
				xmlMsg.append(escapeXml(subject));
				xmlMsg.append("</com:Subject>");
				xmlMsg.append("<com:ContentType>text/plain</com:ContentType><com:Content>");
				xmlMsg.append(escapeXml(content));
				xmlMsg.append("</com:Content>");
				xmlMsg.append("</ema:EmailRequest></soapenv:Body></soapenv:Envelope>");
				//get outbound message ID
				String outMessageId = callWs.createOutMessageId();
				// The returned document's root must have an xmlResponse child, whose text is
				// itself XML and is parsed again below.
				Document responseDoc = callWs.callWebservice(BUSINESS_OBJECT, outMessageId, OUTBND_MSG_TYP, EXTERNAL_SYSTEM, xmlMsg, PROCESS_METHOD) ;
				String response = responseDoc.getRootElement().element("xmlResponse").getText();
				String result = null; 
				try {
					Document doc = DocumentHelper.parseText(response);
					// This takes the first Result element anywhere in the inner response. If that
					// text is not well-formed, the exception is printed and RESULT_EMAIL is left
					// unset.
					result = doc.selectSingleNode("//Result").getText();
					returnXml.put(STRUCTURE.RESULT_EMAIL, result);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
			}
		  else
		  {
				returnXml.put(STRUCTURE.RESULT_EMAIL, "Feature Config Missing for Email Sender BS");
		  }
		return returnXml;
	}

	// Escapes XML special characters so caller text cannot alter the request structure
	private static String escapeXml(String value) {
		// Null is passed through unchanged, so StringBuffer.append writes the text "null" for a
		// missing subject or content.
		if (value == null) {
			return null;
		}
		// "&" is replaced first so the entities added by the later replacements are not escaped
		// again. For example, "<" becomes "&lt;", not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	String SOURCESYSTEMID = "CCB";
	String TXID = "UTILTX";
	String BUSINESSID = " UTILTX123";
}
