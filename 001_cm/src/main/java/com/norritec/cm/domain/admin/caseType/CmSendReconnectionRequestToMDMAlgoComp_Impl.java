package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 
 * RCDC Smart Meter customers 
 * 
 * This cs algorithm is invoked while exiting a status of the
 *          Reconnection case
 **/
public class CmSendReconnectionRequestToMDMAlgoComp_Impl extends CmSendReconnectionRequestToMDMAlgoComp_Gen implements ExitStatusAlgorithmSpot {

	Logger logger = LoggerFactory
			.getLogger(CmSendReconnectionRequestToMDMAlgoComp_Impl.class);
	private ToDoCase toDoCase;
	CmCallWS callWs = null;
	CCBUtils ccbUtils = null;
	Account account = null;
	/**
	 * These three identifiers are passed unchanged to callWebservice and select the outbound
	 * message handling.
	 */
	String bo = "CMRECONSYNC";
	String outboundMessageTyp = "CMRECONSYNC";
	String externalSystem = "CM_POSTPAID_RCDC_SYNC";
	/**
	 * Reassigned on every invoke, so it only holds the values of the latest call.
	 */
	HashMap<String,String> valuesSet;

	public void setCase(ToDoCase caseToDo) {
		this.toDoCase = caseToDo;
	}

	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

	}
