/*
 * Cancels late-payment adjustments and electric bill segments for bills queued in CM_BILL_CANCEL.
 * getJobWork reads every row flagged 'P' and makes one work unit per bill id. Each worker then
 * cancels frozen adjustment transactions whose parent id is LPC, LPCCY, LPCPY or CM_TCS, cancels
 * the bill's segments of service type E, and finally sets that bill's flag to 'C'. The static
 * statement and row list are written only in getJobWork.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmAdjCancelForLatePaymentTypes extends CmAdjCancelForLatePaymentTypes_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmAdjCancelForLatePaymentTypes.class);

	/**
	 * Static and shared across instances; assigned on each getJobWork call.
	 */
	private static PreparedStatement preparedStatement=null;
	private static List<SQLResultRow> sqlRowList;
	public CmAdjCancelForLatePaymentTypes() {
	}

	/*
	 * creates a work unit for each pending bill id to be scanned
	 */
	public JobWork getJobWork() {
		logger.info("*****INSIDE GET JOB WORK*****");
		preparedStatement = createPreparedStatement(" SELECT BILL_ID FROM CM_BILL_CANCEL WHERE BILL_STAT_FLG = 'P' ");
		sqlRowList = preparedStatement.list();
		// The logged count comes from a second list() call on the same statement, not from
		// sqlRowList.
		logger.info("fetched bill ids are "+preparedStatement.list().size());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		if (notNull(sqlRowList)) {
			for (SQLResultRow row : sqlRowList) {
				// The id is trimmed before it becomes a Bill_Id, so surrounding spaces in the
				// column do not reach the work unit.
				String billIdStr = row.get("BILL_ID").toString().trim();
				logger.info("******bill id is***" + billIdStr);
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				Bill_Id billId = new Bill_Id(billIdStr);
				threadWorkUnit.setPrimaryId(billId);
				threadWorkUnitList.add(threadWorkUnit);
			}
		}
		logger.info("*****end of GET JOB WORK*****");
		// An empty list yields job work with no units, so the run does nothing.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmAdjCancelForLatePaymentTypesWorker> getThreadWorkerClass() {
		return CmAdjCancelForLatePaymentTypesWorker.class;
	}

	/**
	 * 
	 * Worker Class to scan the data on each unit.For each unit data will be
	 * scanned parallel by multiple Workers
	 */
	public static class CmAdjCancelForLatePaymentTypesWorker extends CmAdjCancelForLatePaymentTypesWorker_Gen {

		public CmAdjCancelForLatePaymentTypesWorker() {
		}

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

			@Override
	        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException,
	        		RunAbortedException {
			
			logger.info("**INSIDE EXECUTE WORK UNIT***");
			
			// obtaining the bill id to fetch the details of the particular
			// bill(bill segment,service agreement billable charge) scanned in
			// each unit
			Bill_Id bill_Id = (Bill_Id) unit.getPrimaryId();
			
			logger.info("****bill Id ***"+bill_Id);

			// Segments are fetched before any cancelling, and only for bills with a blank
			// off-cycle generator id and status 'C'.
			List<QueryResultRow> bsegSqlRow = getBillBsegDetails(bill_Id);

			// <<<<<<<<<<<<<<getting Adjustment Id >>>>>>>>
			logger.info("***--- Start Of getAdustmentId ---***");
			StringBuilder queryText = new StringBuilder("");
			// The bill id is concatenated into the query text; only frozen transactions of type
			// 'AD' for this bill are returned.
			queryText.append("from FinancialTransaction ft where ft.isFrozen = 'Y' and ft.billId = '"
					+ bill_Id.getIdValue() + "' " + "and ft.financialTransactionType = 'AD' ");
			Query<FinancialTransaction> query = createQuery(queryText.toString());
			List<FinancialTransaction> ftList = query.list();
			Iterator<FinancialTransaction> ftIterate = ftList.iterator();
			while (ftIterate.hasNext()) {

				FinancialTransaction ft = ftIterate.next();
				// The sibling id is used as the adjustment id and the parent id as the adjustment
				// type; both are trimmed before use.
				String adjId = ft.getSiblingId().trim();
				String adjType = ft.getParentId().trim();

				Adjustment adjNode = new Adjustment_Id(adjId).getEntity();
				// The match ignores case, so "lpc" also qualifies; transactions of any other type
				// are left untouched.
				if (adjType.equalsIgnoreCase("LPC") || adjType.equalsIgnoreCase("LPCCY")
						|| adjType.equalsIgnoreCase("LPCPY") || adjType.equalsIgnoreCase("CM_TCS")) {
					//**************** cancelling Late Payment charge And Tax for Payment adjustment ****/
					logger.info("***---Canceling Adjustment with The Id Value ---***"+adjId);
					adjNode.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
				}
			}
			logger.info("***--- End Of getAdustmentId ---***");

			MeterRead_Id metrId = null;
			// getting the bill segment and cancelling the bill
			for (QueryResultRow bsegIdResultRow : bsegSqlRow) {
				BillSegment latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				// Only segments whose service type id, once trimmed, is exactly "E" are cancelled;
				// others on the same bill stay as they are.
				if (latestBillSeg.getServiceAgreement().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim().equals("E")) {
					// initiateCancel with reason MASS comes first, then cancel, both on the
					// process date.
					latestBillSeg.initiateCancel(getProcessDateTime().getDate(),
							new BillCancelReason_Id("MASS").getEntity());
					latestBillSeg.cancel(getProcessDateTime().getDate());
					logger.info("<<<<<<<<<bill canceled>>>>>>>");
					}
				}
			// Runs whether or not anything was cancelled, so the bill leaves the 'P' set that
			// getJobWork selects and is not picked up again.
			PreparedStatement preparedStatement1 = createPreparedStatement(
					" UPDATE CM_BILL_CANCEL SET BILL_STAT_FLG='C' WHERE BILL_ID='" + bill_Id.getIdValue() + "' ");
			int rowsUpdated = preparedStatement1.executeUpdate();
			preparedStatement1.close();
			logger.info("row updated>>"+rowsUpdated);
			// Always reports success; failures surface only as exceptions from the calls above.
			return true;
		}

		private List<QueryResultRow> getBillBsegDetails(Bill_Id billId) {
			Query<QueryResultRow> caseQuery = createQuery(
					" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bseg.billId=:billID and bill.offCycleBillGeneratorId=' ' and bill.billStatus='C' ");
			caseQuery.bindId("billID", billId);
			caseQuery.addResult("endDate", "bseg.endDate");
			caseQuery.addResult("billSeg", "bseg");
			// Results are ordered on the endDate alias added just above.
			caseQuery.orderBy("endDate", -1);

			return caseQuery.list();
		}

	}
}
