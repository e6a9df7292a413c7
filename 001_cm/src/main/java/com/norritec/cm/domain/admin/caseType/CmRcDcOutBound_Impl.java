/*
 * Runs when a case enters a status: it sends a SOAP request about the case's account through
 * CmCallWS and records the reply. invoke gathers case id, case type, status and system time into
 * Param1, derives a transaction id, looks up the account's badge number in CM_DEFAULTER_LIST,
 * builds the envelope and calls the web service. The reply holds a nested XML string whose Status
 * element decides the outcome: OK copies the defaulter row into CM_SMPOSTPAID_DISC_SYNC and then
 * deletes it, anything else adds an error. setCase must come before invoke, since every step reads
 * tdCase.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CmRcDcOutBound_Impl extends CmRcDcOutBound_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmRcDcOutBound_Impl.class);
	ToDoCase						tdCase	= null;
	CCBUtils								ccbUtils		= null;
	Account							account		= null;
	CmCallWS						callWs		= null;
	/**
	 * These three values go unchanged into callWs.callWebservice in the order bo,
	 * outboundMessageTyp, externalSystem, together with the literal F1RT.
	 */
	String							outboundMessageTyp	= "CMDISCONNSYN";
	String							externalSystem		= "CM_POSTPAID_RCDC_SYNC";
	String							bo						= "CMDISCONNSYNC";

	@Override
	public String getNextCaseStatus() {
		// Returns null, as do the next two getters, so this component never supplies a next
		// status, transition condition or auto-transition flag.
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
	public void setCase(ToDoCase paramToDoCase) {
		tdCase = paramToDoCase;
	}

	/**
	 * The original status is ignored; no step of invoke depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("***--Startof Invoke Function ---***");
		
		// Both helpers are replaced on every invoke call.
		ccbUtils = new CCBUtils();
		callWs = new CmCallWS();
		
		account = tdCase.getAccountId().getEntity();
		logger.info(new StringBuilder("***--Account Id Fetched ---***").append(account).toString());
		
		String caseId = tdCase.getId().getIdValue().trim();
		
		String caseType = tdCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		
		String caseStatus = tdCase.getCaseStatus().getId().getStatus().trim();
		
		// Comma-joined context sent as Param1: case 123 of type T in status S gives "123,T,S,"
		// followed by the system date-time text.
		String infoForPar1 = caseId.concat(",").concat(caseType).concat(",").concat(caseStatus).concat(",")
				.concat(getSystemDateTime().toString());
		logger.info(new StringBuilder("extrat information value:").append(infoForPar1).toString());
		
		Document responseDoc = null;
		
		// Created before the call because the same id is passed to callWebservice and later stored
		// in the sync record by insertRecord.
		String outMessageId = callWs.createOutMessageId();
		StringBuilder stringBuilder = new StringBuilder("");
		logger.info(new StringBuilder("***--- outMessageId Generated ---***").append(outMessageId).toString());
		
		// Transaction id: account id + case id + process timestamp, without separator characters
		String transId = account.getId().getIdValue().concat(tdCase.getId().getIdValue())
				.concat(getProcessDateTime().toString());
		// Removes every hyphen, plus, dot, caret, colon and comma while letters, digits and spaces
		// stay; account A1, case C2 and time text x-y.z:w give A1C2xyzw.
		transId = transId.replaceAll("[-+.^:,]", "");
		
		// An account with no defaulter row gives an empty BadgeNo in the request rather than
		// stopping the call.
		stringBuilder = buildXML(checkDiscInsRecord(account.getId().getIdValue()), transId, infoForPar1);
		logger.info(new StringBuilder("***--- buildXML Fetched ---***").append(stringBuilder).toString());

		responseDoc = callWs.callWebservice(bo, outMessageId, outboundMessageTyp, externalSystem,
				stringBuilder, "F1RT");

		String response = "";
		Element responseRootElement = responseDoc.getRootElement();
		// The reply is used only through its root's xmlResponse child; if the root or that child
		// is missing, invoke ends without an error and writes nothing.
		if (notNull(responseRootElement)) {
			logger.info("***-- Response Acquired---***");
			// The text of xmlResponse is itself an XML document, so it is parsed a second time
			// below.
			Element responseElement = responseRootElement.element("xmlResponse");
			if (notNull(responseElement)) {
				response = responseElement.getText();
				logger.info(new StringBuilder("***---Response Object :  ---***").append(response).toString());
				Document doc = null;
				try {
					SAXReader reader = new SAXReader();
					// With DOCTYPE declarations disallowed, a reply containing one fails to parse
					// and ends in the catch block, which reports badRequestReceived.
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = reader.read(new StringReader(response));
					if (notNull(doc)) {
						logger.info(new StringBuilder("***---Doc Not Null ---***").append(doc).toString());
						logger.info(new StringBuilder("***---Doc Not Null ---***")
								.append(doc.selectSingleNode("//Status").getText()).toString());
						// //Status takes the first Status element at any depth; with none present
						// selectSingleNode gives null, and the resulting exception is caught below
						// like any other failure.
						String stat = doc.selectSingleNode("//Status").getText();
						// Success needs a non-blank status equal to OK ignoring case, so ok and Ok
						// pass as well.
						if (!StringUtilities.isBlankOrNull(stat) && stat.equalsIgnoreCase("OK")) {
							// insertRecord has to run before deleteInsRecord because it reads the
							// defaulter row that the delete removes; in the other order nothing
							// would be inserted.
							insertRecord(account.getId().getIdValue(), outMessageId.trim(),
									getActiveContextUser().getId().getIdValue(), transId);
							deleteInsRecord(account.getId().getIdValue());
						} else {
							addError(MessageRepository.badRequestReceived());
						}
					}
				} catch (Exception e) {
					// Failures in parsing, insertRecord or deleteInsRecord all end here and become
					// the same badRequestReceived error, with only the exception message logged.
					logger.info(new StringBuilder("***---exception Message ---***").append(e.getMessage()).toString());
					addError(MessageRepository.badRequestReceived());
				}

			}
		}


	}

	/**
	 * Returns BADGE_NBR from the first row for the account, or an empty string when there is none;
	 * with several rows, which comes first is up to the database, since the query has no ORDER BY.
	 */
	private String checkDiscInsRecord(String acctId) {
		logger.info("***---Into checkInsRecord Method---***");
		
		//Check Badge Number
		StringBuilder query = new StringBuilder("SELECT  BADGE_NBR FROM CM_DEFAULTER_LIST  WHERE ACCT_ID = :acctId ");
		String badgeNumber = "";
		PreparedStatement prepStatement = createPreparedStatement(query.toString());
		prepStatement.bindString("acctId", acctId.trim(), null);
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
		if (!isNull(checkRow) && checkRow.hasNext()) {
			logger.info("***---Into getting case ID for the case type reconnection---***");
			badgeNumber = checkRow.next().getString("BADGE_NBR");
			logger.info(new StringBuilder("***---badgeNumber  Fetched---***").append(badgeNumber).toString());
		}
		return badgeNumber;
	}

	/**
	 * Deletes every CM_DEFAULTER_LIST row for the account, not only the single row insertRecord
	 * copied.
	 */
	private void deleteInsRecord(String acctId){
		logger.info("***---Into deleteInsRecord Method---***");
		StringBuilder query = new StringBuilder("DELETE FROM  CM_DEFAULTER_LIST  Where ACCT_ID = :acctId ");
		PreparedStatement prepStatement = createPreparedStatement(query.toString());
		prepStatement.bindString("acctId", acctId.trim(), null);
		prepStatement.executeUpdate();
	}

		/**
		 * Builds the SOAP envelope as plain text. Header values are fixed literals; only the badge
		 * number, transaction id, current user id and Param1 vary. badgeNumber must be non-null
		 * because it is trimmed, and checkDiscInsRecord gives at worst an empty string.
		 */
		private StringBuilder buildXML(String badgeNumber, String transId, String extraInformation) {
			StringBuilder xmlMsg = new StringBuilder();
			xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
			xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
			xmlMsg.append("xmlns:smp=\"http://xmlns.example/Schema/SMPostpaidDiscon/1.0/SMPostpaidDiscon.xsd\"> ");
			xmlMsg.append("\n<soapenv:Header>");
			xmlMsg.append("\n<smp:TransactionReference>");
			xmlMsg.append("\n<smp:SourceSystemId>SAMPLEPOSTPAID</smp:SourceSystemId>");
			xmlMsg.append("\n<smp:TxID>1234</smp:TxID>");
			xmlMsg.append("\n<smp:BusinessID>123</smp:BusinessID>");
			xmlMsg.append("\n</smp:TransactionReference>");
			xmlMsg.append("\n</soapenv:Header>");
			xmlMsg.append("\n<soapenv:Body>");
			xmlMsg.append("\n<smp:SMPostpaidDisconReq>");
			xmlMsg.append(new StringBuilder("\n<smp:BadgeNo>").append(badgeNumber.trim()).append("</smp:BadgeNo>").toString());
			xmlMsg.append(new StringBuilder("\n<smp:TransactionId>").append(transId).append("</smp:TransactionId>").toString());
			xmlMsg.append(new StringBuilder("\n<smp:UserId>").append(getActiveContextUser().getId().getIdValue()).append("</smp:UserId>").toString());
			xmlMsg.append(new StringBuilder("\n<smp:Param1>").append(extraInformation).append("</smp:Param1>").toString());
			xmlMsg.append("\n</smp:SMPostpaidDisconReq>");
			xmlMsg.append("\n</soapenv:Body>");
			xmlMsg.append("\n</soapenv:Envelope>");
			return xmlMsg;
		}

	/**
	 * Copies the account's first CM_DEFAULTER_LIST row into CM_SMPOSTPAID_DISC_SYNC, adding case
	 * id, transaction id, out message id, user, status I, an empty remark and the process time as
	 * creation time; with no defaulter row it writes nothing.
	 */
	private void insertRecord(String acctId,String outmsgId,String userId,String tranId){
		logger.info("***---Into insertRecord Method---***");
		PreparedStatement getdataStmt=createPreparedStatement("SELECT ARREAR,DATETIME,LOAD,SDO_CODE,LMV,ARREAR_MONTHS,MTR_CONFIG_ID,SP_ID,BADGE_NBR  FROM CM_DEFAULTER_LIST WHERE ACCT_ID=:acctId ");	 
		getdataStmt.bindString("acctId", acctId.trim(), null);
		SQLResultRow getData=getdataStmt.firstRow();
		if (!isNull(getData)) {
				BigDecimal arrear=getData.getBigDecimal("ARREAR");
				 logger.info(new StringBuilder("***--arrear Fetched ---***").append(arrear).toString());
				
				DateTime dateTime=getData.getDateTime("DATETIME");
				 logger.info(new StringBuilder("***--dateTime Fetched ---***").append(dateTime).toString());
				
				BigDecimal load=getData.getBigDecimal("LOAD");
				 logger.info(new StringBuilder("***--load Fetched ---***").append(load).toString());
				
				String sdoCode=getData.getString("SDO_CODE").toString().trim();
			    logger.info(new StringBuilder("***--sdoCode Fetched ---***").append(sdoCode).toString());
				
				String lmv=getData.getString("LMV").toString().trim();
				logger.info(new StringBuilder("***--lmv Fetched ---***").append(lmv).toString());
				
				BigDecimal arrMonths=getData.getBigDecimal("ARREAR_MONTHS");
				logger.info(new StringBuilder("***--arrMonths Fetched ---***").append(arrMonths).toString());
				
				String mtrConfigId=getData.getString("MTR_CONFIG_ID").toString().trim();
				logger.info(new StringBuilder("***--mtrConfigId Fetched ---***").append(mtrConfigId).toString());
				
				String badgeNumber=getData.getString("BADGE_NBR").toString().trim();
				logger.info(new StringBuilder("***--badgeNumber Fetched ---***").append(badgeNumber).toString());
				
				String spId=getData.get("SP_ID").toString().trim();
				logger.info(new StringBuilder("***--spId Fetched ---***").append(spId).toString());
				String sTATUS="I";
				
				String rEMARK="";		
				// Both timestamps are bound as text and converted by TO_TIMESTAMP with pattern
				// YYYY-MM-DD-HH24.MI.SS, so the DateTime string forms must follow that layout.
				StringBuilder insertStmt = new StringBuilder(" insert into CM_SMPOSTPAID_DISC_SYNC(ACCT_ID,ARREAR, DATETIME, LOAD,SDO_CODE,LMV,ARREAR_MONTHS,MTR_CONFIG_ID,CASE_ID,STATUS,REMARK,CRE_DTTM,TRANS_ID,SP_ID,OUTMSG_ID,USER_ID,BADGENUMBER) VALUES  (:acctId, :arrear, TO_TIMESTAMP(:dateTime,'YYYY-MM-DD-HH24.MI.SS'),:load,:sdoCode,:lmv,:arrMonths,:mtrConfigId,:caseId,:status,:remark, TO_TIMESTAMP(:creDttm,'YYYY-MM-DD-HH24.MI.SS'),:transId,:spId, :outmsgId,:userId,:badgeNumber)");
				logger.info(new StringBuilder("insertStmt >>>>>>>>>>>> ").append(insertStmt.toString()).toString());
				PreparedStatement prepInstStat = createPreparedStatement(insertStmt.toString());
				prepInstStat.bindString("acctId", acctId.trim(), null);
				// Numeric columns are bound as their string form and left for the database to
				// convert.
				prepInstStat.bindString("arrear", String.valueOf(arrear), null);
				prepInstStat.bindString("dateTime", dateTime.toString(), null);
				prepInstStat.bindString("load", String.valueOf(load), null);
				prepInstStat.bindString("sdoCode", sdoCode, null);
				prepInstStat.bindString("lmv", lmv, null);
				prepInstStat.bindString("arrMonths", String.valueOf(arrMonths), null);
				prepInstStat.bindString("mtrConfigId", mtrConfigId, null);
				prepInstStat.bindString("caseId", tdCase.getId().getIdValue(), null);
				prepInstStat.bindString("status", sTATUS, null);
				prepInstStat.bindString("remark", rEMARK, null);
				prepInstStat.bindString("creDttm", getProcessDateTime().toString(), null);
				prepInstStat.bindString("transId", tranId.trim(), null);
				prepInstStat.bindString("spId", spId, null);
				prepInstStat.bindString("outmsgId", outmsgId, null);
				prepInstStat.bindString("userId", userId, null);
				prepInstStat.bindString("badgeNumber", badgeNumber.trim(), null);
				prepInstStat.executeUpdate();
				
			}
		
		logger.info("***---Into End insertRecord Method---***");
		
	}
}
