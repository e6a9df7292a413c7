/*
 * Runs as an enter-status algorithm on a case and sends a postpaid smart-meter reconnection
 * request. It reads the case's account, then finds the row for that account and case in
 * CM_SMPOSTPAID_RECONN_SYNC whose sync status is "I". It builds a SOAP request from that row's
 * badge number, transaction id and user id, plus a comma-joined case summary, and sends it through
 * CmCallWS. The reply carries a second XML document as text; that document is parsed, and an error
 * is added unless its Status reads OK. setCase must be called before invoke, because invoke reads
 * only the case stored by setCase.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.util.HashMap;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CmHitWebServiceSmartMeterPostPaidAlgoComp_Impl extends CmHitWebServiceSmartMeterPostPaidAlgoComp_Gen implements EnterStatusAlgorithmSpot
{
	Logger logger = LoggerFactory.getLogger(CmHitWebServiceSmartMeterPostPaidAlgoComp_Impl.class);

	/**
	 * Set by setCase and read by invoke; if invoke runs before setCase, the first dereference
	 * throws, and that happens outside the try block.
	 */
	private ToDoCase toDoCase;
	CmCallWS callWs=null;
	CCBUtils ccbUtils=null;
	Account account=null;
	/**
	 * These three values and the processing code in invoke are passed unchanged to
	 * CmCallWS.callWebservice as its business object, outbound message type and external system
	 * arguments.
	 */
	String bo="CMRECONSYNC";
	String outboundMessageTyp="CMRECONSYNC";
	String externalSystem="CM_POSTPAID_RCDC_SYNC";
	/**
	 * Replaced on each invoke by getOutMsgIdFromRecord; it always holds the four "...Retreived"
	 * keys.
	 */
	HashMap<String, String> valuesSet;
	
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
	public void setCase(ToDoCase newCase) {
		this.toDoCase=newCase;
		
	}

	/**
	 * The original status is not stored; invoke works only from the case given to setCase.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus newCaseStatus) {
		
		
	}

	@Override
	public void invoke() 
	{
		// Runs before the try block, so a case without a resolvable account throws out of invoke
		// instead of adding an error.
		account=toDoCase.getAccountId().getEntity();
		logger.info(new StringBuilder("***--- account Fetched ---***").append(account.getId().getIdValue()).toString());
		
		logger.info(new StringBuilder("***--- case Fetched ---***").append(toDoCase.getId().getIdValue().trim()).toString());
		
		String caseId=toDoCase.getId().getIdValue().trim();
		
		String caseType =toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		
		String caseStatus = toDoCase.getCaseStatus().getId().getStatus().trim();
		
		// Only rows whose sync status is "I" are matched; with no matching row every value is an
		// empty string and the request is still sent with empty fields.
		valuesSet=getOutMsgIdFromRecord(account.getId().getIdValue().trim(),toDoCase.getId().getIdValue().trim(),"I");
		
		String badgeNumber=valuesSet.get("badgeNumberRetreived");
		String transactionId=valuesSet.get("transIdRetreived");
		String outMessageId=valuesSet.get("outMsgRetreived");
		String userId=valuesSet.get("userIdRetreived");
		
		// For example, case 100, type RECON and status PEND give "100,RECON,PEND," followed by the
		// text of the current system date-time; this string becomes Param1 in the request.
		String infoForPar1=caseId.concat(",").concat(caseType)
			.concat(",").concat(caseStatus)
			.concat(",").concat(getSystemDateTime().toString());
		
		logger.info(new StringBuilder("extrat information value:").append(infoForPar1).toString());
		
		try{
		
			callWs=new CmCallWS();
			// Passed unchanged as the processing argument of callWebservice.
			String processing="F1RT";
			Document responseDoc=null;
			StringBuilder stringBuilder=new StringBuilder("");
			logger.info(new StringBuilder("***--- outMessageId Retreived ---***").append(outMessageId).toString());
			logger.info(new StringBuilder("***--- badge Number Retreived ---***").append(badgeNumber).toString());
			logger.info(new StringBuilder("***--- transaction Id Retreived ---***").append(transactionId).toString());
			stringBuilder=buildXML(badgeNumber, transactionId, userId, infoForPar1);  // method for creating Basic InputXML

			logger.info(new StringBuilder("***--- buildXML Fetched ---***").append(stringBuilder).toString());
			// Any exception from here on, including a null response document, ends in the outer
			// catch. That catch logs it and adds an error.
			responseDoc=callWs.callWebservice(bo, outMessageId, outboundMessageTyp, externalSystem, stringBuilder, processing);
	
			String response="";
			Element responseRootElement=responseDoc.getRootElement();	
			// When the root is null nothing else runs and no error is added, so the case
			// transition goes ahead.
			if(notNull(responseRootElement))
			{
				logger.info(new StringBuilder("***-- Response Acquired---***").append(responseRootElement.getName()).toString());
				// The text of this element is itself an XML document, which is parsed on its own
				// below.
				Element responseElement=responseRootElement.element("xmlResponse");
				if(notNull(responseElement)){
					response=responseElement.getText();
					logger.info(new StringBuilder("***---Response Object :  ---***").append(response).toString());
					
					Document doc=null;
					try{
						// parse the response without resolving DTDs or external entities
						SAXReader reader = new SAXReader();
						// A response containing a DOCTYPE makes read throw. The inner catch then
						// logs it and adds an error.
						reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
						doc = reader.read(new StringReader(response));
						
						// Only a parsed document reaches the status check; the branch has no else.
						if(notNull(doc)){
							logger.info(new StringBuilder("***---Doc Not Null ---***").append(doc).toString());
							
							// This takes the first Status element anywhere in the reply. A reply
							// without one ends in the inner catch, which adds an error. The
							// comparison below trims and ignores case.
							String status =doc.selectSingleNode("//Status").getText().trim();
							logger.info(new StringBuilder("***---Status ---***").append(status).toString());
								if("OK".equalsIgnoreCase(status))
								{
									logger.info("Retreived OK from the SOA");
									
								}
								else
								{
									logger.info(new StringBuilder("***---In Error Status ---***").append(status).toString());
									// Any status other than OK, such as FAILED, stops the
									// transition with this error.
									addError(MessageRepository.badRequestReceived());
								}
							
						}
					}catch(Exception e){
						// Parse and status-lookup failures are logged here and add an error, so
						// they stop the case transition.
						logger.info(new StringBuilder("***---exception Message ---***").append(e.getMessage()).toString());
						addError(MessageRepository.badRequestReceived());
					}
					
					
					
				}else{
					// A reply root without an xmlResponse child is treated the same as a failed
					// status.
					addError(MessageRepository.badRequestReceived());
				}
			}
		}catch(Exception e){
			logger.info(new StringBuilder("***---exception in Bigger Try Message ---***").append(e.getMessage()).toString());
			addError(MessageRepository.badRequestReceived());
		}
	}
	
	
	/**
	 * Reads the first row matching the account, case and sync status, and returns its four columns
	 * trimmed, under fixed keys. The values are written into the query text inside single quotes
	 * and not bound. When no row matches, the map still holds all four keys with empty-string
	 * values, so callers can read them without null checks.
	 */
	private HashMap<String, String> getOutMsgIdFromRecord(
			String accountId, String caseId, String syncStatus) {
		
		logger.info("***---Into getOutMsgIdFromRecord Method---***");
		
		StringBuilder sqlBuilder=new StringBuilder(
		new StringBuilder("SELECT OUTMSG_ID,BADGENUMBER,TRANS_ID,USER_ID FROM CM_SMPOSTPAID_RECONN_SYNC").  

				 append(" WHERE ACCTID = ").
				 append("'").append(accountId).append("'").

				 append(" AND CASE_ID = ").
				 append("'").append(caseId).append("'").
				 
				 append(" AND SYNC_STATUS = ").
				 append("'").append(syncStatus).append("'").
				  
				 toString()
		);

		String outMsgId = "";
    	String transId  = "";
    	String badgeNumber = "";
    	String userId = "";
    	HashMap<String,String> smartMeterValuesMap = new HashMap<String,String>();

    	PreparedStatement prepStatement = createPreparedStatement(sqlBuilder.toString());
    	logger.info(new StringBuilder("query is >>>>>>>").append(prepStatement).toString());

    	// Only the first matching row is used; further rows for the same account, case and status
    	// are ignored.
    	if(!isNull(prepStatement.firstRow()))
    	{
    		SQLResultRow query = prepStatement.firstRow();
    		logger.info("***---Into getting values for case type reconnection---***");
    		
    		outMsgId  = query.getString("OUTMSG_ID").trim();
    		logger.info(new StringBuilder("***---outmsg id Fetched---***").append(outMsgId).toString());

    		transId   = query.getString("TRANS_ID").trim();
    		logger.info(new StringBuilder("***---transaction id Fetched---***").append(transId).toString());

    		badgeNumber = query.getString("BADGENUMBER").trim();
    		logger.info(new StringBuilder("***---badge Number Fetched---***").append(badgeNumber).toString());
    		
    		userId = query.getString("USER_ID").trim();
    		logger.info(new StringBuilder("***---user Id Fetched---***").append(userId).toString());
    	}
    	
    	// These puts run whether or not a row was found, which is what keeps all four keys
    	// present.
    	smartMeterValuesMap.put("outMsgRetreived",outMsgId);
    	smartMeterValuesMap.put("transIdRetreived",transId);
    	smartMeterValuesMap.put("badgeNumberRetreived",badgeNumber);
    	smartMeterValuesMap.put("userIdRetreived",userId);
    	
    	return smartMeterValuesMap;
	}

	/**
	 * Builds the SOAP reconnection request as text. The four arguments are appended as given, so
	 * each must already be valid XML character data.
	 */
	private StringBuilder buildXML(String badgeNo, String tranId, String user, String extratInformation) {
		
		StringBuilder xmlMsg=new StringBuilder();
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:smp=\"http://xmlns.utility.example/Schema/SMPostpaidRecon/1.0/SMPostpaidRecon.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<smp:TransactionReference>");
		// The source system, TxID and BusinessID in the header are the same on every call and do
		// not come from the arguments.
		xmlMsg.append("\n<smp:SourceSystemId>SRCPOSTPAID</smp:SourceSystemId>");
		xmlMsg.append("\n<smp:TxID>1234</smp:TxID>");
		xmlMsg.append("\n<smp:BusinessID>123</smp:BusinessID>");
		xmlMsg.append("\n</smp:TransactionReference>");
		xmlMsg.append("\n</soapenv:Header>");
		xmlMsg.append("\n<soapenv:Body>");
		xmlMsg.append("\n<smp:SMPostpaidReconReq>");
		xmlMsg.append(new StringBuilder("\n<smp:BadgeNo>")
				.append(badgeNo)
				.append("</smp:BadgeNo>").toString());
		xmlMsg.append(new StringBuilder("\n<smp:TransactionId>")
				.append(tranId)
				.append("</smp:TransactionId>").toString());
		xmlMsg.append(new StringBuilder("\n<smp:UserId>")
				.append(user)
				.append("</smp:UserId>").toString());
		
		// Carries the comma-joined case summary built in invoke.
		xmlMsg.append(new StringBuilder("\n<smp:Param1>")
				.append(extratInformation)
				.append("</smp:Param1>").toString());
		xmlMsg.append("\n</smp:SMPostpaidReconReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");
		// Returned as a builder because callWebservice takes the request in that form.
		return xmlMsg;
	}
	
}
