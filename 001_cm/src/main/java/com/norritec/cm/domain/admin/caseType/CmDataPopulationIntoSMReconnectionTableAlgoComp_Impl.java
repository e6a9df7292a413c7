/*
 * An enter-status case algorithm that records a pending reconnection sync row for the case's
 * account. invoke reads the account from the case set through setCase, so setCase must run first.
 * It picks ONLINE or OFFLINE mode, finds the account's service point through CCBUtils and reads
 * the active meter on it, returning early when none is found. It then builds a transaction id and
 * gets an outbound message id. updateRecord inserts a row with status 'I' only when
 * checkReconRecordBeforeInsert finds no 'I' row for the same account and badge; otherwise an error
 * is added to the case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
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

public class CmDataPopulationIntoSMReconnectionTableAlgoComp_Impl
	extends CmDataPopulationIntoSMReconnectionTableAlgoComp_Gen
	implements EnterStatusAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmDataPopulationIntoSMReconnectionTableAlgoComp_Impl.class);
	
	/**
	 * Set by setCase and read by invoke for the account id and case id; invoke cannot proceed
	 * without it.
	 */
	private ToDoCase  toDoCase;
	
	CmCallWS callWs= null;
	CCBUtils ccbUtils = null;
	Account account = null;
	
	String bo="CMRECONSYNC";
	String outboundMessageTyp="CMRECONSYNC";
	String externalSystem  ="CM_POSTPAID_RCDC_SYNC";
	
	com.ibm.icu.math.BigDecimal accountCurrentBalance =null;
	String isPrePaidSmartMtr =null;
	String utilitySaId =null;
	
	String sqQueryCon =	" AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Passed to ccbUtils.getSPId as extra query text, limiting the lookup to service points whose
	 * CSP.SP_STATUS_FLG is 'T'.
	 */
	private static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('T')  ";
	/**
	 * Receives updateRecord's result. invoke does not reset it, so when the insert is skipped it
	 * keeps whatever value it already had.
	 */
	boolean calltheService = false;
	
	/**
	 * Returns null, so this algorithm names no next status; the other two getters below also
	 * return null.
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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
		
	}

	/**
	 * The original status is not used by this algorithm.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	
		
	}
	
	@Override
	public void invoke() {
		logger.info("***--Startof CmReconenctionProcessIntegrationAlgoComp_Impl Invoke Function ---***");
		ccbUtils=new CCBUtils();
		account = toDoCase.getAccountId().getEntity();
		logger.info("***--- account Fetched ---***"+account.getId().getIdValue());
		
		String syncModeFlg="";
		// The chosen mode is written into the sync mode column of the inserted row.
		if(isOnlineConnection()){
			  syncModeFlg="ONLINE";
			 }else{
			 syncModeFlg="OFFLINE";
			 }	
		
        // The trimmed id of the active user is stored in the row's last column.
        String userId=getActiveContextUser().getId().getIdValue().trim();

		 logger.info("value of the user id:"+ userId);
		
		//getting service point
		 String servicePointId= ccbUtils.getSPId(account.getId().getIdValue().trim(), saQueryCondition);
		
		logger.info("Service Point >>>>>>>>>>> "+servicePointId);		
		
		// The query has no ORDER BY, so if more than one meter on the point has a null removal
		// time, firstRow picks one with no fixed order.
		Query mtrQuery=createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr " +
				"where hist.meterConfiguration = config.id and "+" hist.servicePoint=:servicePoint_Id"+
				" and hist.removalDateTime is  null"+" and config.meter.id=mtr.id ");// removal date time is null keeps only the active meter
		mtrQuery.bindId("servicePoint_Id", new ServicePoint_Id(servicePointId));
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		String mtrConfigType=null;
		
		String badgeNumber ="";
		String meterStatus =null;
		// With no active meter, invoke returns before any id is built, no row is inserted and no
		// error is added.
		QueryResultRow queryResultRow=(QueryResultRow) mtrQuery.firstRow();
		if (queryResultRow == null) {
			logger.info("No installed meter found for service point "+servicePointId);
			return;
		}
		MeterConfiguration_Id mtrConfigId=(MeterConfiguration_Id)queryResultRow.get("configuration_Id");	
		Meter meter = (Meter) queryResultRow.get("meter");	
		// The configuration type is read only for the log lines below.
		mtrConfigType=mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim();
		badgeNumber=meter.getBadgeNumber().trim();
		meterStatus = meter.getMeterStatus().getConstantName();
		
		logger.info("Meter Config Id >>>>>> "+mtrConfigId.getIdValue());

		logger.info("Model "+meter.getModel().fetchIdManufacturer().getId().getIdValue());
		
		logger.info("mtrConfigType >>>>>>>>>"+mtrConfigType);
		logger.info("badgeNumber "+badgeNumber);
		logger.info("meterStatus "+meterStatus);
	
		logger.info("meter badge no----->"+badgeNumber);
		
		// Concatenates the trimmed account id, the badge number and the system time's text with
		// '-', '+', '.', '^', ':' and ',' removed; spaces stay. For example, account 100, badge M7
		// and a time text of 12:30:05 give 100M7123005.
		String transactionId=account.getId().getIdValue().trim().concat(badgeNumber.trim()).concat(((getSystemDateTime()).toString().trim()).replaceAll("[-+.^:,]",""));
		callWs= new CmCallWS();
        // The message id is created before the duplicate check, so one is made even when no row is
        // inserted.
        String outMessageId= callWs.createOutMessageId();

		//checking for vaild record before insert
		
		if(StringUtilities.isBlankOrNull(checkReconRecordBeforeInsert(account.getId().getIdValue().trim(),badgeNumber,"I"))){
			// Reached only when the check returns blank or null, meaning no row with status 'I'
			// exists yet for this account and badge.
			calltheService= updateRecord(account.getId().getIdValue(),badgeNumber,getSystemDateTime(),syncModeFlg,toDoCase.getId().getIdValue().trim(),transactionId,servicePointId,outMessageId,userId);
		}else{
			// A pending 'I' row already exists for this account and badge, so an error is added
			// instead of a second insert.
			addError(MessageRepository.dataExistAlready());
		}
		logger.info("web service hit status id:"+ calltheService);
				
	}
	
	/**
	 * Inserts one sync row with status 'I'. Returns true when executeUpdate completes; any
	 * exception is logged and thrown on, so the case stops with the error.
	 */
	private boolean updateRecord(String acctId,String badgeNo, DateTime creDateTime, String syncMode,String caseId,String transactionId,String spId,String outMsgId,String user){
		logger.info("***---Into updateRecord Method---***");
		boolean dataInsertionCheck=false;
		// Only the date part of the creation time is kept. Its text is parsed by TO_DATE with the
		// YYYY-MM-DD mask, so it must be in that form.
		Date creationDate=creDateTime.getDate();
		// With no column list, the eleven values fill the table's columns in their declared order:
		// account, badge, creation date, status 'I', a single space, sync mode, case, transaction
		// id, service point, out message id, user.
		StringBuilder str=new StringBuilder("INSERT INTO CM_SMPOSTPAID_RECONN_SYNC VALUES ( :acctId ,:badgeNo, "
		   		+"TO_DATE(:creationDate,'YYYY-MM-DD'),'I',' ',:syncMode,"
		   		+":caseId,:transactionId,:spId,:outMsgId,:userId)");
		
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.bindString("badgeNo", badgeNo, null);
		prepStatement.bindString("creationDate", creationDate.toString(), null);
		prepStatement.bindString("syncMode", syncMode, null);
		prepStatement.bindString("caseId", caseId, null);
		prepStatement.bindString("transactionId", transactionId, null);
		prepStatement.bindString("spId", spId, null);
		prepStatement.bindString("outMsgId", outMsgId, null);
		prepStatement.bindString("userId", user, null);
		try {
				prepStatement.executeUpdate();
				logger.info("data inserted Successfully");
				dataInsertionCheck=true;
		} catch (Exception e) {
			
			e.printStackTrace();
			logger.info("Caught exception in insertion"+e.getMessage());
			throw e;
		}
		// No path returns false, because the catch block rethrows.
		return dataInsertionCheck;

}

	/**
	 * Returns the TRANS_ID of the first row that matches the account, badge and sync status, or an
	 * empty string when nothing matches. Without an ORDER BY, which match counts as first is not
	 * fixed.
	 */
	private String checkReconRecordBeforeInsert(String accountId,String badgeNo,String syncStatusToCheck) {
		logger.info("***---Into checkReconRecordBeforeInsert Method---***");
		StringBuilder str= new StringBuilder("SELECT "+ " TRANS_ID"
				+" FROM CM_SMPOSTPAID_RECONN_SYNC "+" WHERE ACCTID = :accountId AND BADGENUMBER = :badgeNo AND SYNC_STATUS = :syncStatus");
		String transId="";
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("accountId", accountId, null);
		prepStatement.bindString("badgeNo", badgeNo, null);
		prepStatement.bindString("syncStatus", syncStatusToCheck, null);
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
			// The empty-string default is returned both when the iterator is null and when it has
			// no rows.
			if (!isNull(checkRow)) {
				if (checkRow.hasNext()) {
					logger.info("***---Into getting transaction ID for the case type reconnection---***");
					SQLResultRow sqlRow = checkRow.next();
					transId = sqlRow.getString("TRANS_ID");
					logger.info("***---transaction id Fetched---***"+transId);
				}
			}
		return transId;
	}
}
