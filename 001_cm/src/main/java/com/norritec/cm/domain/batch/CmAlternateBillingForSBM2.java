/*
 * Completes the bills recorded on spot billing machine headers uploaded on the process date that
 * have a pending bill detail joined to an in-progress meter header. No division condition is
 * applied, so headers of every division qualify. getJobWork builds the header query and the
 * framework hands each header id to a Worker thread. The worker reads the CCB bill id stored on
 * the header and adds a warning when it is blank. Otherwise it completes the bill as of the
 * header's bill date, unless the bill is not found or is already complete.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This batch program completes the Spot billing machine bills whose CCB bill ids
 * are stored on the SBM headers, when those bills are not yet complete.
 */


public class CmAlternateBillingForSBM2 extends CmAlternateBillingForSBM2_Gen{

	
	private static final Logger logger = LoggerFactory.getLogger(CmAlternateBillingForSBM2.class);

	
	@Override
	public JobWork getJobWork() {
		Date billDate=null;	
		// With no process date parameter the system date is used instead.
		billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate():getParameters().getProcessDate();	

		DateTime fromBillDateTime=new DateTime(billDate, new Time(0,0,0));
		// The day runs from 00:00:00 inclusive up to the next day's 00:00:00 exclusive, so every
		// header uploaded on the day is selected.
		DateTime toBillDateTime=new DateTime(billDate.addDays(1), new Time(0,0,0));

		// This is the same selection as the division-specific jobs, minus the division condition.
		Query<Account> qry = createQuery("from CmSbmHdr sbmhdr " +
				" where exists " +
				" (select sbmbilldtl.id " +
				"  from CmSbmBillDtl sbmbilldtl, CmSbmMtrHdr sbmmtrhdr " +
				"  where sbmbilldtl.id=sbmmtrhdr.id.sbmBill " +
				"  and sbmbilldtl.statusSbmFlag=:sbmbillStatus " +
				"  and sbmmtrhdr.statusSbmFlag=:sbmMeterStatus " +
				"  and sbmhdr.id=sbmbilldtl.id " +	
				"  ) and sbmhdr.uploadDateTime>=:fromBillDateTime and sbmhdr.uploadDateTime<:toBillDateTime");
		qry.bindDateTime("fromBillDateTime", fromBillDateTime);
		qry.bindDateTime("toBillDateTime", toBillDateTime);		
		qry.bindLookup("sbmMeterStatus", StatusOfSbmBillLookup.constants.IN_PROGRESS);
		qry.bindLookup("sbmbillStatus", StatusOfSbmBillLookup.constants.PENDING);
		
		// One work unit is created per selected header, keyed by the header id that the worker
		// casts back.
		return createJobWorkForEntityQuery(qry);
	}

	public Class<Worker> getThreadWorkerClass()
	{
		return Worker.class;
	}

	public static class Worker extends CmAlternateBillingForSBM2_Gen.CmAlternateBillingForSBM2Worker_Gen
	{
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)throws ThreadAbortedException, RunAbortedException {			

			logger.info("**Inside Worker Class...");
			// Each call re-reads the header through getEntity on this id; the header itself is
			// never modified by this job.
			CmSbmHdr_Id sbmBillId=(CmSbmHdr_Id) unit.getPrimaryId();
			logger.info("SBM header CCB Bill Id is :**"  + sbmBillId.getEntity().getCcbBillId() + "*******");
			
			// A null id and an id made only of blanks are both treated as no bill, and the unit
			// then only adds a warning.
			if(isNull(sbmBillId.getEntity().getCcbBillId()) || sbmBillId.getEntity().getCcbBillId().trim().equals("")){	
				logger.info("No CCB Bill Id Generated For: "+ sbmBillId);
				addWarning(MessageRepository.SbmInvalidBillId());
			}
			else{

				Bill_Id bill = new Bill_Id(sbmBillId.getEntity().getCcbBillId().trim());
				// Bill ids that find no bill, and bills already complete, are skipped without any
				// message. This keeps a rerun from completing the same bill again.
				if (!isNull(bill.getEntity()) && !bill.getEntity().getBillStatus().isComplete()) {
					logger.info("Start freezing Bill of Bill Id : " + bill.getIdValue().trim());
					Date billDate = null;			
					BillCompletionInputData billComInputData = null;
					// The completion date is the header's bill date, the same date the generation
					// job uses as accounting and cutoff date.
					billDate = sbmBillId.getEntity().getBillDateTime().getDate();
					billComInputData = new BillCompletionInputData_Impl();

					//Frozen Bill Generation.complete
					billComInputData.setBillDate(billDate);
					BillCompletionOutputData billCompletionOutputData;
					// complete returns outcome flags that are only logged, so a bill left in error
					// or skipped does not fail the unit.
					billCompletionOutputData=bill.getEntity().complete(billComInputData);
					logger.info("getIsBillComplete: " +  billCompletionOutputData.getIsBillComplete());
					logger.info("getIsBillInError: " +  billCompletionOutputData.getIsBillInError());
					logger.info("getSkipBill: " + billCompletionOutputData.getSkipBill());
					logger.info("created Frozen Bill.");
				}
			}
			// Every branch, including the warning branch and the skipped bill, ends here with
			// success.
			return true;
		}
	}
}
