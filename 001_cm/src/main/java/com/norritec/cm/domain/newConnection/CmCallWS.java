/*
 * Builds outbound-message requests as dom4j documents and passes them to BusinessObjectDispatcher
 * with the ADD action; it also reads identifiers from database sequences. Each call method creates
 * a root element and fills outboundMessageId, notificationExternalId, type, processingMethod and
 * xmlSource, where xmlSource holds the full payload as text. callWebserviceXAIForMrDwn also builds
 * that payload itself, as a SOAP envelope with a WS-Security username token taken from
 * HostSettings. The two id methods query through the session's connection, and both use
 * closeQuietly for cleanup.
 */
package com.norritec.cm.domain.newConnection;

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

/**
* <p>Class Description:
* This class calls web services.
*/
public class CmCallWS extends GenericBusinessObject {

	/**
	 * Instance field, so each object gets its own logger reference.
	 */
	Logger logger = LoggerFactory.getLogger(CmCallWS.class);

	/**
	 * Fixes the root name, notification id, type and the processing method XAI; only the three ids
	 * vary, and the method returns nothing to its caller.
	 */
	public void callWebserviceXAIForMrDwn(String binderId, String outboundMessageId, String precheckId) {
		Document requestDoc = null;
		requestDoc = DocumentHelper.createDocument();
		Document responseDoc = null;
		StringBuffer xmlMessage = new StringBuffer();
		xmlMessage.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMessage.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMessage.append("xmlns:cmg=\"http://oracle.com/CMMRDLWDXAISVC.xsd\">");
		xmlMessage.append("<soapenv:Header xmlns:wsse=");
		xmlMessage.append("\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMessage.append("<wsse:Security>");
		xmlMessage.append("<wsse:UsernameToken>");
		// HostSettings.get is given "" as its default, so a missing setting produces empty
		// Username and Password elements rather than no elements at all.
		xmlMessage.append("<wsse:Username>").append(HostSettings.get("binder.ws.user", "")).append("</wsse:Username>");
		xmlMessage.append("<wsse:Password Type= ");
		xmlMessage.append("\"PasswordText\">").append(HostSettings.get("binder.ws.password", ""));
		xmlMessage.append("</wsse:Password>");
		xmlMessage.append("</wsse:UsernameToken>");
		xmlMessage.append("</wsse:Security>");
		xmlMessage.append("<SOAPActionVersion>2.0.0</SOAPActionVersion>");
		xmlMessage.append("</soapenv:Header>");
		xmlMessage.append("<soapenv:Body>");
		xmlMessage.append("<cmg:CMMRDLWDXAISVC>");

		// StringBuffer.append of a null String adds the text null, so a null id arrives as the
		// literal null.
		xmlMessage.append("<cmg:binderId>").append(binderId).append("</cmg:binderId>");
		xmlMessage.append("<cmg:outMessageId>").append(outboundMessageId).append("</cmg:outMessageId>");
		xmlMessage.append("<cmg:preCheckId>").append(precheckId).append("</cmg:preCheckId>");

		xmlMessage.append("</cmg:CMMRDLWDXAISVC>");
		xmlMessage.append("</soapenv:Body>");
		xmlMessage.append("</soapenv:Envelope>");

		// the password is masked before the message is logged
		logger.info(xmlMessage.toString().replaceAll("(?s)<wsse:Password([^>]*)>.*?</wsse:Password>",
				"<wsse:Password$1>****</wsse:Password>"));

		// The whole envelope goes into xmlSource as one text node, so on serialization dom4j
		// escapes its markup instead of nesting it as child elements.
		Element root = requestDoc.addElement("CMINDERINITIATEBO");

		root.addElement("outboundMessageId").addText(outboundMessageId);
		root.addElement("notificationExternalId").addText("CMINITIATEMRDWNBINDER");
		root.addElement("type").addText("CMINITBINDOM");
		root.addElement("processingMethod").addText("XAI");
		root.addElement("xmlSource").addText(xmlMessage.toString());

		responseDoc = BusinessObjectDispatcher.execute(requestDoc, BusinessObjectActionLookup.constants.ADD);

	}

	/**
	 * Same as callWebservice, except processingMethod is fixed to "F1RT"; it returns the
	 * dispatcher's response document.
	 */
	public Document callWebserviceRealTime(String businessObjectName, String outMessageId, String outboundMessageType,
			String externalSystem, StringBuffer xmlMessage) {
		String responseMessage = null;
		Document requestDoc = DocumentHelper.createDocument();
		Document doc = null;
		Element root = requestDoc.addElement(businessObjectName);
		root.addElement("outboundMessageId").addText(outMessageId);
		root.addElement("notificationExternalId").addText(externalSystem);
		root.addElement("type").addText(outboundMessageType);
		root.addElement("processingMethod").addText("F1RT");
		root.addElement("xmlSource").addText(xmlMessage.toString());
		return BusinessObjectDispatcher.execute(requestDoc, BusinessObjectActionLookup.constants.ADD);
	}

	/**
	 * The caller chooses the processing method; this overload takes the payload as a StringBuffer.
	 */
	public Document callWebservice(String businessObjectName, String outMessageId, String outboundMessageType,
			String externalSystem, StringBuffer xmlMessage, String processing) {
		String responseMessage = null;
		Document requestDoc = DocumentHelper.createDocument();
		Document doc = null;
		Element root = requestDoc.addElement(businessObjectName);
		root.addElement("outboundMessageId").addText(outMessageId);
		root.addElement("notificationExternalId").addText(externalSystem);
		root.addElement("type").addText(outboundMessageType);
		root.addElement("processingMethod").addText(processing);
		root.addElement("xmlSource").addText(xmlMessage.toString());
		return BusinessObjectDispatcher.execute(requestDoc, BusinessObjectActionLookup.constants.ADD);
	}
	
	/**
	 * Takes the payload as a StringBuilder and otherwise builds and dispatches the same request as
	 * the StringBuffer overload.
	 */
	public Document callWebservice(String businessObjectName, String outMessageId, String outboundMessageType,
			String externalSystem, StringBuilder xmlMessage, String processing) {
		Document requestDoc = DocumentHelper.createDocument();
		Document responseDoc = null;
		Element root = requestDoc.addElement(businessObjectName);
		root.addElement("outboundMessageId").addText(outMessageId);
		root.addElement("notificationExternalId").addText(externalSystem);
		root.addElement("type").addText(outboundMessageType);
		root.addElement("processingMethod").addText(processing);
		root.addElement("xmlSource").addText(xmlMessage.toString());
		responseDoc = BusinessObjectDispatcher.execute(requestDoc, BusinessObjectActionLookup.constants.ADD);
		return responseDoc;
	}

	/**
	 * Returns the next SEQUENCE1 value as a string. On any exception it prints the message and
	 * returns null. The connection belongs to the session and is left open; only the statement and
	 * result set are closed.
	 */
	public String createOutMessageId() {

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection conn = session.getConnection();
		String selectQuery = "";
		String messageId = null;
		Statement stmnt = null;
		ResultSet extractRow = null;

		try {
			selectQuery = "select SEQUENCE1.nextval from dual";

			stmnt = conn.createStatement();
			extractRow = stmnt.executeQuery(selectQuery);

			// Selecting nextval yields one row, so the loop assigns messageId once; with more
			// rows, the last one would win.
			while (extractRow.next()) {

				messageId = extractRow.getString(1);

			}
		} catch (Exception e) {
			System.out.println(e.getMessage());

		} finally {
			closeQuietly(extractRow, stmnt);
		}
		return messageId;
	}

	/**
	 * Same steps as createOutMessageId, reading SEQUENCE2 instead.
	 */
	public String createRequestIdForPrepaidService() {

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection conn = session.getConnection();
		String selectQuery = "";
		String messageId = null;
		Statement stmnt = null;
		ResultSet extractRow = null;

		try {
			selectQuery = "select SEQUENCE2.nextval from dual";

			stmnt = conn.createStatement();
			extractRow = stmnt.executeQuery(selectQuery);

			while (extractRow.next()) {

				messageId = extractRow.getString(1);

			}
		} catch (Exception e) {
			System.out.println(e.getMessage());

		} finally {
			closeQuietly(extractRow, stmnt);
		}
		return messageId;
	}

	/**
	 * Closes the result set before the statement, each in its own try, so a failure on the first
	 * still lets the second close; the null checks cover a failure before either was created.
	 */
	private void closeQuietly(ResultSet rs, Statement st) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		try {
			if (st != null) {
				st.close();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

}
