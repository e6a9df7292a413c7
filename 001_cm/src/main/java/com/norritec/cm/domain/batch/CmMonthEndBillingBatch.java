package com.norritec.cm.domain.batch;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @BusinessDescription Month End Billing Job
 */
public class CmMonthEndBillingBatch extends CmMonthEndBillingBatch_Gen {
	static ThreadWorkUnit threadWorkUnit = null;
	/**
	 * Static, so every instance shares it; getJobWork replaces it with a fresh list on each call
	 * so units built by an earlier call are not submitted again.
	 */
	static ArrayList threadWorkUnitList = new ArrayList();
	static QueryResultRow queryResultRow = null;
	static ArrayList allDataRowsList = new ArrayList();
	public static Logger logger = LoggerFactory
			.getLogger(CmMonthEndBillingBatch.class);

	public JobWork getJobWork() {
		logger.info("!!!!!!!!! inside Get job work ");
		threadWorkUnitList = new ArrayList();
		Date batchBusinessDt = null;
		String discom = null;
		String billCycle = null;
		String updateFlg = null;
		batchBusinessDt = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
		discom = getParameters().getDiscom();
		billCycle = getParameters().getBillCycle();
		updateFlg = getParameters().getUpdateFlg();
		PreparedStatement prepStmt = null;
		List sqlRowList = null;
		String query = new String();
		// The bill cycle is optional: with none, every pending row of the discom is selected; with
		// one, only that cycle's pending rows are. Status P marks rows not yet billed, and Worker
		// moves them to C, E or I.
		if (isNull(billCycle)) {
			query = new StringBuilder("select ref.ACCT_ID from CM_ME_BATCH ref where ref.DISCOM=:discom")
							.append(" and ref.STATUS_FLG='P'").toString();
			prepStmt = createPreparedStatement(query);
			prepStmt.bindString("discom", discom, null);
		} else {
			query = new StringBuilder("select ref.ACCT_ID from CM_ME_BATCH ref where ref.DISCOM=:discom")
									.append(" and ref.BILL_CYCLE_CD=:billCycle").append(" and ref.STATUS_FLG='P'")
									.toString();
			prepStmt = createPreparedStatement(query);
			prepStmt.bindString("discom", discom, null);
			prepStmt.bindString("billCycle", billCycle, null);
		}
		// One work unit is made per returned row with no de-duplication, so an account queued in
		// two pending rows is billed in two separate units.
		sqlRowList = prepStmt.list();
		for (Object obj : sqlRowList) {
			SQLResultRow sqlResultRow = (SQLResultRow) obj;
			// Trimmed so surrounding spaces do not reach the work-unit key or the later Account_Id
			// lookup.
			String ACCNT_ID = sqlResultRow.get("ACCT_ID").toString().trim();
			threadWorkUnit = new ThreadWorkUnit();
			CmMonthEndBillingBatch_Id cmMonthEndBillingBatch_Id = new CmMonthEndBillingBatch_Id(ACCNT_ID);
			threadWorkUnit.setPrimaryId(cmMonthEndBillingBatch_Id);
			threadWorkUnitList.add(threadWorkUnit);
		}
		// The list becomes the job's work; each unit is later passed to Worker.executeWorkUnit.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * primaryId is kept in a field so the catch block and the closing log can still name the
	 * account when the failure happens before the Account entity is loaded.
	 */
	public static class Worker extends CmMonthEndBillingBatch_Gen.CmMonthEndBillingBatchWorker_Gen {
		CmMonthEndBillingBatch_Id primaryId = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			// Recomputed for each unit with the same fallback as getJobWork; the one value serves
			// as the accounting date, the cutoff date and the bill date.
			Date batchBusinessDt = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
			String updateFlg = getParameters().getUpdateFlg();
			Account account = null;
			try {
				primaryId = (CmMonthEndBillingBatch_Id) unit.getPrimaryId();
				account = new Account_Id(primaryId.ACCNT_ID.trim()).getEntity();
				logger.info(new StringBuilder("*************  Start Generating Bill for Account ID : ").append(account.getId())
										.append("**********************").toString());
				BillGenerationData billGenData = new BillGenerationData_Impl();
				billGenData.setAccountingDate(batchBusinessDt);
				billGenData.setAreEstimatesAllowed(Bool.TRUE);
				billGenData.setHasBillingOption(Bool.TRUE);
				billGenData.setCutoffDate(batchBusinessDt);
				// generateAndFreezeBill produces the frozen bill, and complete then finalizes it;
				// the complete and error flags in its output decide the status written back below.
				Bill bill = account.generateAndFreezeBill(billGenData);
				BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
				billComInputData.setBillDate(batchBusinessDt);
				BillCompletionOutputData billCompletionOutputData = bill.complete(billComInputData);
				logger.info(new StringBuilder("Generated and Freezed Bill for Account id: ").append(primaryId.ACCNT_ID.trim())
										.append(" and Bill ID ").append(bill.getId().getIdValue()).toString());
				logger.info(new StringBuilder("getIsBillComplete: ").append(billCompletionOutputData.getIsBillComplete()).toString());
				logger.info(new StringBuilder("getIsBillInError: ").append(billCompletionOutputData.getIsBillInError()).toString());
				logger.info("created Frozen Bill.");
				logger.info(new StringBuilder("*****************")
						.append("Start Updating CM_ME_BATCH With Bill Status for bill id ")
						.append(bill.getId().getIdValue()).append("**********************").toString());
				String updateQ = null;
				PreparedStatement updatePS = null;
				// Only an update flag of Y, in any letter case, writes back. Any other value
				// leaves the rows at P, so the next run selects and bills the same accounts again.
				if (updateFlg.trim().equalsIgnoreCase("Y")) {
					// Complete is tested before error, so a bill that reports both is marked C,
					// and one that reports neither is marked I.
					if (billCompletionOutputData.getIsBillComplete().asJavaBoolean()) {
						updateQ = new StringBuilder("UPDATE CM_ME_BATCH SET STATUS_FLG='C' , BILL_ID=:billId")
												.append(" WHERE ACCT_ID=:acctId ").toString();
						updatePS = createPreparedStatement(updateQ);
					} else if (billCompletionOutputData.getIsBillInError().asJavaBoolean()) {
						updateQ = new StringBuilder("UPDATE CM_ME_BATCH SET STATUS_FLG='E' , BILL_ID=:billId")
												.append(" WHERE ACCT_ID=:acctId ").toString();
						updatePS = createPreparedStatement(updateQ);
					} else {
						updateQ = new StringBuilder("UPDATE CM_ME_BATCH SET STATUS_FLG='I' , BILL_ID=:billId")
												.append(" WHERE ACCT_ID=:acctId ").toString();
						updatePS = createPreparedStatement(updateQ);
					}
					// The WHERE clause matches on account id alone, so every CM_ME_BATCH row for
					// that account gets this bill id and status, whatever its cycle or current
					// status.
					updatePS.bindString("billId", String.valueOf(bill.getId().getIdValue()), null);
					updatePS.bindString("acctId", primaryId.ACCNT_ID, null);
					if (notNull(updatePS)) {
						updatePS.executeUpdate();
					}
				}
				logger.info(new StringBuilder("*****************")
						.append("End Updating CM_ME_BATCH With Bill Status for bill id ")
						.append(bill.getId().getIdValue()).append("**********************").toString());
			} catch (Exception e) {
				logger.info(new StringBuilder("*************  Error Generating Bill for Account ID : ")
										.append(notNull(account) ? account.getId() : (Object) (primaryId == null ? null : primaryId.ACCNT_ID))
										.append("Exception Message :").append(e.getMessage()).toString());
			}
			logger.info(new StringBuilder("*************  End Generating Bill for Account ID : ")
									.append(notNull(account) ? account.getId() : (Object) (primaryId == null ? null : primaryId.ACCNT_ID))
									.append("**********************").toString());
			// True is returned even after a caught exception, so the unit is always reported as
			// processed.
			return true;
		}

	}

	/**
	 * Work-unit key holding one account id. isNull always answers false, even when ACCNT_ID is
	 * null, and appendContents adds nothing to the builder.
	 */
	public static final class CmMonthEndBillingBatch_Id implements Id {
		/*
		 * Customer Account Id
		 */
		String ACCNT_ID;

		public CmMonthEndBillingBatch_Id(String accnt_id) {
			this.ACCNT_ID = accnt_id;
		}

		public String getACCNT_ID() {
			return ACCNT_ID;
		}

		public void setACCNT_ID(String accnt_id) {
			this.ACCNT_ID = accnt_id;
		}

		@Override
		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder arg0) {

		}
	}

}
