/*
 * Generates and freezes a bill for each spot billing machine header of one CIS division. A header
 * is selected when it was uploaded on the process date and has a pending bill detail joined to an
 * in-progress meter header. getJobWork resolves the date and division from the job parameters,
 * builds the header query and hands it to the framework, which passes each matching header id to a
 * Worker thread. The worker bills the header's account as of the header's own bill date and writes
 * the new bill id back onto the header, where the completion jobs read it.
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
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This batch program is used to generate the bills for the Spot billing machine
 * for the CIS division passed as batch input.
 */

public class CmAlternateBillingForSBM11 extends CmAlternateBillingForSBM11_Gen {

	/**
	 * Static, so the job and its nested Worker log through the same logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmAlternateBillingForSBM11.class);
	
	@Override
	public JobWork getJobWork() {	
		logger.info("creating units...");
		
		Date billDate=null;	
		// Without a process date parameter the system date is used, so a run with no date selects
		// headers uploaded today.
		billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate():getParameters().getProcessDate();	
		String cisDivision= getParameters().getCisDivision();
		
		// The submitted division is trimmed before the lookup, so padding around the parameter
		// value does not change which division is found.
		CisDivision cisDiv = new CisDivision_Id(cisDivision.trim()).getEntity();
		if(isNull(cisDiv))
			addError(MessageRepository.invalidCisDivision(cisDivision));	

		
		
		// The window covers the whole bill date, from its midnight inclusive up to the next
		// day's midnight exclusive.
		DateTime fromBillDateTime=new DateTime(billDate, new Time(0,0,0));
		DateTime toBillDateTime=new DateTime(billDate.addDays(1), new Time(0,0,0));
		
		// SBM headers of the division uploaded on the bill date with pending bill details and in-progress meters
		Query<Account> qry = createQuery("from CmSbmHdr sbmhdr " +
					" where exists " +
					" (select sbmbilldtl.id " +
					"  from CmSbmBillDtl sbmbilldtl, CmSbmMtrHdr sbmmtrhdr " +
					"  where sbmbilldtl.id=sbmmtrhdr.id.sbmBill " +
					"  and sbmbilldtl.statusSbmFlag=:sbmbillStatus " +
					"  and sbmmtrhdr.statusSbmFlag=:sbmMeterStatus " +
					"  and sbmhdr.id=sbmbilldtl.id " +	
					"  ) and sbmhdr.uploadDateTime>=:fromBillDateTime and sbmhdr.uploadDateTime<:toBillDateTime" +
					" and sbmhdr.division=:cisDivision");
		// Each bind name must match a named placeholder in the query text. The status pair means
		// the bill detail must be PENDING while its joined meter header is IN_PROGRESS.
		qry.bindDateTime("fromBillDateTime", fromBillDateTime);
		qry.bindDateTime("toBillDateTime", toBillDateTime);		
		qry.bindLookup("sbmMeterStatus", StatusOfSbmBillLookup.constants.IN_PROGRESS);
		qry.bindLookup("sbmbillStatus", StatusOfSbmBillLookup.constants.PENDING);
		// The division is bound through the found entity's id rather than the raw parameter
		// string.
		qry.bindId("cisDivision",(StringId) cisDiv.getId());
		qry.listSize();
		
		// Each header the query returns becomes one work unit whose primary id is the header id,
		// which executeWorkUnit casts back to CmSbmHdr_Id.
		return createJobWorkForEntityQuery(qry);
	}

	public Class<Worker> getThreadWorkerClass()
	{
		return Worker.class;
	}

	public static class Worker extends CmAlternateBillingForSBM11_Gen.CmAlternateBillingForSBM11Worker_Gen
	{
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commit timing is left to the framework's standard strategy; executeWorkUnit never
			// commits on its own.
			return new StandardCommitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)throws ThreadAbortedException, RunAbortedException {			
			
			logger.info("**Inside Worker Class...");
			
			CmSbmHdr_Id sbmId=(CmSbmHdr_Id) unit.getPrimaryId();						
			CmSbmHdr sbm=sbmId.getEntity();			
			// The header holds the account id as text, and it is trimmed before building the id so
			// padded values still resolve the account.
			Account account=new Account_Id(sbm.getAccountId().trim()).getEntity();			
			Date billDate = null;			
			Bill bill=null;
			
			// The bill date comes from the header's bill date time, not from the job's process
			// date, so a header uploaded on day D but dated earlier is billed as of that earlier
			// date.
			billDate = sbm.getBillDateTime().getDate();
			logger.info("decided Bill Date: "+ billDate.toString());		    
			
			BillGenerationData billGenData = new BillGenerationData_Impl();
			//Frozen Bill Generation.
			billGenData.setAccountingDate(billDate);
			// Accounting date and cutoff date are both the header's bill date and estimates are
			// refused, so the generated bill is cut off at that date.
			billGenData.setAreEstimatesAllowed(Bool.FALSE);
			billGenData.setHasBillingOption(Bool.TRUE);
			billGenData.setCutoffDate(billDate);
			// generateAndFreezeBill returns the bill it created, and its id is the value stored on
			// the header below.
			bill=account.generateAndFreezeBill(billGenData);		
			logger.info("Generated Bill is : " +bill.getId());
			logger.info(bill.getId().toString().trim() + " adding to SBM Hdr " +sbmId);
			// The header is updated through its DTO: read it, set the trimmed bill id, then pass
			// it back with setDTO so the entity takes the change.
			CmSbmHdr_DTO sbmHdr_dto=sbm.getDTO();
			sbmHdr_dto.setCcbBillId(bill.getId().getIdValue().trim());
			sbm.setDTO(sbmHdr_dto);
			logger.info("Adding CCB Bill Id to SBM Hdr Finished");			
			// The unit always reports success once it reaches here; no path in this method returns
			// false.
			return true;
		}
	}
}
