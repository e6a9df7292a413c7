/*
 * Sends outbound messages by adding a business object through the dispatcher. Each request
 * document carries an outbound message id, an external system, a type, a processing method, and
 * caller-built XML text as xmlSource. One method builds a full SOAP envelope with a WS-Security
 * username and password taken from host settings and sends it by XAI. The other two pass caller
 * values and return the dispatcher's response. createOutMessageId reads the next value of a
 * database sequence through the current session's connection.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.HostSettings;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCallWS extends GenericBusinessObject {
	 /**
	  * Logs the request identifiers of each binder call.
	  */
	 Logger logger = LoggerFactory.getLogger(CmCallWS.class);

	
	/**
	 * Only the three id arguments change between calls; the namespaces, the header version, the
	 * notification external id and the type are fixed.
	 */
	public void callWebserviceXAIForMrDwn(String binderId,String outboundMesgId,String preCheckId){
		Document requestDoc = DocumentHelper.createDocument();
		Document responseDoc = null;
		StringBuffer xmlMessage= new StringBuffer();
		xmlMessage.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMessage.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMessage.append("xmlns:cmg=");
		xmlMessage.append("\"http://oracle.com/CMMRDLWDXAISVC.xsd\">");
		xmlMessage.append("<soapenv:Header xmlns:wsse=");
		xmlMessage.append("\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMessage.append("<wsse:Security>");
		xmlMessage.append("<wsse:UsernameToken>");
		// An unset host setting yields an empty username or password element instead of an error.
		xmlMessage.append("<wsse:Username>").append(HostSettings.get("binder.ws.user", "")).append("</wsse:Username>");
		xmlMessage.append("<wsse:Password Type= ");
		xmlMessage.append("\"PasswordText\">");
		xmlMessage.append(HostSettings.get("binder.ws.password", ""));
		xmlMessage.append("</wsse:Password>");
		xmlMessage.append("</wsse:UsernameToken>");
		xmlMessage.append("</wsse:Security>");
		xmlMessage.append("<SOAPActionVersion>2.0.0</SOAPActionVersion>");
		xmlMessage.append("</soapenv:Header>");
		xmlMessage.append("<soapenv:Body>");
		xmlMessage.append("<cmg:CMMRDLWDXAISVC>");
		xmlMessage.append("<cmg:binderId>"+binderId+"</cmg:binderId>");
		xmlMessage.append("<cmg:outMessageId>"+outboundMesgId+"</cmg:outMessageId>");
		xmlMessage.append("<cmg:preCheckId>"+preCheckId+"</cmg:preCheckId>");
		xmlMessage.append("</cmg:CMMRDLWDXAISVC>");
		xmlMessage.append("</soapenv:Body>");
		xmlMessage.append("</soapenv:Envelope>");
		// log only the request identifiers, the envelope carries credentials
		logger.info("binderId=" + binderId + ", outMessageId=" + outboundMesgId + ", preCheckId=" + preCheckId);
		// The envelope is carried as plain text in xmlSource, so the dispatcher receives it as a
		// string inside this request document.
		Element root = requestDoc.addElement("CMINDERINITIATEBO"); 
        root.addElement("outboundMessageId").addText(outboundMesgId); 
        root.addElement("notificationExternalId").addText("CMINITIATEMRDWNBINDER");
        root.addElement("type").addText("CMINITBINDOM");
        root.addElement("processingMethod").addText("XAI");
        root.addElement("xmlSource").addText(xmlMessage.toString());  
		responseDoc = BusinessObjectDispatcher.execute(requestDoc,
				  BusinessObjectActionLookup.constants.ADD);
	}
	
	/**
	 * Builds the same request as callWebservice, with the processing method fixed to F1RT, and
	 * returns the response document from the add unchanged.
	 */
	public Document callWebserviceRealTime(String BoName, String outMessageId, String inboundUpdateBo, 
			String extSystemName, StringBuffer requestXmlString){
	 	String responseXmlMessage = null;
	 	Document requestDoc = DocumentHelper.createDocument();
	 	Document doc = null;
			
			// The caller's business object name becomes the root element, so it selects which
			// object the dispatcher adds.
			Element root = requestDoc.addElement(BoName); 
	        root.addElement("outboundMessageId").addText(outMessageId); 
	        root.addElement("notificationExternalId").addText(extSystemName);
	        root.addElement("type").addText(inboundUpdateBo);
	        root.addElement("processingMethod").addText("F1RT");
	        root.addElement("xmlSource").addText(requestXmlString.toString());
	      
			Document responseDoc = BusinessObjectDispatcher.execute(requestDoc,
					  BusinessObjectActionLookup.constants.ADD);
			return responseDoc;
	}
	
	/**
	 * Lets the caller choose the processing method and is otherwise the same as the real-time
	 * variant.
	 */
	public Document callWebservice(String BoName, String outMessageId, String inboundUpdateBo, 
			String extSystemName, StringBuffer requestXmlString, String procMeth){
	 	String responseXmlMessage = null;
	 	Document requestDoc = DocumentHelper.createDocument();
	 	Document doc = null;
			
			Element root = requestDoc.addElement(BoName); 
	        root.addElement("outboundMessageId").addText(outMessageId); 
	        root.addElement("notificationExternalId").addText(extSystemName);
	        root.addElement("type").addText(inboundUpdateBo);
	        root.addElement("processingMethod").addText(procMeth);
	        root.addElement("xmlSource").addText(requestXmlString.toString());
			Document responseDoc = BusinessObjectDispatcher.execute(requestDoc,
					  BusinessObjectActionLookup.constants.ADD);
		return responseDoc;
	}
	
	public String createOutMessageId() {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection conn = FrameworkSession.getConnection(session);
		String messageId = null;
		Statement stmnt = null;
		ResultSet extractRow = null;
		try {
			String selectQuery = "select SEQUENCE1.nextval from dual";
			stmnt = conn.createStatement();
			extractRow = stmnt.executeQuery(selectQuery);

			// A select from dual gives a single row; the loop keeps the last value read, and the
			// id stays null if no row comes back.
			while (extractRow.next()) {
				messageId = extractRow.getString(1);
			}
		} catch (Exception e) {
			// Any failure is printed to standard output, and null is returned instead of an
			// exception.
			System.out.println(e.getMessage());
		} finally {
			// Only the result set and the statement are closed here; the connection belongs to the
			// current session.
			try {
				if (extractRow != null) {
					extractRow.close();
				}
				if (stmnt != null) {
					stmnt.close();
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}

		return messageId;
	}
}
