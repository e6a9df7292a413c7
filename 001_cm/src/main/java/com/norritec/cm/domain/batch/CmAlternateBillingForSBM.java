/*
 * Bills spot-billing uploads. getJobWork picks headers uploaded on one day that have a pending
 * bill detail linked to an in-progress meter header, one unit per header. Each worker generates
 * and freezes a bill for the header's account as of the header's own bill date, then writes the
 * new bill id back onto the header.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAlternateBillingForSBM extends CmAlternateBillingForSBM_Gen {

	private static final Logger logger = LoggerFactory.getLogger( CmAlternateBillingForSBM.class );
	
	public CmAlternateBillingForSBM() {
	}

	public JobWork getJobWork() {
		logger.info("creating units...");
		
		// Falls back to the system date when no process date is submitted.
		Date billDate = isNull(getParameters().getProcessDate())? getSystemDateTime().getDate():getParameters().getProcessDate();
		// The window runs from 00:00:00 of that date inclusive up to the next day's 00:00:00
		// exclusive, so every upload of the day is included.
		DateTime fromBillDateTime = new DateTime(billDate, new Time(0, 0, 0) );
		// Example: with a process date of day D, headers uploaded from D 00:00:00 up to but not
		// including D+1 00:00:00 qualify.
		DateTime toBillDateTime = new DateTime(billDate.addDays(1), new Time(0, 0, 0) );
		
		// The query returns CmSbmHdr rows even though it is typed as Query<Account>, and the
		// worker casts each unit's id to CmSbmHdr_Id.
		Query<Account> qry =createQuery("from CmSbmHdr sbmhdr " +
			 				 " where exists  (select sbmbilldtl.id " +
			 				 "  from CmSbmBillDtl sbmbilldtl, CmSbmMtrHdr sbmmtrhdr " +
			 				 "  where sbmbilldtl.id=sbmmtrhdr.id.sbmBill " +
			 				 "  and sbmbilldtl.statusSbmFlag=:sbmbillStatus " +
			 				 "  and sbmmtrhdr.statusSbmFlag=:sbmMeterStatus " +
			 				 "  and sbmhdr.id=sbmbilldtl.id " + 
			 				 "  ) and sbmhdr.uploadDateTime>=:fromBillDateTime and sbmhdr.uploadDateTime<:toBillDateTime" );
		
		qry.bindDateTime("fromBillDateTime", fromBillDateTime);
		qry.bindDateTime("toBillDateTime", toBillDateTime);
		qry.bindLookup("sbmMeterStatus", StatusOfSbmBillLookup.constants.IN_PROGRESS);
		qry.bindLookup("sbmbillStatus", StatusOfSbmBillLookup.constants.PENDING);
		qry.listSize();
		// Creates one work unit per header the query returns.
		return createJobWorkForEntityQuery(qry);
	}

	public Class<CmAlternateBillingForSBM.Worker> getThreadWorkerClass() {
		return CmAlternateBillingForSBM.Worker.class;
	}

	public static class Worker extends CmAlternateBillingForSBM_Gen.CmAlternateBillingForSBMWorker_Gen {

		public Worker() {
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}
		
		@Override
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException,
        		RunAbortedException {
			logger.info("**Inside Worker Class...");
			CmSbmHdr_Id sbmId = (CmSbmHdr_Id)unit.getPrimaryId();
			CmSbmHdr sbm = sbmId.getEntity();
			
			// The account id stored on the header is trimmed before lookup.
			Account account = new Account_Id(sbm.getAccountId().trim()).getEntity();
			
			// The bill date comes from the header's bill date-time, not from the process date used
			// to select the header.
			Date billDate = sbm.getBillDateTime().getDate();
			logger.info("decided Bill Date: "+billDate.toString());
			
			//Generate Bill
			BillGenerationData billGenData = new BillGenerationData_Impl();
			// Accounting and cutoff dates are both the header's bill date; estimates are not
			// allowed.
			billGenData.setAccountingDate( billDate);
			billGenData.setAreEstimatesAllowed( Bool.FALSE);
			billGenData.setHasBillingOption( Bool.TRUE );
			billGenData.setCutoffDate( billDate );
		
			Bill bill = account.generateAndFreezeBill(billGenData);
			logger.info("Generated Bill is : "+bill.getId());
		
			logger.info(bill.getId().toString().trim()+" adding to SBM Hdr "+sbmId);
			// The id is set on a DTO copy and written back through setDTO; changing the DTO alone
			// does not update the header.
			CmSbmHdr_DTO sbmHdr_dto = sbm.getDTO();
			sbmHdr_dto.setCcbBillId( bill.getId().getIdValue().trim() );
			sbm.setDTO(sbmHdr_dto);
			logger.info("Adding CCB Bill Id to SBM Hdr Finished");
			// Always returns true; errors surface only as exceptions from bill generation or the
			// update.
			return true;
		}
	}
}
