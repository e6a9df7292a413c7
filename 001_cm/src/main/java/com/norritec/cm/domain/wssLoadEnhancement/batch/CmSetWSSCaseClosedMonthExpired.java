/*
 * Closes each open case of the case type named by the caseType job parameter. getJobWork queries
 * the open cases whose status rows belong to that type and wraps each case id in its own thread
 * work unit. The Worker then handles one unit per call. It runs a direct SQL update that sets the
 * case's status code to EXPIRED and its condition flag to CLSD, then adds a status-transition log
 * entry to the same case.
 */
package com.norritec.cm.domain.wssLoadEnhancement.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmSetWSSCaseClosedMonthExpired extends CmSetWSSCaseClosedMonthExpired_Gen {

	Query<ToDoCase> query = null;
	PreparedStatement preparedStatement = null;
	private static Logger logger = LoggerFactory.getLogger(CmSetWSSCaseClosedMonthExpired.class);

	/**
	 * Builds one work unit per open case of the configured case type.
	 */
	public JobWork getJobWork() {

		List<ToDoCase_Id> caseList = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		logger.info("Inside getJobWork");
		logger.info("Starts CMLDCAN Batch Jobwork ...........");
		try {
			String caseName = getParameters().getCaseType();
			// Escape quotes so the parameter stays inside the string literal
			if (caseName != null) {
				caseName = caseName.replace("'", "''");
			}
			// The join ties each case to the CaseStatus row with the same case type and status
			// code, and the type filter is applied on that status row; the parameter text becomes
			// a single quoted value in the IN list.
			Query caseQuery = this.createQuery(
					new StringBuilder(" from ToDoCase cas , CaseStatus castat  where cas.caseStatus.id.caseType.id "
							+ " =castat.id.caseType   and cas.caseStatus.id.status = castat.id.status  "
							+ " and cas.caseCondition=:caseTypeFlag  and castat.id.caseType in ('")
									.append(caseName).append("')").toString());
			// Only cases whose condition equals the OPEN lookup value are selected.
			caseQuery.bindLookup("caseTypeFlag", CaseConditionLookup.constants.OPEN);
			caseQuery.addResult("case_id", "cas.id");
			caseList = caseQuery.list();
			logger.info(
					new StringBuilder("Work unit size ..................... ").append(caseList.size()).toString());
			if (notNull(caseList) && caseList.size() > 0) {
				{
					ToDoCase_Id toCaseId = null;
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					for (Iterator<ToDoCase_Id> iterator = caseList.iterator(); iterator.hasNext();) {
						toCaseId = iterator.next();
						// The case entity is loaded only to log its account id; a case without an
						// account is still queued.
						Account_Id accountId = toCaseId.getEntity().getAccountId();
						if (notNull(accountId)) {
							logger.info(accountId.getIdValue());
						}
						// Each case gets its own unit with the case id as primary id, so three
						// open cases give three units.
						threadWorkUnit = new ThreadWorkUnit();
						threadWorkUnit.setPrimaryId(toCaseId);
						threadWorkUnitList.add(threadWorkUnit);
						threadWorkUnit = null;
					}
				}
			}
		} catch (Exception e) {
			// Any failure is printed and rethrown, so the job stops instead of returning a partial
			// work list.
			e.printStackTrace();
			throw e;
		}

		logger.info(
				new StringBuilder("Ends CMLDCAN Batch Jobwork ...........       ").append(threadWorkUnitList.size())
						.toString());
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Processes one case id per executeWorkUnit call, using the unit's primary id as built by
	 * getJobWork.
	 */
	public static class Worker extends CmSetWSSCaseClosedMonthExpiredWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits after each work unit, so a case's status update and its log entry are
			// committed together, apart from other cases.
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			ToDoCase_Id caseId = (ToDoCase_Id) unit.getPrimaryId();

			logger.info("Starts CMLDCAN Batch ExecuteWorkUnit ...........");

			try {

				// The case is processed only when its entity id renders as non-blank text;
				// otherwise the unit returns true with nothing changed.
				if (!isBlankOrNull(caseId.getEntity().getId().toString().trim())) {
					logger.info("CMLDCAN Batch To Move the Case to REJECT State starts.....");

					// Status and condition columns are written by SQL rather than through the
					// entity, with a fixed EXPIRED status code and CLSD condition flag.
					String sqlCaseUpdate = "update ci_case set case_status_cd = 'EXPIRED' , CASE_COND_FLG ='CLSD'"
							+ " where case_id = :caseId  ";
					PreparedStatement prepareStatement = createPreparedStatement(sqlCaseUpdate.toString());
					prepareStatement.bindString("caseId", caseId.getIdValue(), "CASE_ID");
					prepareStatement.executeUpdate();

					// Runs after the update within the same unit, so the log entry belongs to the
					// same commit.
					createCaseLog(caseId.getEntity());
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			logger.info("CMLDCAN Batch executeWorkUnit Ends.....");
			// True is returned only when the update and log entry completed without error.
			return true;
		}

		private void createCaseLog(ToDoCase toDoCase) {
			logger.info("************* Inside createCaseLog Start *********************");
			// The DTO comes from the case's own log collection, so the new entry is a child of
			// this case.
			CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
			// The entry takes the sequence after the case's last log entry (1 when it has none).
			BigInteger sequence = BigInteger.ONE;
			for (Iterator<CaseLog> caseLogs = toDoCase.getLogs().iterator(); caseLogs.hasNext();) {
				// With logs iterated as sequences 1, 2, 3 the loop ends at 4; the value comes from
				// the entry iterated last.
				sequence = caseLogs.next().getId().getSequence().add(BigInteger.ONE);
			}
			CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, sequence);
			caseLogDto.setId((EntityId) caseLogId);
			caseLogDto.setLogDateTime(this.getSystemDateTime());
			caseLogDto.setUserId(this.getActiveContextUser().getId());
			// The logged status is built from a fixed case type and EXPIRED, whatever caseType
			// parameter selected the cases.
			CaseStatus_Id expiredCaseStatus = new CaseStatus_Id(new CaseType_Id("WSS_LOAD_ENH"), "EXPIRED");
			caseLogDto.setCaseStatusId(expiredCaseStatus);
			caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
			// Creates the log entity from the DTO as filled above.
			caseLogDto.newEntity();
			logger.info("************* Inside createCaseLog End *********************");
		}

	}

}
