/*
 * An enter-status algorithm for a to-do case. It reads the case's current status and portal case
 * status through the CM-GETSTATUS service script, sends both to an external system in a SOAP
 * request through CmCallWS, and appends a log of the request and reply to the case's BO definition
 * area. setCase must run before invoke. invoke fills the caseId, currStatus and portalCaseSts
 * fields, and cmCallWS then reads them, so the two must run in that order. Problems are recorded
 * with addError rather than thrown, and the three next-status getters all return null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class CmSndCaseStatWeExcel_Impl extends
		CmSndCaseStatWeExcel_Gen
		implements EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmSndCaseStatWeExcel_Impl.class);
	/**
	 * These fields carry state from invoke into cmCallWS and getCaseCLOB, so after a run they keep
	 * the values from the most recent invocation.
	 */
	ToDoCase tdCase;
	ToDoCase_Id caseId;
	ToDoCase_DTO caseDto = null;
	String requestId = null;
	String currStatus = null;
	String portalCaseSts = null;
	
	/**
	 * This getter, the transition condition and the auto-transition flag all return null, so this
	 * algorithm proposes no next status of its own.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		tdCase = toDoCase;
	}

	/**
	 * The original status is discarded because nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {

		// Get caseId
		caseId = tdCase.getId();
		// tdCase comes only from setCase, so that call must come first. The trimmed id is also
		// what goes into the service script input and the SOAP body.
		logger.info("caseId= "+caseId.getIdValue().trim());

		// get case status and portal case status
		ServiceScriptInstance srInstance = null;
		srInstance = ServiceScriptInstance
				.create("CM-GETSTATUS");

		// 2. Set input views in SCs
		srInstance.getFieldAndMDForPath("input/caseId").setValue(caseId.getIdValue().trim());

		// 3. Call the SC for execution
		ServiceScriptDispatcher.invoke(srInstance);

		// 4. Processing on output values/views
		 currStatus = srInstance.getFieldAndMDForPath("output/currStatus").getValue()
				.toString().trim();

		 logger.info("currStatus= "+currStatus);

		 // The web service is reached only when the service script returns a portal status.
		 // Without one, an error is added and no request id is created.
		 if(notNull(srInstance.getFieldAndMDForPath("output/portalCaseStatus").getValue())){
			 portalCaseSts = srInstance.getFieldAndMDForPath(
						"output/portalCaseStatus").getValue().toString().trim();

				logger.info("portalCaseSts= "+portalCaseSts);
				// Call Web Service
				 cmCallWS();

		 }else{
			logger.info("Found null portalCaseStatus from CCB");
			addError(MessageRepository.customMessage(
	    			"Found null portalCaseStatus from CCB", "", "", "", ""));
		 }
		 logger.info("End CmSndCaseStatWeExcel_Impl invoke ");
	}

	/**
	 * Builds the SOAP request from the fields set by invoke and sends it. It parses the
	 * xmlResponse text as a second XML document and, when a result node has text, stores a log
	 * entry on the case. The method is public, but calling it before invoke leaves caseId,
	 * currStatus and portalCaseSts unset.
	 */
	public void cmCallWS() {
		Document responseDoc = null;
		CmCallWS callWs = new CmCallWS();

		  // Get RequestId
		  requestId = callWs.createOutMessageId();

		  logger.info(" requestId/OutMessageId = "+requestId);

		// The flag is matched case-insensitively after trimming: " y " becomes "F1RT" and "n"
		// becomes "XAI". Any other value is passed to callWebservice unchanged and untrimmed.
		String processing = getIsRealtime();
		if(processing.trim().equalsIgnoreCase("Y")){
			   processing = "F1RT";
		}

		if(processing.trim().equalsIgnoreCase("N")){
			   processing = "XAI";
		}
		// build request XML
		StringBuffer xmlMsg = new StringBuffer();

		// The header carries a WS-Security UsernameToken whose user and password come from the
		// host settings portal.ws.user and portal.ws.password, each empty when unset. It also
		// carries a transaction reference with fixed ids.
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append(" xmlns:cas=\"http://xmlns.utility.example/Schema/CaseStatusServ.xsd\"");
		xmlMsg.append(" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\">");
		xmlMsg.append("\n <soapenv:Header>");
		xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>").append(HostSettings.get("portal.ws.user", "")).append("</wsse:Username>");
		xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").append(HostSettings.get("portal.ws.password", "")).append("</wsse:Password>");
		xmlMsg.append("</wsse:UsernameToken>");
		xmlMsg.append("</wsse:Security>");
		xmlMsg.append("<com:TransactionReference>");
		xmlMsg.append("<com:SourceSystemId>PORTAL</com:SourceSystemId>");
		xmlMsg.append("<com:TxID>234535</com:TxID>");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>");
		xmlMsg.append("</com:TransactionReference>");
		xmlMsg.append("</soapenv:Header>");

		xmlMsg.append("<soapenv:Body>");
		xmlMsg.append("<cas:CaseStatReq>");
		// requestId and caseId are trimmed here, while currStatus and portalCaseSts were already
		// trimmed in invoke. dttm takes the current system date-time.
		xmlMsg.append("<cas:requestId>"+requestId.trim()+"</cas:requestId>");
		xmlMsg.append("<cas:caseId>"+caseId.getIdValue().trim()+"</cas:caseId>");
		xmlMsg.append("<cas:caseStatus>"+currStatus+"</cas:caseStatus>");
		xmlMsg.append("<cas:portalCaseStatus>"+portalCaseSts+"</cas:portalCaseStatus>");
		xmlMsg.append("<cas:dttm>"+getSystemDateTime()+"</cas:dttm>");
		xmlMsg.append("</cas:CaseStatReq>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");
		
		  // Call web service
		  responseDoc = callWs.callWebservice(getOutMessagBO().trim(),requestId, getOutMessageType().trim(), getExternalSystem().trim(), xmlMsg,processing);

		  Document doc = null;
		  
		  // The reply payload arrives as text inside the xmlResponse element of the returned
		  // document, so it is parsed again below as its own XML.
		  String response= responseDoc.getRootElement().element("xmlResponse").getText();
		  
		  try {
			  // DTDs are rejected so the response cannot pull in external entities
			  SAXReader reader = new SAXReader();
			  reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			  doc = reader.read(new StringReader(response));
		    } catch (DocumentException e) {
			  // A parse failure is only logged, and doc keeps its null value when control reaches
			  // the checks below.
			  logger.error(e.getMessage());
		   } catch (SAXException e) {
			  logger.error(e.getMessage());
		   }

		  // The response text must be both non-null and non-blank before its nodes are read.
		  if ( notNull(response) &&  notBlank (response))  {
		   // "//result" finds the first result element at any depth of the parsed reply, not only
		   // directly under the root.
		   if( ! isBlankOrNull(doc.selectSingleNode("//result").getText())){
			   logger.info(" Result=  "+doc.selectSingleNode("//result").getText());

			   String result = doc.selectSingleNode("//result").getText().trim();
			   String msg = doc.selectSingleNode("//resultMessage").getText().trim();

			   // Both branches write the same kind of log entry, so the stored result text, such
			   // as "OK", is what tells success from failure.
			   if( ( ! isBlankOrNull(result)) && result.equalsIgnoreCase("OK") ){

				      // The DTO is changed and then written back with setDTO, because the new BO
				      // definition area takes effect only through that call.
				      caseDto =caseId.getEntity().getDTO();
				      String caseCLOB = getCaseCLOB(requestId,caseId,currStatus,portalCaseSts,result,msg);
				      caseDto.setBoDefinitionArea(caseCLOB);
				   caseId.getEntity().setDTO((DataTransferObject) caseDto);
			   }
			  else{
				     caseDto =caseId.getEntity().getDTO();
				      String caseCLOB = getCaseCLOB(requestId,caseId,currStatus,portalCaseSts,result,msg);
				      caseDto.setBoDefinitionArea(caseCLOB);
				   caseId.getEntity().setDTO((DataTransferObject) caseDto);
			   			  }

		   }else{
			logger.info("Found null result node from response of WS.");
			  // throw custom error message here
			  addError(MessageRepository.customMessage(
		    			"Error: Found null result node from response of WS. ", "", "", "", ""));
		   }
		  }else{
			logger.info("Found null response from WS.");
			  // throw custom error message here
			  addError(MessageRepository.customMessage(
		    			"Error: Found null response from WS. ", "", "", "", ""));

		  }
	}

	/**
	 * Appends one logs block to the existing BO definition area, so each send adds a block. For
	 * example, an area "<a/>" becomes "<a/> \n<logs>\n <request>…</logs>". Only result and msg
	 * pass through escapeXml.
	 */
	private String getCaseCLOB(String reqId,ToDoCase_Id caseID,String curStatus,String prtlCaseSts,String result,String msg){
		String oldCaseCLOB = null;
		String newCaseCLOB = null;
		String caseCLOB = null;

		// The existing area is trimmed before the new block is joined, so trailing whitespace from
		// earlier entries does not build up.
		oldCaseCLOB = caseID.getEntity().getDTO().getBoDefinitionArea().trim();

		newCaseCLOB = " \n<logs>\n"
			+" <request>\n"
			+"  <requestId>"+reqId.trim()+"</requestId>\n"
			+"  <caseId>"+caseID.getIdValue().trim()+"</caseId>\n"
			+"  <caseStatus>"+curStatus.trim()+"</caseStatus>\n"
			+"  <portalCaseStatus>"+prtlCaseSts.trim()+"</portalCaseStatus>\n"
			+"  <dttm>"+getSystemDateTime()+"</dttm>\n"
			+" </request>\n"
			+" <response>\n"
			+"   <result>"+escapeXml(result.trim())+"</result>\n"
			+"   <resultMessage>"+escapeXml(msg.trim())+"</resultMessage>\n"
			+" </response>\n"
			+"</logs>";

		caseCLOB = oldCaseCLOB.concat(newCaseCLOB);

		return caseCLOB;
	}

	/**
	 * The ampersand is replaced first, so the entities added by the later replaces are not escaped
	 * again. For example, "a<b&c" becomes "a&lt;b&amp;c".
	 */
	private String escapeXml(String s){
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
