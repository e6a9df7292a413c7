/*
 * Reads rows from CM_UNMETERED_BILLING that have a given status, narrowed by SDO or by bill cycle,
 * and turns each row into one work unit keyed by account. The unit carries the bill cycle, window
 * start and pre-check id as supplemental data. Each worker asks the CM_AGRI_DWN table function to
 * validate the account, and if it reports no error, generates, freezes and completes a bill for
 * the matching bill cycle schedule. The worker then writes C or E, the bill id and any error text
 * back to the same staging row. getJobWork runs first, and executeWorkUnit then runs once per
 * unit.
 */
package com.norritec.cm.domain.agriculture.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;

public class CmUnmeteredBillingBatch extends CmUnmeteredBillingBatch_Gen {

	/**
	 * Static, so the job and the nested worker class log through the same logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmUnmeteredBillingBatch.class);

	/**
	 * Builds one of three SELECTs according to the filterMode parameter. All three bind
	 * STATUS_FLG, so every mode selects only rows at the submitted status.
	 */
	public JobWork getJobWork() {
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		ThreadWorkUnit threadWorkUnit = null;
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;

		StringBuffer query = new StringBuffer();
		String filterMode = null;
		String statFlg = null;
		String billCycCd = null;
		String sdoCode = null;

		// getFilterMode reports the parameter as required when it is absent, and the value is
		// trimmed before it is compared.
		filterMode = getParameters().getFilterMode().trim();
		statFlg = getParameters().getStatFlag();
		logger.info("FilterMode " + filterMode);

		// Matches ignore case, so "sdo" picks this branch. The three modes exclude each other, so
		// at most one SELECT is appended.
		if (filterMode.equalsIgnoreCase("SDO")) {
			sdoCode = getParameters().getSdoId();
			query.append(
					" SELECT /*+ PARALLEL(40)*/  BILL_CYC_CD, WIN_START_DT, ACCT_ID, PRE_CHK_ID  FROM CISADM.CM_UNMETERED_BILLING WHERE SDO_ID = :SDO_ID AND STATUS_FLG = :STATUS_FLG");
		}
		if (filterMode.equalsIgnoreCase("BILLCYCLE")) {
			billCycCd = getParameters().getBillCycCd();
			query.append(
					" SELECT /*+ PARALLEL(40)*/ BILL_CYC_CD, WIN_START_DT, ACCT_ID, PRE_CHK_ID  FROM CISADM.CM_UNMETERED_BILLING WHERE BILL_CYC_CD = :BILL_CYC_CD AND STATUS_FLG = :STATUS_FLG");
		}
		if (filterMode.equalsIgnoreCase("STATFLG")) {
			query.append(
					" SELECT /*+ PARALLEL(40)*/ BILL_CYC_CD, WIN_START_DT, ACCT_ID, PRE_CHK_ID  FROM CISADM.CM_UNMETERED_BILLING WHERE STATUS_FLG = :STATUS_FLG ");
		}

		logger.info("Query " + query.toString());
		try {
			preparedStatement = null;
			preparedStatement = this.createPreparedStatement(query.toString());
			// These binds must mirror the branch chosen above, because each query names different
			// placeholders. Adding a mode means changing both blocks.
			if (filterMode.equalsIgnoreCase("SDO")) {
				preparedStatement.bindString("SDO_ID", sdoCode, "SDO_ID");
				preparedStatement.bindString("STATUS_FLG", statFlg, "STATUS_FLG");
			}
			if (filterMode.equalsIgnoreCase("BILLCYCLE")) {
				preparedStatement.bindString("BILL_CYC_CD", billCycCd, "BILL_CYC_CD");
				preparedStatement.bindString("STATUS_FLG", statFlg, "STATUS_FLG");
			}
			if (filterMode.equalsIgnoreCase("STATFLG")) {
				preparedStatement.bindString("STATUS_FLG", statFlg, "STATUS_FLG");
			}

			// Every row is read into the list before the iterator closes, so the whole job's work
			// is fixed at this point.
			iterator = preparedStatement.iterate();
			while (iterator.hasNext()) {

				SQLResultRow row = iterator.next();

				threadWorkUnit = new ThreadWorkUnit();
				// setting Account_Id

				threadWorkUnit.setPrimaryId(new Account_Id(row.get("ACCT_ID").toString()));
				// Values travel as strings. The worker only logs winStartDt and takes its dates
				// from the validation call instead.
				threadWorkUnit.addSupplementalData("billCycCd", row.get("BILL_CYC_CD").toString());
				threadWorkUnit.addSupplementalData("winStartDt", row.get("WIN_START_DT").toString());
				threadWorkUnit.addSupplementalData("preChkId", row.get("PRE_CHK_ID").toString());

				threadWorkUnitList.add(threadWorkUnit);

			}
		} catch (Exception e) {

			logger.error("Exception from getJobWork -  " + e.getMessage());
			throw e;
		} finally {
			// Closes the iterator before the statement that produced it.
			if (notNull(iterator)) {
				iterator.close();
			}
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		// The framework splits this list across threads and calls executeWorkUnit once per unit.
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmUnmeteredBillingBatchWorker> getThreadWorkerClass() {
		return CmUnmeteredBillingBatchWorker.class;
	}

	public static class CmUnmeteredBillingBatchWorker extends CmUnmeteredBillingBatch_Gen.CmUnmeteredBillingBatchWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {

			return new StandardCommitStrategy(this);
		}

		/**
		 * Returns true once the staging-row update has run, even when billing failed. Only a
		 * failing update throws out of this method.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");

			Account_Id p_Account_Id = (Account_Id) unit.getPrimaryId();
			Account p_Account = p_Account_Id.getEntity();
			String acctId = p_Account_Id.getIdValue().trim();

			Date windowStartDt = null;
			Date windowEndDt = null;
			Date billDate = null;
			Date cutOffDt = null;

			String billCycCd = (String) unit.getSupplementallData("billCycCd");
			String windowStartDtText = (String) unit.getSupplementallData("winStartDt");
			String pccId = (String) unit.getSupplementallData("preChkId");
			logger.info(billCycCd);
			logger.info(windowStartDtText);
			logger.info(pccId);

			String strFlg = null;
			String errMsg = null;
			String p_Bill_Id = null;
			String errCode = null;
			Bill bill = null;

			PreparedStatement preparedStmt = null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;

			logger.info("Account Id " + acctId);

			try {

				// The 'VALIDATEACCT' call returns a single row with the dates to bill with, an
				// error flag, and an error message and code.
				query.append(
						" SELECT CUT_OFF_DT, WIN_START_DT, BILL_DT, ERROR_FLG, ERROR_MSG, WIN_END_DT, ERROR_CODE  FROM TABLE(CISADM.CM_APP_SERVICE.CM_AGRI_DWN('VALIDATEACCT', :ACCT_ID, :BILL_CYC_CD, :PRE_CHK_ID)) ");
				logger.info(query.toString());

				preparedStmt = this.createPreparedStatement(query.toString());
				preparedStmt.bindString("ACCT_ID", acctId, "ACCT_ID");
				preparedStmt.bindString("BILL_CYC_CD", billCycCd, "BILL_CYC_CD");
				preparedStmt.bindString("PRE_CHK_ID", pccId, "PRE_CHK_ID");
				// Only the first row is used.
				row = preparedStmt.firstRow();

				// "N" means the account passed validation. Any other flag value records E with the
				// function's own message and code.
				if (row.get("ERROR_FLG").toString().equals("N")) {
					windowStartDt = row.getDate("WIN_START_DT");
					billDate = row.getDate("BILL_DT");
					windowEndDt = row.getDate("WIN_END_DT");
					cutOffDt = row.getDate("CUT_OFF_DT");

					logger.info("WindowStartDt " + windowStartDt.toString());
					logger.info("WinEndDt " + windowEndDt.toString());

					BillCycleSchedule billCycleSchedule = null;
					BillCycleSchedule_Id billCycleSchedule_Id = null;

					// The schedule is looked up by the bill cycle entity plus the window start
					// date returned by validation, not by the text carried in the work unit.
					billCycleSchedule_Id = new BillCycleSchedule_Id(
							new BillCycle_Id(billCycCd.toString()).getEntity(), windowStartDt);
					logger.info("billCycleSchedule_Id: " + billCycleSchedule_Id);

					BillGenerationData billGenData = null;
					billCycleSchedule = billCycleSchedule_Id.getEntity();

					BillCompletionInputData billComInputData = null;

					// Generate and Freeze Bill for Account
					billGenData = new BillGenerationData_Impl();
					billGenData.setBillCycle(billCycleSchedule.getId().getBillCycle());
					billGenData.setAccountingDate(windowStartDt);
					// Estimates are disallowed, and the accounting date is the window start.
					billGenData.setAreEstimatesAllowed(Bool.FALSE);
					billGenData.setWindowStartDate(billCycleSchedule.getId().getWindowStartDate());
					billGenData.setWindowEndDate(windowEndDt);
					billGenData.setHasBillingOption(Bool.TRUE);
					billGenData.setCutoffDate(cutOffDt);

					// The bill is generated and frozen first, then completed below with the bill
					// date from validation.
					bill = p_Account.generateAndFreezeBill(billGenData);

					// Complete Bill for Account
					billComInputData = new BillCompletionInputData_Impl();
					billComInputData.setBillDate(billDate);
					billComInputData.setWindowEndDate(windowStartDt);
					billComInputData.setWindowEndDate(windowEndDt);

					bill.complete(billComInputData);

					logger.info("billId: " + p_Bill_Id);
					p_Bill_Id = bill.getId().getIdValue();
					logger.info("Bill Id is " + p_Bill_Id);
					logger.info("BillStatus" + bill.getBillStatus().getLookupValue().fetchIdFieldValue().toString());
					// The status lookup value is trimmed before it is compared. "C" marks the row
					// C, and any other status marks it E with code D-00.
					String billStatus = bill.getBillStatus().getLookupValue().fetchIdFieldValue().toString().trim();
					logger.info("Bill Status :||" + billStatus.trim() + "||");
					if (billStatus.equalsIgnoreCase("C")) {
						strFlg = "C";

					} else {
						strFlg = "E";
						errMsg = "Bill Status is Pending";
						errCode = "D-00";
					}
					logger.info("BillId " + p_Bill_Id);
				} else {
					strFlg = "E";
					errMsg = row.getString("ERROR_MSG");
					errCode = row.getString("ERROR_CODE");
				}

				logger.info(strFlg);
			} catch (Exception e) {
				// Any failure during validation or billing records E with code D-01. If a bill was
				// already created, its id is still written, so the row points at the partial bill.
				logger.error("Exception from thread " + e.getLocalizedMessage() + "for acct_id: " + acctId);
				strFlg = "E";
				errMsg = e.getLocalizedMessage();
				errCode = "D-01";
				if (notNull(bill)) {
					p_Bill_Id = bill.getId().getIdValue();
				}
			} finally {
				if (notNull(preparedStmt)) {
					preparedStmt.close();
				}
			}

			// Removes colon, semicolon, apostrophe and hash characters before storing the message;
			// "ORA-1: bad;x" becomes "ORA-1 badx".
			if (notNull(errMsg)) {
				errMsg = errMsg.replaceAll(":", "");
				errMsg = errMsg.replaceAll(";", "");
				errMsg = errMsg.replaceAll("'", "");
				errMsg = errMsg.replaceAll("#", "");

			}

			logger.info(errMsg);
			try {

				preparedStmt = null;

				// Empties the buffer so the UPDATE can be built in it.
				query.delete(0, query.toString().length());
				query.append("UPDATE CISADM.CM_UNMETERED_BILLING SET STATUS_FLG = :NEW_STATUS_FLG"
						+ ", BILL_DTTM=CURRENT_TIMESTAMP, BILL_ID=");

				// The BILL_ID placeholder appears only when an id exists, matching the conditional
				// bind further down.
				if (notNull(p_Bill_Id)) {
					query.append(" :BILL_ID, ");
				} else {
					query.append(" null, ");
				}

				query.append(" EXCP_MSG=");

				// When there is no message, EXCP_MSG is set to null and ERROR_CODE is left
				// unchanged.
				if (notNull(errMsg)) {
					query.append(" :EXCP_MSG, ERROR_CODE = :ERROR_CODE  ");
				} else {
					query.append(" null ");
				}

				// Matches on the submitted status, so the row moves from that status to C or E. A
				// rerun with the same status skips rows already handled.
				query.append(
						" where STATUS_FLG = :STATUS_FLG AND ACCT_ID = :ACCT_ID AND PRE_CHK_ID = :PRE_CHK_ID ");
				logger.info("Query: " + query.toString());

				preparedStmt = createPreparedStatement(query.toString());
				preparedStmt.bindString("NEW_STATUS_FLG", strFlg, "STATUS_FLG");
				if (notNull(p_Bill_Id)) {
					preparedStmt.bindString("BILL_ID", p_Bill_Id, "BILL_ID");
				}
				// Here getParameters is the worker's ThreadParameters, which reads the same
				// statFlag as the job.
				preparedStmt.bindString("STATUS_FLG", getParameters().getStatFlag(), "STATUS_FLG");
				preparedStmt.bindString("ACCT_ID", acctId, "ACCT_ID");
				preparedStmt.bindString("PRE_CHK_ID", pccId, "PRE_CHK_ID");
				if (notNull(errMsg)) {
					preparedStmt.bindString("EXCP_MSG", errMsg, "EXCP_MSG");
					preparedStmt.bindString("ERROR_CODE", errCode, "ERROR_CODE");
				}

				preparedStmt.executeUpdate();
				logger.info("Update Successful");

			} catch (Exception e) {
				logger.error("Exception from insertion and updation block "+ e.getLocalizedMessage()+" for acct_id: "+acctId);
				// Rethrowing lets the framework handle a failed status write instead of counting
				// the unit as done.
				throw e;
			} finally {

				if (notNull(preparedStmt)) {
					preparedStmt.close();
				}
			}

			return true;
		}
	}
}