//Sends the reconnection request of the Reconnection case to the SOA using the
//record stored in CM_SMPOSTPAID_RECONN_SYNC and checks the returned status.
	@SuppressWarnings({ "static-access", "null" })
	public void invoke() {

		logger.info("***--- into the invoke function of the class CmSendReconnectionRequestToMDMAlgoComp_Impl ---***");
		

		account = toDoCase.getAccountId().getEntity();
		logger.info("***--- account id Fetched for reconnection request send---***"+account.getId().getIdValue());
		logger.info("***--- case Fetched ---***"+toDoCase.getId().getIdValue().trim());
		String caseId = toDoCase.getId().getIdValue().trim();
		String caseType = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		String caseStatus = toDoCase.getCaseStatus().getId().getStatus().trim();
		// Only rows with sync status "I" are read. With no row, all four values are empty strings
		// and the request is not sent.
		valuesSet = getOutMsgIdFromRecord(account.getId().getIdValue().trim(),toDoCase.getId().getIdValue().trim(),"I");
		String badgeNumber = valuesSet.get("badgeNumberRetreived");
		String transactionId = valuesSet.get("transIdRetreived");
		String outMessageId = valuesSet.get("outMsgRetreived");
		String userId = valuesSet.get("userIdRetreived");
		
		// Comma-joined Param1. For case 42, type RECON and status SENT it gives "42,RECON,SENT,"
		// followed by the system date-time.
		String infoForPar1 = caseId.concat(",").concat(caseType).concat(",").concat(caseStatus).concat(",").concat(getSystemDateTime().toString());
		logger.info("extrat information value:"+infoForPar1);
		
		//start SOA call flow
		if(StringUtilities.notEmptyOrBlank(transactionId)){
		logger.info("inside the if block data populated in the custom table");
		try
		{
		callWs = new CmCallWS();
		String processing = "F1RT";
		Document responseDoc = null;
		StringBuilder stringBuilder = new StringBuilder("");
		logger.info("***--- outMessageId Retreived ---***"+outMessageId);
		logger.info("***--- badge Number Retreived ---***"+badgeNumber);
		logger.info("***--- transaction Id Retreived ---***"+transactionId);
		stringBuilder = this.buildXML(badgeNumber, transactionId, userId, infoForPar1);
		logger.info("***--- buildXML Fetched ---***"+stringBuilder);
		// A null response makes the next line throw. The outer catch logs it and adds an error.
		responseDoc = this.callWs.callWebservice(this.bo, outMessageId, this.outboundMessageTyp, this.externalSystem, stringBuilder, processing);
		String response = "";
		Element responseRootElement = responseDoc.getRootElement();
		if(notNull(responseRootElement))
		{
			logger.info("***-- Response Acquired---***" +responseRootElement.getName());
			// The element's text is itself an XML document and is parsed a second time below.
			Element responseElement = responseRootElement.element("xmlResponse");

			if(notNull(responseElement))
			{
				response = responseElement.getText();
				logger.info("***---Response Object :  ---***" + response);
				Document doc = null;
				try {
					doc = DocumentHelper.parseText(response);
					if (notNull(doc)) {
						logger.info("***---Doc Not Null ---***"+doc);
						// Compared case-insensitively to "OK". A missing Status node throws and the
						// inner catch logs it and adds an error.
						String status = doc.selectSingleNode("//Status").getText().trim();
						logger.info("***---Status ---***"+status);
						if("OK".equalsIgnoreCase(status))
						{
							logger.info("Retreived OK from the SOA");
						}
						else
						{
							logger.info("***---In Error Status ---***"+status);
							addError(MessageRepository.badRequestReceived());
						}
						
					}
				 } catch (Exception e) {
					logger.info("***---exception Message ---***"+e.getMessage());
					addError(MessageRepository.badRequestReceived());
				}
				
			}else{
		    //Attention: Bad Request Received.
			addError(MessageRepository.badRequestReceived());
			}
		}
		}catch(Exception e){
			
			logger.info("***---exception in Bigger Try Message ---***"+e.getMessage());
			addError(MessageRepository.badRequestReceived());
		}
		// end SOA call flow
		
		} else{
		//No data populated in the custom table yet cannot initiate the request for MDM 	
			logger.info("no data populated in the custom table yet cannot initiate the request for MDM");
			addError(MessageRepository.dataExistAlready());
		
		}
		
		
	}

	//start of the method for getting transaction id and out_msg_id from CM_SMPOSTPAID_RECONN_SYNC  for
	//the already present record for the Reconnection case
		    @SuppressWarnings("unchecked")
		private HashMap<String,String> getOutMsgIdFromRecord(String accountId,String caseId,String syncStatus) 
		    {
		    	logger.info("***---Into getOutMsgIdFromRecord Method---***");
		    	
		    	// Filters by account, case and sync status. Only the first row is used.
		    	StringBuilder sql = new StringBuilder( 
	    		"SELECT OUTMSG_ID,BADGENUMBER,TRANS_ID,USER_ID "
	    		+"FROM "
	    		+ "CM_SMPOSTPAID_RECONN_SYNC WHERE ACCTID = '"+accountId+"' AND CASE_ID = '"+caseId+"' AND SYNC_STATUS = '"+syncStatus+"'");
			
				String outMsgId = "";
				String transId = "";
				String badgeNumber = "";
				String userId = "";
				HashMap<String,String> smartMeterValuesMap = new HashMap<String,String>();
				//Create Query Statement
				PreparedStatement prepStatement = createPreparedStatement(sql.toString());
				logger.info("query is >>>>>>>"+prepStatement);
				if(!isNull(prepStatement.firstRow())){
					//Get the first row.
					SQLResultRow query = prepStatement.firstRow();
					logger.info("***---Into getting values for case type reconnection---***");
					// Each column is trimmed. When no row matches, the empty defaults above are
					// returned.
					outMsgId = query.getString("OUTMSG_ID").trim();
					logger.info("***---outmsg id Fetched---***"+outMsgId);
					transId  =  query.getString("TRANS_ID").trim();
					logger.info("***---transaction id Fetched---***"+transId);
					badgeNumber = query.getString("BADGENUMBER").trim();
					logger.info("***---badge Number Fetched---***"+badgeNumber);
					userId = query.getString("USER_ID").trim();
					logger.info("***---user Id Fetched---***"+userId);
				}
				// These key spellings must match the get calls in invoke.
				smartMeterValuesMap.put("outMsgRetreived", outMsgId);
				smartMeterValuesMap.put("transIdRetreived", transId);
				smartMeterValuesMap.put("badgeNumberRetreived", badgeNumber);
				smartMeterValuesMap.put("userIdRetreived", userId);
					
				return smartMeterValuesMap;
				
			}
	// end of the method for getting transaction id and out_msg_id from CM_SMPOSTPAID_RECONN_SYNC  for
	//the already present record for the Reconnection case
	 
	 
	private StringBuilder buildXML(String badgeNo, String tranId,String user,String otherInformation) {
		// Builds the SOAP request. Values are inserted as given. The header TxID and BusinessID
		// are fixed literals; the transaction id from the record appears only in the body.
		StringBuilder xmlMsg = new StringBuilder();
		//Add all required XML nodes.
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:smp=\"http://xmlns.utility.example/Schema/SMPostpaidRecon/1.0/SMPostpaidRecon.xsd\">" );
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<smp:TransactionReference>");
		xmlMsg.append("\n<smp:SourceSystemId>SRCPOSTPAID</smp:SourceSystemId>");
		xmlMsg.append("\n<smp:TxID>1234</smp:TxID>");
		xmlMsg.append("\n<smp:BusinessID>123</smp:BusinessID>");
		xmlMsg.append("\n</smp:TransactionReference>");
		xmlMsg.append("\n</soapenv:Header>");
		xmlMsg.append("\n<soapenv:Body>");
		xmlMsg.append("\n<smp:SMPostpaidReconReq>");
		xmlMsg.append("\n<smp:BadgeNo>"+badgeNo+"</smp:BadgeNo>");
		xmlMsg.append("\n<smp:TransactionId>"+tranId+"</smp:TransactionId>");
		xmlMsg.append("\n<smp:UserId>"+user+"</smp:UserId>");
		xmlMsg.append("\n<smp:Param1>"+otherInformation+"</smp:Param1>");
		xmlMsg.append("\n</smp:SMPostpaidReconReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");	
		
		return xmlMsg;
		}
	
		//start of the method for getting transaction id to check from CM_SMPOSTPAID_RECONN_SYNC  for
		//the already present record for the Reconnection case
			@SuppressWarnings({ "unchecked", "rawtypes", "unused" })
			private String checkReconRecordBeforeInsert(String accountId,String badgeNo,String syncStatusToCheck) 
			{
				logger.info("***---Into checkReconRecordBeforeInsert Method---***");
				StringBuilder sql = new StringBuilder( 
				"SELECT  TRANS_ID "
				+"FROM "
				+ "CM_SMPOSTPAID_RECONN_SYNC WHERE ACCTID = '"+accountId+"' AND BADGENUMBER = '"+badgeNo+"' AND SYNC_STATUS = '"+syncStatusToCheck+"'");
				String transId = "";
				PreparedStatement prepStatement = createPreparedStatement(sql.toString());
			
				Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
				if(!isNull(checkRow) && checkRow.hasNext()){
					logger.info("***---Into getting transaction ID for the case type reconnection---***");
					transId = checkRow.next().getString("TRANS_ID");
					logger.info("***---transaction id Fetched---***"+transId);
					}
					return transId;
			}
	// end of the method for getting transaction id to check from CM_SMPOSTPAID_RECONN_SYNC  for
	//the already present record for the Reconnection case
}
