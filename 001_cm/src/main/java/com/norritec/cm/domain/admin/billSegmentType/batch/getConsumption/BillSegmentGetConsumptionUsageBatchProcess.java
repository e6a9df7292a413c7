/*
 * A batch job picks service agreements whose service points carry the CM-ISYNC characteristic with
 * the submitted value and have a meter event flagged on. It is limited to accounts in bill cycles
 * coded 'MD…' whose window holds the process date, and it creates at most one usage request per
 * agreement. The job class names the worker class, and each worker reads its parameters in
 * initializeThreadWork before the SA-id iterator starts. For each agreement, executeWorkUnit finds
 * a start read time and hands it to createUsageRequest, which fills the request and adds it only
 * if no blocking usage exists. The session and process date are captured once per worker and
 * shared by all of its units.
 */
package com.norritec.cm.domain.admin.billSegmentType.batch.getConsumption;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class BillSegmentGetConsumptionUsageBatchProcess
		extends
		BillSegmentGetConsumptionUsageBatchProcess_Gen {
	private static Logger logger =  LoggerFactory.getLogger(BillSegmentGetConsumptionUsageBatchProcess.class);

	/**
	 * The framework creates instances of this worker class to run the threads.
	 */
	public Class<BillSegmentGetConsumptionUsageBatchProcessWorker> getThreadWorkerClass() {
		return BillSegmentGetConsumptionUsageBatchProcessWorker.class;
	}

	/**
	 * <p>
	 * See the Programming Guide for more information about writing a thread
	 * worker.
	 * </p>
	 * 
	 */
	public static class BillSegmentGetConsumptionUsageBatchProcessWorker
			extends
			BillSegmentGetConsumptionUsageBatchProcess_Gen.BillSegmentGetConsumptionUsageBatchProcessWorker_Gen {
		
		/**
		 * Captured when the worker is constructed; it supplies the batch instance id used as the
		 * usage external reference.
		 */
		private FrameworkSession fwSession = (FrameworkSession) SessionHolder.getSession();
		private String businessObject;
		private String charValue;
		/**
		 * Fixed per worker and used for the cycle-window test, the request's create time and the
		 * process-day range checks.
		 */
		private DateTime processDateTime = getProcessDateTime();

		public void initializeThreadWork(boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {

			// Both values must be set before the iterator starts, because
			// getQueryIteratorForThread binds charValue; getBusinessObject reports the parameter
			// as required when it is absent.
			businessObject = getParameters().getBusinessObject();
			charValue = getParameters().getCHAR_VALUE();
			super.initializeThreadWork(initializationPreviouslySuccessful);

			// Starts iteration keyed on SA ids, which leads the framework to call
			// getQueryIteratorForThread with this thread's low and high keys.
			startResultRowQueryIteratorForThread(ServiceAgreement_Id.class);

		}

		protected QueryIterator getQueryIteratorForThread(
				com.norritec.base.api.datatypes.StringId startingKey,
				com.norritec.base.api.datatypes.StringId endingKey) {
			StringBuilder query = new StringBuilder();
		    // DISTINCT is needed because one agreement joined to several service points, meter
		    // histories or events would otherwise yield duplicate SA ids.
		    query.append("SELECT distinct sa.sa_id FROM ci_sa sa,ci_acct ac,ci_sa_sp sasp,ci_sp sp,ci_sp_char spc,ci_sp_mtr_hist sph,ci_sp_mtr_evt spe ");
		    query.append("WHERE sa.sa_id BETWEEN :lowid AND :highid ");
		    query.append("AND sa.acct_id = ac.acct_id ");
		    query.append("AND sa.sa_id = sasp.sa_id ");
		    query.append("AND sasp.sp_id = sp.sp_id ");
		    query.append("AND sp.sp_id=spc.sp_id ");
		    query.append("AND sp.sp_id = sph.sp_id ");
		    query.append("AND sph.sp_mtr_hist_id = spe.sp_mtr_hist_id ");
		    query.append("AND spc.char_type_cd='CM-ISYNC' ");
		    query.append("AND spc.char_val=:charValue ");
		    query.append("AND spe.MTR_ON_OFF_FLG='1' ");  
		    query.append("AND ac.bill_cyc_cd IN (");  
		    query.append("SELECT bill_cyc_cd FROM ci_bill_cyc_sch ");  
		    // The process date is written into the text as a literal. If no read schedule has that
		    // date, the subquery yields NULL, the BETWEEN test is never true, and no cycle
		    // qualifies, so the thread gets no rows.
		    query.append("WHERE bill_cyc_cd like 'MD%' AND (SELECT distinct sched_read_dt FROM ci_mr_sched WHERE sched_read_dt = '"+processDateTime.getDate()+"') BETWEEN win_start_dt AND win_end_dt) ");
		    query.append("AND sa.sa_status_flg NOT IN ('10','60','70') ");  
		     query.append("ORDER BY sa.sa_id");  

			PreparedStatement ps = createPreparedStatement(query.toString());
			ps.bindId("lowid", startingKey);
			ps.bindId("highid", endingKey);
			ps.bindString("charValue", charValue, "CHAR_VAL");
			// list() runs the query once just to log the row count; iterate() then supplies the
			// rows that become work units.
			logger.info("Inside Query"+ps.list().size());
			return ps.iterate();
		}

		public ThreadWorkUnit getNextWorkUnit(QueryResultRow queryRow) {
			// Each SA id becomes one work unit, which executeWorkUnit later turns back into the
			// entity.
			ThreadWorkUnit unit = new ThreadWorkUnit(queryRow.getId("SA_ID", ServiceAgreement.class));
			logger.info("saId--"+queryRow.getId("SA_ID", ServiceAgreement.class));
			return unit;
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			// You can override this method to execute more than one unit of work in
			// a single commit scope
			return new ThreadIterationStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("in execute work unit");
			ServiceAgreement_Id saId = (ServiceAgreement_Id) unit.getPrimaryId();
			ServiceAgreement serviceAgreement = saId.getEntity();
			PreparedStatement ps = null;
			StringBuilder query = new StringBuilder();
			
			query.append("SELECT TO_CHAR(C.READ_DTTM,'YYYY-MM-DD:HH24:MI:SS') AS START_DTTM ");
		    query.append("FROM CI_SP_MTR_EVT A, CI_SP_MTR_HIST B, CI_MR C ");
		    query.append("WHERE A.SP_MTR_HIST_ID = B.SP_MTR_HIST_ID AND A.MR_ID = C.MR_ID ");
		    // The SA id is concatenated into the SQL. With no ORDER BY, firstRow takes whichever
		    // matching row the database returns first.
		    query.append("AND TRUNC(B.REMOVAL_DTTM) IS NULL AND B.SP_ID IN (SELECT SP_ID FROM CI_SA_SP WHERE SA_ID ='"+saId.getIdValue()+"')");
			   
		   
		    
		    ps = createPreparedStatement(query.toString());
			SQLResultRow row= null;
			row =ps.firstRow();
			// The row has already been fetched, so closing the statement here does not affect it.
			if (notNull(ps)) {
				ps.close();
			}
			// With no current meter event read, no request is made, but the unit still reports
			// success.
			if(notNull(row)){
				logger.info("row not null");
				DateTime startDttm = DateTime.fromIso(row.getString("START_DTTM"));
				createUsageRequest(serviceAgreement, startDttm);
			}
			
			logger.info("Done" + saId);
			logger.debug("Done" + saId);
			return true;
		}

		
		
		/**
		 * Builds the request, moves the start to the latest billable read, and then applies three
		 * guards before adding it: the start must fall before the process date, no usage may be
		 * awaiting bill determinants, and no usage with determinants received or in process may
		 * end on the process day.
		 */
		private void createUsageRequest(ServiceAgreement serviceAgreement,
				DateTime startDateTime) {

			logger.info("create usage request");
			BusinessObjectInstance usageBo = BusinessObjectInstance
					.create(businessObject);
			usageBo.set("bo", businessObject);
			usageBo.set("createDateTime", processDateTime);
			// Null when the session has no batch instance id.
			usageBo.set("externalReferenceId", retrieveUsageExternalReferenceId());
			usageBo.set("saId", serviceAgreement);
			
			ServiceAgreement_Id saId = serviceAgreement.getId();
			String sqlString = "SELECT SA.SA_ID, TO_CHAR(MR.READ_DTTM,'YYYY-MM-DD:HH24:MI:SS') AS READ_DTTM "
					+ "FROM CI_SA_SP SA, CI_SP_MTR_HIST SP, CI_MR MR "
					+ "WHERE SA.SA_ID = :saId "
					+ "AND SA.SP_ID = SP.SP_ID "
					+ "AND SP.REMOVAL_DTTM IS NULL "
					+ "AND MR.MTR_CONFIG_ID = SP.MTR_CONFIG_ID "
					+ "AND MR.USE_ON_BILL_SW = 'Y' "
					+ "ORDER BY MR.READ_DTTM DESC";
			
			
			PreparedStatement ps = createPreparedStatement(sqlString);
			ps.bindId("saId", saId);
			
			ps.execute();
			List<SQLResultRow> rows = ps.list();
			// The latest billable read, if any, replaces the given start
			if(rows.size()>0){
				// The loop breaks after the first row, which is the newest read because of the
				// DESC order.
				for (SQLResultRow readRow : rows) {
					startDateTime = DateTime.fromIso(readRow.getString("READ_DTTM"));
					break;
				}
			
			}
			logger.info(startDateTime);
			// Example: with a process date of the 10th and a latest billable read on the 10th or
			// later, nothing is created, since there would be no span to bill.
			if(startDateTime.getDate().isSameOrAfter(processDateTime.getDate())){
				return;
			}
			// Fills the request before the blocking checks below; a later return simply discards
			// the filled instance.
			populateConsumptionDetails(usageBo, startDateTime);
	
			// Finds the end of the agreement's cycle window that contains the process date, using
			// the same schedule test as the selection query.
			String sqlString4 = " select bc.WIN_END_DT from ci_sa sa,ci_acct ac,ci_bill_cyc_sch bc  where sa.acct_id = ac.acct_id and ac.bill_cyc_cd = bc.bill_cyc_cd  and (SELECT distinct sched_read_dt FROM ci_mr_sched WHERE sched_read_dt = '"+processDateTime.getDate()+"') "
			    				+ " BETWEEN win_start_dt AND win_end_dt "
			    				+ " and sa.sa_id = :saId";    
			PreparedStatement posa = createPreparedStatement(sqlString4);
			posa.bindId("saId", saId);
			posa.execute();
			List<SQLResultRow> srows = posa.list();
			COTSInstanceNode retryInfoNode = usageBo.getGroup("retryInfo");
			if(notNull(srows)){
				if(srows.size() > 0){
					// Retries run until midnight at the start of the window end date; when no
					// window row is found, retryUntilDateTime is left unset.
					retryInfoNode.set("retryUntilDateTime" , srows.get(0).getDate("WIN_END_DT").startOfDay());
				}
			}
			
			String sqlString2 = "SELECT USAGE_ID "
					+ "from C1_USAGE  "
					+ "WHERE BO_STATUS_CD ='AWAIT-BD' "
					+ "AND SA_ID=:saId";
			
			PreparedStatement ps2 = createPreparedStatement(sqlString2);
			ps2.bindId("saId", saId);
			
			ps2.execute();
			List<SQLResultRow> rows2 = ps2.list();
			logger.info("awaiting bill determinents"+rows2.size());
			// Any usage still awaiting bill determinants blocks a new request for this agreement.
			if(rows2.size()>0){
				return;
			}
			
			DateTime processDateStart = processDateTime.startOfDay();
			DateTime processDateEnd = processDateTime.endOfDay();
			StringBuffer bdQuery = new StringBuffer();
			bdQuery.append("SELECT USAGE_ID ");
			bdQuery.append("FROM C1_USAGE ");
			bdQuery.append("WHERE BO_STATUS_CD IN ('BD-RECEIVED', 'BD-PROC') ");
			// The start and end of the process day bound END_DTTM, so a usage ending at any time
			// that day counts.
			bdQuery.append("AND END_DTTM  >= '"+ processDateStart +"' AND END_DTTM <= '"+ processDateEnd +"' ");
			bdQuery.append("AND SA_ID=:saId ");

			PreparedStatement bdStmt = createPreparedStatement(bdQuery.toString());
			bdStmt.bindId("saId", saId);
			SQLResultRow bdRow= null;
			bdRow =bdStmt.firstRow();
			// A usage with determinants received or in process that ends on the process day means
			// one already exists for this date.
			if (notNull(bdRow)) {
				return;
			}
			try{
			// The add persists the request; an ApplicationException from it is rethrown unchanged
			// and leaves executeWorkUnit.
			usageBo = BusinessObjectDispatcher.add(usageBo);
			}catch(ApplicationException ae){
				throw ae;
			}
		}
		
		/**
		 * @return the batch instance id as text, or null when there is none
		 */
		private String retrieveUsageExternalReferenceId() {
			BigInteger batchInstanceId = fwSession.getBatchInstanceId();
			if (notNull(batchInstanceId)) {
				return batchInstanceId.toString();
			}
			return null;
		}
		
		/**
		 * @param usageBo
		 * @param startDateTime
		 */
		private void populateConsumptionDetails(BusinessObjectInstance usageBo, DateTime startDateTime) {
			logger.info("Populate Consumption details");
			// Interval processing accepts an end time anywhere in the process day, while scalar
			// processing ends exactly at the process timestamp with zero day offsets and no
			// estimates.
			DateTime processDateStart = processDateTime.startOfDay();
			DateTime processDateEnd = processDateTime.endOfDay();
			COTSInstanceNode intervalProcNode = usageBo.getGroup("intervalProcessing");
			intervalProcNode.set("startDateTime", startDateTime);
			intervalProcNode.set("endDateTimeFrom", processDateStart);
			intervalProcNode.set("endDateTimeTo", processDateEnd);
			COTSInstanceNode scalarProcNode = usageBo.getGroup("scalarProcessing");
			scalarProcNode.set("startDateTime", startDateTime);
			scalarProcNode.set("endDateTime", processDateTime);
			scalarProcNode.set("minDaysOffset", BigDecimal.ZERO);
			scalarProcNode.set("maxDaysOffset", BigDecimal.ZERO);
			scalarProcNode.set("allowEstimate", Bool.FALSE);
			
		}


		public void finalizeThreadWork() throws ThreadAbortedException,
				RunAbortedException {

			super.finalizeThreadWork();
		}
	}
}
