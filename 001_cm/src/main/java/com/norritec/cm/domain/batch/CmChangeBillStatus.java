/*
 * Selects pending bills created up to a process date and, one bill per work unit, either completes
 * each bill or deletes it with its segments. The job builds the bill query and the worker
 * processes each bill id, committing after every unit. A bill with exactly one non-error segment
 * is completed; a bill with one error segment, several segments or no segments is deleted.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmChangeBillStatus extends CmChangeBillStatus_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmChangeBillStatus.class);

	public CmChangeBillStatus() {
		super();
	}

	/**
	 * Define and return the worker class.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Selects pending bills created on or before the process date (system date if not given).
	 */
	public JobWork getJobWork() {
		logger.info("***Inside getJobWork");
		Date billDate=null;
		// With no process date given, the system date is used, so a scheduled run covers bills
		// created up to today.
		if(isNull(getParameters().getProcessDate())){
			billDate= getSystemDateTime().getDate();
		}else{
			billDate=getParameters().getProcessDate();
		}
		Query<Bill> query = createQuery("from  Bill bill  where bill.billStatus=:bsts  and bill.creationDateTime<:creDtTm ");
		query.bindLookup("bsts",BillStatusLookup.constants.PENDING);
		// The bound is the day after the process date and the comparison is strict, so for process
		// date D every bill created at any time on D is included.
		query.bindDate("creDtTm",billDate.addDays(1));
		// The count only feeds the log message; an empty result still returns normal job work.
		long listSize = query.listSize();
		if(listSize>0){
			logger.info("***pending bills found in system: "+listSize);
		}
		
		return createJobWorkForEntityQuery(query);
	}

	/**
	 * Main worker class.
	 */
	public static class Worker extends CmChangeBillStatus_Gen.CmChangeBillStatusWorker_Gen {

		public Worker() {
			super();
		}

		/**
		 * Commit after every work unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Completes a pending bill with a single valid segment; otherwise deletes its segments and the bill.
		 * Credit note bills are skipped.
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("inside executeWorkUnit");
			Bill_Id billId = (Bill_Id)unit.getPrimaryId();
			Bill bill = billId.getEntity();
			BillSegment bsg=null;
			logger.info("Bill Id : "+bill.getId());
			// A blank credit-note source id is treated like null.
			if(bill.getCrNoteFromBillId()==null || bill.getCrNoteFromBillId().toString().trim().equals("")){
				Query bsegQ = createQuery("from BillSegment bs where bs.billId=:billId");
				bsegQ.bindId("billId", bill.getId());
				List<BillSegment> bsegList	= bsegQ.list();
				if(bsegList.size()>0){
					int cnt=0;
					for(BillSegment bseg : bsegList){
						// This test does not change inside the loop, so a single-segment bill
						// always takes this branch on its only pass.
						if(bsegList.size()==1){
							if(bseg.getBillSegmentStatus().isError()){
								bseg.delete(Bool.TRUE);
								bill.delete();
							}else{
								// Completion uses the account's bill cycle and the bill's creation
								// date as the bill date.
								BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
								billComInputData.setBillCycle(bill.getAccount().getBillCycleId().getEntity());
								billComInputData.setBillDate(bill.getCreationDateTime().getDate());
								bill.complete(billComInputData);
							}
							
						}else{
							// Both branches delete the segment and count it. With three segments,
							// cnt reaches 1, 2 and 3, and the bill is deleted only on the third
							// pass.
							if(bseg.getBillSegmentStatus().isError()){
								bseg.delete(Bool.TRUE);
								cnt++;
								if(cnt==bsegList.size()){
									bill.delete();
								}
							}else{
								bseg.delete(Bool.TRUE);
								cnt++;
								if(cnt==bsegList.size()){
									bill.delete();
								}
							}
						}
								
					}
				}else{
					// A pending bill with no segments is deleted outright.
					bill.delete();
				}
				logger.info("Frozed/Deleted Bill.");
			}
			// Returns true for every bill, including skipped credit-note bills.
			return true;
		}

	}
}
