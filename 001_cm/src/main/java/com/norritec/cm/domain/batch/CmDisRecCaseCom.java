/*
 * Closes stale disconnect or reconnect cases, chosen by the CONFLAG soft parameter, as REJECT.
 * getJobWork maps the flag to a case type, an initial status, a sync table and that table's status
 * column. It then queries the cases still in that status whose sync row is 'I', and queues one
 * work unit per case id. Each Worker re-reads CONFLAG from its own parameters and, for its case,
 * sets the closed REJECT status, adds a status-transition log and marks the sync row 'X'.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmDisRecCaseCom extends CmDisRecCaseCom_Gen {
	
	private final static Logger logger = LoggerFactory.getLogger(CmDisRecCaseCom.class);
	/**
	 * These four values stay empty unless CONFLAG matches DISCON or RECON; they are spliced
	 * directly into the selection query below.
	 */
	String caseTypeCode = "", caseStatusCode = "", tableName = "", sts = "";
	/**
	 * Set in getJobWork. The Worker reads its own copy of the flag from the job parameters, so it
	 * does not depend on this field having been set in the same JVM.
	 */
	static String conFlag = "";

	@Override
	public JobWork getJobWork() {
		logger.info("########## CaseLog issue handled on 25/8/20 ######### " + conFlag);
		// The flag is trimmed and compared ignoring case, so a value such as " recon " selects the
		// reconnect branch.
		conFlag = getParameters().getCONFLAG().trim();
		logger.info("########## CONFLAG Flag is ######### " + conFlag);
		if(conFlag.equalsIgnoreCase("DISCON"))
		{
			caseTypeCode = "CM_DISC_SMPP";
			caseStatusCode = "CM_INIT_DISC";
			tableName = "Cm_Smpostpaid_Disc_Sync";
			sts = "STATUS";
		}
		else if(conFlag.equalsIgnoreCase("RECON"))
		{
			caseTypeCode = "CM_RECN_SMPP";
			caseStatusCode = "CM_INIT_RECN";
			tableName = "Cm_Smpostpaid_Reconn_Sync";
			// The reconnect table names its status column SYNC_STATUS, while the disconnect table
			// uses STATUS, so the column is chosen per flag.
			sts = "SYNC_STATUS";
		}
		else
		{
			logger.info("######### Error as No valid input for ConFlag given ###########" );
			addError(MessageRepository.notValidSoftParam());
		}
		// Cases still in their initial status whose sync row is in progress ('I')
		final StringBuilder query = new StringBuilder
				(" Select ca.CASE_ID as CASEID From Ci_Case ca , " +tableName+ " cm Where"
					+ " ca.Case_Id=cm.Case_Id and ca.Case_Type_Cd='"+caseTypeCode+"' "
					+ " and ca.Case_Status_Cd='"+caseStatusCode+"' and cm."+sts+"='I' " );
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		logger.info("####### Query to Fetch Case is ############" + query.toString());
		List<SQLResultRow> sqlRowList = null;
		sqlRowList = preparedStatement.list();
		final List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// An empty result leaves the work unit list empty, so the job is created with no units to
		// run.
		if (sqlRowList.size() > 0) 
		{
			String caseid = "";
			for (final SQLResultRow row : sqlRowList) 
			{
				caseid = row.getString("CASEID").trim();
				logger.info("########## Case Id's are ###########" + caseid);
				final ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(new ToDoCase_Id(caseid));
				threadWorkUnitList.add(threadWorkUnit);
			}
		}
		logger.info("############# Ending in getJobWork() method ##############");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Runs once per queued case id and applies the rejection that matches the flag it reads for
	 * itself.
	 */
	public static class Worker extends CmDisRecCaseCom_Gen.CmDisRecCaseComWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
		// Each unit's case change, case log and sync-row update are grouped under one per-unit
		// commit strategy.
		return new CommitEveryUnitStrategy(this);
		}
		

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
		logger.info("########### Execute Work Unit Started ####################");
		ToDoCase_Id caseId = (ToDoCase_Id) unit.getPrimaryId();
		// The flag is read from the thread's own parameters, not from the static field, so the
		// branch taken does not depend on getJobWork having run in this JVM.
		String conFlag = getParameters().getCONFLAG().trim();
			
		logger.info("***************** CASE_ID ************ " + caseId);
		// A flag matching neither value makes the unit skip all updates and still return true.
		if(conFlag.equalsIgnoreCase("DISCON"))
		{
			// The case is changed through its DTO; the edits reach the entity only through the
			// setDTO call after the status is set.
			ToDoCase_DTO tdCaseDto = caseId.getEntity().getDTO();
			tdCaseDto.setLongComments("Case is rejected because Response not received");
			tdCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
			// REJECT is looked up as a status of the CM_DISC_SMPP case type, the same type
			// getJobWork selects for DISCON.
			tdCaseDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id("CM_DISC_SMPP").getEntity(),
					"REJECT"));
			caseId.getEntity().setDTO(tdCaseDto);
			logger.info("***************** CASE_ID rejected ************ " + caseId);
			// The log is added after the case is moved to REJECT, and it records that same REJECT
			// status.
			createCaseLog(caseId.getEntity(),new CaseType_Id("CM_DISC_SMPP"));
			
			logger.info("***************** Cm_Smpostpaid_Disc_Sync update query ************ ");
			final PreparedStatement updateSyncTable = createPreparedStatement
					("Update Cm_Smpostpaid_Disc_Sync Set Status = 'X' , Remark = 'Case is rejected because Response not received'"
							+ " Where Case_Id = :caseId ");
			// Only the sync row of this case is marked 'X', so a later run no longer finds it with
			// status 'I'.
			updateSyncTable.bindString("caseId", caseId.getIdValue().trim(), "CASE_ID");
			updateSyncTable.executeUpdate();
			logger.info("***************** Cm_Smpostpaid_Disc_Sync update completed ************ ");
		}
		else if(conFlag.equalsIgnoreCase("RECON"))
		{
			// This branch mirrors the DISCON one, using the CM_RECN_SMPP case type and the
			// Sync_Status column of the reconnect table.
			ToDoCase_DTO tdCaseDto = caseId.getEntity().getDTO();
			tdCaseDto.setLongComments("Case is rejected because Response not received");
			tdCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
			tdCaseDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id("CM_RECN_SMPP").getEntity(),
					"REJECT"));
			caseId.getEntity().setDTO(tdCaseDto);
			logger.info("***************** CASE_ID rejected ************ " + caseId);
			createCaseLog(caseId.getEntity(), new CaseType_Id("CM_RECN_SMPP"));
			
			logger.info("***************** Cm_Smpostpaid_Reconn_Sync update query ************ ");
			final PreparedStatement updateSyncTable = createPreparedStatement
					("Update Cm_Smpostpaid_Reconn_Sync Set Sync_Status = 'X' , Remark = 'Case is rejected because Response not received'"
							+ " Where Case_Id = :caseId ");
			updateSyncTable.bindString("caseId", caseId.getIdValue().trim(), "CASE_ID");
			updateSyncTable.executeUpdate();
			logger.info("***************** Cm_Smpostpaid_Reconn_Sync update completed ************ ");
		}
		logger.info("########### Execute Work Unit Ending ####################");
		return true;
		}
		
		/**
		 * Adds one status-transition log entry to the case. It records the REJECT status of the
		 * given case type, the system time and the active user.
		 */
		protected void createCaseLog(ToDoCase toDoCase, 
				CaseType_Id caseTypeId) {
			logger.info("************* Inside createCaseLog Start *********************");
			 CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
			CaseLog_Id caseLogId = new CaseLog_Id(
					toDoCase, BigInteger.valueOf(toDoCase.getLogs().size() + 1));
			caseLogDto.setId(caseLogId);
			caseLogDto.setLogDateTime(getSystemDateTime());
			caseLogDto.setUserId(getActiveContextUser().getId());
			caseLogDto.setCaseStatusId(new CaseStatus_Id(
					caseTypeId.getEntity(),
					"REJECT"));
			caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
			// The DTO is filled in before newEntity is called, so the entry is created with its
			// id, time, user, status and type all set.
			caseLogDto.newEntity();
			logger.info("************* Inside createCaseLog End *********************");
		}
	}
}
