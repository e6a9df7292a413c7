/*
 * Bills accounts from multipoint meter staging rows. getJobWork queries history rows with
 * MR_STATUS_FLG 'C' and BILL_STATUS_FLG 'P'. It wraps each row's account, reading date, ACCT_DTTM,
 * common EC charge and adjustment flag in a CmHVBillGenBatch_Id work unit. Worker.executeWorkUnit
 * runs once per unit: it may post a common EC charge adjustment on the account's utility SA
 * through createAdjustment, then generates, freezes and completes a bill cut off at the reading
 * date. The bill outcome decides how the history and trust staging tables are flagged, and a bill
 * in error also deletes any adjustment made for that unit.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * This Batch is used for take the input data from Stag and generate the Bill
 * 
 */
public class CmHVBatchMultiPointMeter extends CmHVBatchMultiPointMeter_Gen {
	/**
	 * These static fields are shared by every instance of this job in the JVM; getJobWork writes
	 * threadWorkUnit and threadWorkUnitList while it builds the units.
	 */
	static ThreadWorkUnit threadWorkUnit = null;
	static ArrayList threadWorkUnitList = new ArrayList();
	static QueryResultRow queryResultRow = null;
	static ArrayList allDataRowsList = new ArrayList();
	public static Logger logger = LoggerFactory.getLogger(CmHVBatchMultiPointMeter.class);

