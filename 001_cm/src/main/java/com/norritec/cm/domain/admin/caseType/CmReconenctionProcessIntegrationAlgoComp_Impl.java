package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmReconenctionProcessIntegrationAlgoComp_Impl extends
		CmReconenctionProcessIntegrationAlgoComp_Gen implements
		EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmReconenctionProcessIntegrationAlgoComp_Impl.class);
	/**
	 * Set by setCase; invoke dereferences it without a check, so setCase must come first.
	 */
	private ToDoCase toDoCase;
	CmCallWS callWs=null;
	CCBUtils ccbUtils=null;
	Account account=null;
	String bo="CMRECONSYNC";
	String outboundMessageTyp="CMRECONSYNC";
	String externalSystem="CM_POSTPAID_RCDC_SYNC";
	BigDecimal accountCurrentBalance=null;
	String isPrePaidSmartMtr=null;
	String utilitySaId=null;
	String sqQueryCon=" AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') "; 
	/**
	 * Passed to getSPId to restrict the lookup to service points with status flag T.
	 */
	private  static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('T')  ";
	/**
	 * Instance field, so it keeps the result of the last insert across calls on the same instance;
	 * invoke only logs it.
	 */
	boolean calltheService=false;

	
	/**
	 * Returns null, so no next status is named; the transition condition and auto-transition
	 * methods likewise return null.
	 */
	public String getNextCaseStatus() {

		return null;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {

		return null;
	}

	public void setCase(ToDoCase theCase) {

		this.toDoCase = theCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
        //does nothing

	}

	public void invoke() {
		logger.info("***--Startof CmReconenctionProcessIntegrationAlgoComp_Impl Invoke Function ---***");
		ccbUtils=new CCBUtils();
		account=this.toDoCase.getAccountId().getEntity();
		logger.info(new StringBuilder().append("***--- account Fetched ---***").append(account.getId().getIdValue()).toString());
		String syncModeFlg="";
		// The mode comes from the inherited isOnlineConnection and fills the row's sync mode
		// column.
		if(isOnlineConnection()){
			 syncModeFlg="ONLINE";
		}
		else{
			 syncModeFlg="OFFLINE";
		}
		String servicePointId=ccbUtils.getSPId(account.getId().getIdValue().trim(),saQueryCondition);
		logger.info(new StringBuilder().append("Service Point >>>>>>>>>>> ").append(servicePointId).toString());
	
		 // Joins history, configuration and meter to find the meter on the service point whose
		 // removal time is null, that is, still installed. Only the first row is used if several
		 // match.
		 Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		 mtrQuery.bindId("servicePoint_Id",(StringId) new ServicePoint_Id(servicePointId));
		 mtrQuery.addResult("configuration_Id", "config.id");
		 mtrQuery.addResult("meter", "mtr");
		 String mtrConfigType=null;
		 String badgeNumber="";
		 String meterStatus=null;
		 QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
		 // With no installed meter the algorithm ends quietly: no row is written and no error is
		 // added.
		 if (queryResultRow == null) {
			 logger.info(new StringBuilder().append("No installed meter found on service point ").append(servicePointId).toString());
			 return;
		 }
		 MeterConfiguration_Id mtrConfigId = (MeterConfiguration_Id)queryResultRow.get("configuration_Id");
		 Meter meter=(Meter)queryResultRow.get("meter");
		 // mtrConfigType and meterStatus are only logged; badgeNumber feeds the transaction id,
		 // the duplicate check and the insert.
		 mtrConfigType=mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim();
		 badgeNumber=meter.getBadgeNumber().trim();
		 meterStatus=meter.getMeterStatus().getConstantName();
		 logger.info(new StringBuilder().append("Meter Config Id >>>>>> ").append(mtrConfigId.getIdValue()).toString());
		 logger.info(new StringBuilder().append("Model ").append(meter.getModel().fetchIdManufacturer().getId().getIdValue()).toString());
		 logger.info(new StringBuilder().append("mtrConfigType >>>>>>>>>").append(mtrConfigType).toString());
		 logger.info(new StringBuilder().append("badgeNumber ").append(badgeNumber).toString());
		 logger.info(new StringBuilder().append("meterStatus ").append(meterStatus).toString());
		 logger.info(new StringBuilder().append("meter badge no----->").append(badgeNumber).toString());
		//TRANSACTION ID =ACCOUNT ID CONCAT WITH MTR BADGE CONCAT WITH SYS DATE AND TIME .  
		String transactionId=account.getId().getIdValue().trim().concat(badgeNumber.trim()).concat(getSystemDateTime().toString().trim().replaceAll("[-+.^:,]",""));
		callWs=new CmCallWS();
		// The out message id is stored in the new row. It is created before the duplicate check,
		// so one is drawn even when no row is inserted.
		String outMessageId=callWs.createOutMessageId();
		
		if(StringUtilities.isBlankOrNull(checkReconRecordBeforeInsert(account.getId().getIdValue().trim(), badgeNumber, "I"))){
			calltheService=updateRecord(account.getId().getIdValue(),badgeNumber, getSystemDateTime(), syncModeFlg,toDoCase.getId().getIdValue().trim(),transactionId,servicePointId,outMessageId,"ONLINE");
		}
		else{
			addError(MessageRepository.dataExistAlready());
		}
		// A failed insert has already stopped the case with its error.
		logger.info(new StringBuilder().append("web service hit status id:").append(calltheService).toString());
	}
	
	/**
	 * Builds a positional INSERT, so the value order must match the table's column order. The
	 * order is account, badge, creation date, status I, a single space, sync mode, case id,
	 * transaction id, service point, out message id and user. Returns true on success; a failure
	 * propagates instead of returning false.
	 */
	private boolean updateRecord(String acctId, String badgeNo, DateTime creDateTime, String syncMode, String caseId,
			String transactionId, String spId,String outMsgId,String user) {
		logger.info("***---Into updateRecord Method---***");
		boolean dataInsertionCheck = false;
		// Only the date part is stored, and its text is parsed with the YYYY-MM-DD mask, so it
		// must be in that format.
		Date creationDate=creDateTime.getDate();
		StringBuilder str = new StringBuilder(new StringBuilder()
		.append("INSERT INTO CM_SMPOSTPAID_RECONN_SYNC VALUES ( '")
		 .append(escapeSql(acctId)).append("' ,'")
	     .append(escapeSql(badgeNo)).append("', TO_DATE('")
	     .append(creationDate.toString())
	     .append("','YYYY-MM-DD'),'I',' ','")
	     .append(escapeSql(syncMode)).append("','")
	     .append(escapeSql(caseId)).append("','")
	     .append(escapeSql(transactionId)).append("','")
	     .append(escapeSql(spId)).append("','")
	     .append(escapeSql(outMsgId)).append("','")
	     .append(escapeSql(user)).append("')").toString());
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		// Any exception is logged and thrown on, so the case stops with the error.
		try {
			prepStatement.executeUpdate();
			logger.info("data inserted Successfully");
			dataInsertionCheck = true;
		} catch (Exception e) {
			e.printStackTrace();
			logger.info(new StringBuilder().append("Caught exception in insertion").append(e.getMessage()).toString());
			throw e;
		}
		return dataInsertionCheck;
	}

	
	/**
	 * Returns the TRANS_ID of the first row matching account, badge and sync status, or an empty
	 * string when none matches; invoke treats a blank value as no existing record.
	 */
	private String checkReconRecordBeforeInsert(String accountId, String badgeNo, String syncStatusToCheck) {
			logger.info("***---Into checkReconRecordBeforeInsert Method---***");
			StringBuilder str = new StringBuilder(new StringBuilder()
					 .append("SELECT  TRANS_ID ")
		     .append("FROM CM_SMPOSTPAID_RECONN_SYNC ")
	         .append("WHERE ACCTID = '").append(escapeSql(accountId)).append("' ")
	     	 .append("AND BADGENUMBER = '").append(escapeSql(badgeNo)).append("' ")
	     	 .append("AND SYNC_STATUS = '").append(escapeSql(syncStatusToCheck)).append("'").toString());
			String transId = "";
			PreparedStatement prepStatement = createPreparedStatement(str.toString());
			Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
	
			if (!this.isNull(checkRow) && checkRow.hasNext()) {
				logger.info("***---Into getting transaction ID for the case type reconnection---***");
				transId = checkRow.next().getString("TRANS_ID");
				logger.info(new StringBuilder().append("***---transaction id Fetched---***").append(transId).toString());
			}
	
			return transId;
	}

	// Doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// A null value stays null, which StringBuilder.append writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
}
