/*
 * Cancels bills queued with status 'P' in CM_CANCEL_BILL. getJobWork turns each queued BILL_ID
 * into a work unit keyed by a Bill_Id, and each worker then loads that bill's segments and acts on
 * how many there are. With exactly one segment, it cancels the bill's frozen LPC and CM_TCS
 * adjustments, marks the segment's meter read as not usable on a bill, cancels the segment with
 * reason MASS and sets the queue row to 'C'. With more than one segment it sets the row to 'E'.
 * With none, the row is left untouched and stays 'P'.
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
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmBillCancelBatch extends CmBillCancelBatch_Gen {

	private final static Logger logger = LoggerFactory
			.getLogger(CmBillCancelBatch.class);
	/**
	 * Static, so the statement and its rows are shared by every instance of the job class rather
	 * than held per run.
	 */
	private static PreparedStatement preparedStatement = null;
	private static List<SQLResultRow> sqlRowList;
	/*
	 * Job type: Thread Class description: This class describes finds all bills
	 * which needs to be cancelled.
	 */

	@Override
	public JobWork getJobWork() {
		logger.info("*****INSIDE GET JOB WORK*****");
		// Only pending rows are picked. Rows the worker marks 'C' or 'E' drop out of later runs,
		// while bills with no matching segment stay pending.
		preparedStatement = createPreparedStatement(" SELECT BILL_ID FROM CM_CANCEL_BILL WHERE STATUS = 'P' "); 
		sqlRowList = preparedStatement.list();
		logger.info("fetched bill ids are "+ preparedStatement.list().size());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		if (notNull(sqlRowList)) {
			for (SQLResultRow row : sqlRowList) {
				
				// IDs are trimmed before use, so a padded value such as '1234  ' becomes Bill_Id
				// '1234'.
				String billIdStr = row.get("BILL_ID").toString().trim();
				logger.info("******bill id is***"+billIdStr);
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				Bill_Id billId = new Bill_Id(billIdStr);
				threadWorkUnit.setPrimaryId(billId);

				threadWorkUnitList.add(threadWorkUnit);
			}
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/*
	 * Job type: Thread Class description: Cancels the bill segment of each
	 * bill together with its LPC and CM_TCS adjustments, and marks the
	 * segment's meter read as not usable on a bill.
	 */
	public static class Worker extends CmBillCancelBatchWorker_Gen {


		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Returns true on every path, so outcomes are recorded only in CM_CANCEL_BILL.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			logger.info("**INSIDE EXECUTE WORK UNIT***");
			Bill_Id bill_Id = ((Bill_Id) unit.getPrimaryId());
			logger.info("****bill Id ***" + bill_Id);
			
			List<QueryResultRow>bsegSqlRow = getBillBsegDetails(bill_Id);
			// Example: a bill with two segments gives size 2, so its row gets 'E' with remark
			// MULTIPLE BILL SEGMENTS and nothing is cancelled.
			if (bsegSqlRow.size() > 1) {
				logger.info("More Than one bsegs are present on "+bill_Id.getIdValue());
				updateStatus("E","MULTIPLE BILL SEGMENTS",bill_Id.getIdValue());
			}
			if (bsegSqlRow.size() == 1) {
				logger.info("More Than one bsegs are present on "+bill_Id.getIdValue());
				// Adjustments are cancelled first, before the segment itself is cancelled below.
				cancelCreateAdustmentId(bill_Id.getIdValue());
				MeterRead_Id metrId = null;
				// Runs once, since this branch needs exactly one row.
				for(QueryResultRow bsegIdResultRow :bsegSqlRow ){
					BillSegment latestBillSeg= (BillSegment) bsegIdResultRow.get("billSeg");
					// only the first register read of the segment is used
					Iterator<BillSegmentRegisterRead> bsegMtrItr = latestBillSeg.getRegisterReads().iterator();
					if (bsegMtrItr.hasNext()) {
						BillSegmentRegisterRead bsegMtrNode = bsegMtrItr.next();
							// The meter read is reached through the end register reading of the
							// segment's first register read.
							metrId = bsegMtrNode.getEndRegisterReadingId().getEntity().getMeterRead()
									.getId();
							logger.info("fetched Meter read Id >>>>>>>>>"+metrId);			
					}
						// metrId stays null when the segment has no register reads, and the
						// segment is then cancelled without touching any meter read.
						if (metrId != null) {
						// The read is updated by fetching its DTO, clearing CanUseOnBill and
						// writing the DTO back with setDTO.
						MeterRead_DTO mtrReadDto=metrId.getEntity().getDTO();
						mtrReadDto.setCanUseOnBill(Bool.FALSE);
						metrId.getEntity().setDTO(mtrReadDto);					
			
						}
						// Cancellation is started with reason MASS and then completed, both dated
						// with the batch process date.
						latestBillSeg.initiateCancel(getProcessDateTime().getDate(),new BillCancelReason_Id("MASS").getEntity());
						latestBillSeg.cancel(getProcessDateTime().getDate());
					logger.info("<<<<<<<<<Meter read Unchecked>>>>>>>");
				}
				updateStatus("C","PROCESSED COMPLETE",bill_Id.getIdValue());
				return true;
			}
			return true;

		}

		/**
		 * Returns the bill's segments with their end dates, newest first (orderBy -1). It only
		 * matches a bill whose billStatus is 'C' and whose offCycleBillGeneratorId is blank; any
		 * other bill yields an empty list and is skipped by executeWorkUnit.
		 */
		private List<QueryResultRow> getBillBsegDetails(Bill_Id billId) {
			Query<QueryResultRow> caseQuery = createQuery(
					" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bseg.billId=:billID and bill.offCycleBillGeneratorId=' ' and bill.billStatus='C' ");
			caseQuery.bindId("billID", billId);
			caseQuery.addResult("endDate", "bseg.endDate");
			caseQuery.addResult("billSeg", "bseg");
			caseQuery.orderBy("endDate", -1);
			return caseQuery.list();
		}

		/**
		 * Finds the bill's frozen financial transactions of type 'AD'. For each one, the sibling
		 * ID is taken as the adjustment ID and the parent ID as its type. Only types LPC or
		 * CM_TCS, compared without regard to case, are cancelled, with reason INAD. Other
		 * adjustments are loaded but left as they are.
		 */
		private void cancelCreateAdustmentId(String billId) {
			logger.info("***--- Start Of getAdustmentId ---***");

			final StringBuilder queryBuilder = new StringBuilder("");
			queryBuilder.append("from FinancialTransaction ft where ft.isFrozen = 'Y' and ft.billId = :billId "
					+ "and ft.financialTransactionType = 'AD' "
					);

			final Query<FinancialTransaction> query = createQuery(queryBuilder
					.toString());
			query.bindId("billId", new Bill_Id(billId));

			final List<FinancialTransaction> ftList = query.list();

			final Iterator<FinancialTransaction> ftIterate = ftList.iterator();

			while (ftIterate.hasNext()) {
				final FinancialTransaction ft = ftIterate.next();

				final String adjId = ft.getSiblingId().trim();
				

				logger.info(("***--- Adjustment Id to be Canceled ---***")
						+ adjId);

				final String adjType = ft.getParentId().trim();

				logger.info("adjustment type is " + adjType);
				ft.getCurrentAmount().getAmount().toString();

				final Adjustment adjNode = new Adjustment_Id(adjId)
						.getEntity();

				if (adjType.equalsIgnoreCase("LPC")
						|| adjType.equalsIgnoreCase("CM_TCS")) {
					logger.info("***---"
							+ "Canceling Adjustment with The Id Value" + " ---***"
							+ adjId);
					adjNode.cancel(new AdjustmentCancelReason_Id(
							"INAD").getEntity());
				}
			}

			logger.info("***--- End Of getAdustmentId ---***");

		}

		/**
		 * Status and remark are written into the SQL text, while the process date and bill ID are
		 * bound. For example, ('C', 'PROCESSED COMPLETE', '1234') sets STATUS='C',
		 * ERROR_DESC='PROCESSED COMPLETE' and RUN_DATE on row 1234. The statement is closed after
		 * the update.
		 */
		private void updateStatus(String status, String remark, String billId) {
			StringBuilder sb=new StringBuilder("UPDATE CM_CANCEL_BILL SET ");
			sb.append(" STATUS='").append(status).append("' ,");
			sb.append(" ERROR_DESC='").append(remark).append("' ,");
			sb.append(" RUN_DATE = :sysdate");
			sb.append(" WHERE BILL_ID = :billId");
			PreparedStatement pstmt=createPreparedStatement(sb.toString());	
			pstmt.bindDateTime("sysdate", getProcessDateTime());
			pstmt.bindString("billId", billId, "BILL_ID");
			pstmt.executeUpdate();
			pstmt.close();
					
		}


	}
}