	/**
	 * Selects staged readings that are complete ('C') but not yet billed ('P'), one work unit per
	 * row.
	 */
	public JobWork getJobWork() {
		logger.info("!!!!!!!!! inside Get job work ");
		// A fresh list is assigned on each call, so units left in the static field from an earlier
		// call are not submitted again.
		threadWorkUnitList = new ArrayList();
		logger.info("******batchBusinessDt" + getParameters().getProcessDate());
		String query = "select ref.ACCT_ID,ref.READING_DTTM,ref.ACCT_DTTM,ref.COMMON_EC_CHARGES,ref.ADJ_FLAG  from "
				+ "CM_MTR_RD_MULTIPOINT_STG_HIST ref where ref.MR_STATUS_FLG='C' and " + "ref.BILL_STATUS_FLG='P' ";

		PreparedStatement prepStmt = createPreparedStatement(query);
		List hvBillGen = prepStmt.list();
		// Starts at zero but is overwritten with each row's COMMON_EC_CHARGES before it is used.
		BigDecimal commonEcCharge = BigDecimal.ZERO;
		Iterator iter = hvBillGen.iterator();
		while (iter.hasNext()) {
			SQLResultRow sqlResultRow = (SQLResultRow) iter.next();
			// ACCT_ID, ACCT_DTTM and ADJ_FLAG are read with toString and trimmed, so the work unit
			// carries them without surrounding blanks; READING_DTTM is read as a Date because the
			// worker uses it as the bill cutoff.
			String ACCNT_ID = sqlResultRow.get("ACCT_ID").toString().trim();
			Date READING_DTTM = sqlResultRow.getDate("READING_DTTM");
			String ACCT_DTTM = sqlResultRow.get("ACCT_DTTM").toString().trim();
			commonEcCharge = sqlResultRow.getBigDecimal("COMMON_EC_CHARGES");
			String adjFlg = sqlResultRow.get("ADJ_FLAG").toString().trim();

			logger.info(ACCNT_ID);
			logger.info(READING_DTTM);
			logger.info(ACCT_DTTM);
			logger.info(commonEcCharge);
			logger.info(adjFlg);

			logger.info("CmHVBillGenBatch......... " + ACCNT_ID + READING_DTTM + ACCT_DTTM);

			threadWorkUnit = new ThreadWorkUnit();
			// All five selected values travel with the unit, so the worker needs no second query
			// to find the row it processes.
			CmHVBillGenBatch_Id cmHVBillGenBatch_Id = new CmHVBillGenBatch_Id(ACCNT_ID, READING_DTTM, ACCT_DTTM,
					commonEcCharge, adjFlg);

			threadWorkUnit.setPrimaryId(cmHVBillGenBatch_Id);
			threadWorkUnitList.add(threadWorkUnit);
		}

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Worker Class to execute the Threads
	 */

	public static class Worker extends CmHVBatchMultiPointMeterWorker_Gen {
		/**
		 * Worker state is kept in fields, so values such as bill_Id and billCreDttm remain from
		 * the previous unit on the same worker until they are overwritten.
		 */
		CmHVBillGenBatch_Id primaryId = null;
		Date billDt = null;
		boolean flag = false;
		String bill_Id = null;
		Date billDate = null;
		Date billCreDttm = null;
		CCBUtils ccbutil = new CCBUtils();

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Creates a common EC adjustment when eligible, then generates, freezes and completes a
		 * bill and marks both staging tables by ACCT_DTTM. Exceptions are printed and rethrown so
		 * the unit's work rolls back.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			try {
				primaryId = (CmHVBillGenBatch_Id) unit.getPrimaryId();
				// The reading date becomes the bill cutoff; this local shadows the field of the
				// same name.
				Date billDate = primaryId.READING_DTTM;
				logger.info("***********billDate******" + billDate);
				Account_Id account_id = new Account_Id(primaryId.ACCNT_ID.trim());
				Account account = account_id.getEntity();

				BillCompletionOutputData billCompletionOutputData = null;
				String adjstID = "";

				// The accounting date and bill date come from the process-date parameter, or from
				// today's system date when that parameter is not supplied.
				billDt = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
						: getParameters().getProcessDate();
				logger.info("***********billDt******" + billDt);

				ServiceAgreement utilitySA = ccbutil.getUtilitySA(account.getId());

				BigDecimal commonEcChargesAdjAmt = primaryId.CMNECCHARGE;
				String adjStatus = primaryId.ADJFLG;

				// Only one branch of this chain runs. The adjustment is created only when a
				// utility SA exists, ADJ_FLAG is not 'C' and the amount is above zero. For
				// example, an amount of 0 or -3 is logged and skipped, while 12.50 goes on to
				// createAdjustment.
				if (isNull(utilitySA))
					logger.info("Utility SA not found for this account");

				else if (adjStatus.equals("C"))
					logger.info("This adjusment already swiped into BIll");

				else if (!((commonEcChargesAdjAmt.compareTo(BigDecimal.ZERO)) >= 1
						&& (commonEcChargesAdjAmt.compareTo(BigDecimal.ZERO)) != 0)) {
					logger.info(
							"Adjustment amount less then or equal then zero is not eligible" + commonEcChargesAdjAmt);

				} else {
					String utilitySACommonEC = utilitySA.getId().getIdValue().trim();

					// adjstID stays empty when no adjustment is made; the error branch below
					// relies on that.
					adjstID = createAdjustment(utilitySACommonEC, "CM_COMEC", commonEcChargesAdjAmt.toString());

					logger.info("adjustmetn id of the common EC Charge:" + adjstID);
				}

				// Estimates are disallowed and billing options are enabled. The bill covers
				// activity up to the reading date and is accounted on billDt.
				BillGenerationData billGenData = new BillGenerationData_Impl();
				billGenData.setAccountingDate(billDt);
				billGenData.setAreEstimatesAllowed(Bool.FALSE);
				billGenData.setHasBillingOption(Bool.TRUE);
				billGenData.setCutoffDate(billDate);
				Bill bill = account.generateAndFreezeBill(billGenData);
				logger.info("Generated Bill is : " + bill.getId());

				BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
				billComInputData.setBillDate(billDt);

				// Completion uses billDt as the bill date, and its output flags choose the update
				// branch below.
				billCompletionOutputData = bill.complete(billComInputData);

				logger.info("getIsBillComplete: " + billCompletionOutputData.getIsBillComplete());
				logger.info("getIsBillInError: " + billCompletionOutputData.getIsBillInError());
				logger.info("created Frozen Bill.");

				if (billCompletionOutputData.getIsBillComplete().isTrue()) {

					// bill_Id and billCreDttm are set only here, and they are read only in the
					// complete branch of the next check.
					bill_Id = bill.getId().getIdValue().trim();
					logger.info("Generated Bill ID is : " + bill_Id + "   ######################");
					billCreDttm = bill.getBillDate();
					logger.info("Generated Bill Date is : " + billCreDttm + "   ######################");
				}
				String updateQ = null;
				String updateTrust = null;
				if (null != billCompletionOutputData
						&& billCompletionOutputData.getIsBillComplete().asJavaBoolean() == true) {
					// On success the history row is marked billed with the bill id and date.
					// ADJ_FLAG becomes 'C', so a later run does not add the common EC adjustment
					// again.
					updateQ = "UPDATE CM_MTR_RD_MULTIPOINT_STG_HIST SET BILL_STATUS_FLG='C', BILL_ID='" + bill_Id
							+ "', BILL_CRE_DTTM='" + billCreDttm + "', ADJ_FLAG='C' WHERE ACCT_DTTM=:acctDttm AND ACCT_ID=:acctId";

					logger.info("Updated Query *********" + updateQ);
					// The trust staging row is also marked billed, with EMAIL_MSG_FLG set to 'I'.
					updateTrust = "UPDATE CM_TRSUT_READ_MULTIPOINT_STG SET BILL_STATUS_FLG='C',EMAIL_MSG_FLG='I',BILL_ID='" + bill_Id
							+ "', BILL_CRE_DTTM='" + billCreDttm + "', ADJ_FLAG='C' WHERE ACCT_DTTM=:acctDttm";
				} else if (null != billCompletionOutputData
						&& billCompletionOutputData.getIsBillInError().asJavaBoolean() == true) {
					// On error the history row stays 'P', so the next run selects it again; the
					// trust row is marked 'R' with a remark.
					updateQ = "UPDATE CM_MTR_RD_MULTIPOINT_STG_HIST SET BILL_STATUS_FLG='P' WHERE ACCT_DTTM=:acctDttm AND ACCT_ID=:acctId";
					updateTrust = "UPDATE CM_TRSUT_READ_MULTIPOINT_STG SET BILL_STATUS_FLG='R' , REMARKS='Bill generation issue' WHERE ACCT_DTTM=:acctDttm";

					// Only an adjustment created in this unit can be removed
					if (!adjstID.isEmpty()) {
						Adjustment_Id commonECChargesAdjId = new Adjustment_Id(adjstID);
						Adjustment adjustment = commonECChargesAdjId.getEntity();
						adjustment.deleteThis();
					}
				}

				// The history rows of this account with this ACCT_DTTM are updated. The trust
				// update matches on ACCT_DTTM alone.
				PreparedStatement updatePS = createPreparedStatement(updateQ);
				updatePS.bindString("acctDttm", primaryId.ACCT_DTTM, null);
				updatePS.bindString("acctId", primaryId.ACCNT_ID, null);
				updatePS.executeUpdate();
				
				PreparedStatement updateTrustPS = createPreparedStatement(updateTrust);
				updateTrustPS.bindString("acctDttm", primaryId.ACCT_DTTM, null);
				updateTrustPS.executeUpdate();

			} catch (Exception e) {
				// Checked exceptions are wrapped so they propagate unchecked, and runtime
				// exceptions are rethrown as they are.
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

			// Reaching here means the unit finished without an exception, whatever the bill
			// outcome was.
			return true;
		}

		// This method is created for creating the adjustmets.
		private String createAdjustment(String adjSA, String adjType, String adjFee) {
			String adjustment_Id = "";
			try {
				// Builds a dom4j request for the C1-CreateAdjustmentWithAppr business service,
				// with the SA id, adjustment type and amount as text children. It dispatches the
				// request and returns the adjustmentId child of the response root.
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("C1-CreateAdjustmentWithAppr");

				root.addElement("saId").addText(adjSA);
				root.addElement("adjustmentType").addText(adjType);
				root.addElement("adjustmentAmount").addText(adjFee);

				Document result = BusinessServiceDispatcher.execute(request);

				root = result.getRootElement();

				adjustment_Id = root.valueOf("adjustmentId");

			} catch (Exception e) {
				e.printStackTrace();
				// Failures propagate to the catch block in executeWorkUnit, which rethrows them in
				// turn.
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

			return adjustment_Id;

		}
	}

	/*
	 * Primary Id Class is used to get the details from Input.
	 */
	public static final class CmHVBillGenBatch_Id implements Id {
		/**
		 * Worker reads these package-private fields directly rather than through the getters;
		 * CMNECCHARGE holds COMMON_EC_CHARGES and ADJFLG holds ADJ_FLAG.
		 */
		String ACCNT_ID;
		Date READING_DTTM;
		String ACCT_DTTM;
		BigDecimal CMNECCHARGE;
		String ADJFLG;

		public CmHVBillGenBatch_Id(String accnt_id, Date reading_dttm, String acct_dttm, BigDecimal cmnECCharges,
				String adjStatus) {
			this.ACCNT_ID = accnt_id;
			this.READING_DTTM = reading_dttm;
			this.ACCT_DTTM = acct_dttm;
			this.CMNECCHARGE = cmnECCharges;
			this.ADJFLG = adjStatus;

		}

		public String getACCNT_ID() {
			return ACCNT_ID;
		}

		public void setACCNT_ID(String accnt_id) {
			ACCNT_ID = accnt_id;
		}

		public String getADJFlg() {
			return ADJFLG;
		}

		public void setADJFlg(String adjustmentFlag) {
			ADJFLG = adjustmentFlag;
		}

		public BigDecimal getCMNECH() {
			return CMNECCHARGE;
		}

		public void setCMNECH(BigDecimal cmnEch) {
			CMNECCHARGE = cmnEch;
		}

		public String getACCT_DTTM() {
			return ACCT_DTTM;
		}

		public void setACCT_DTTM(String acct_dttm) {
			ACCT_DTTM = acct_dttm;
		}

		public Date getREADING_DTTM() {
			return READING_DTTM;
		}

		public void setREADING_DTTM(Date reading_dttm) {
			READING_DTTM = reading_dttm;
		}

		/**
		 * Always reports non-null and appends nothing, so the id carries its data only through its
		 * fields.
		 */
		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder arg0) {
		}
	}

}
