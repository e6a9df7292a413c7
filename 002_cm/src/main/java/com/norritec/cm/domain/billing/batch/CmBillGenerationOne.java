package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.billing.businessComp.CmBillDeletion_Impl;
import com.norritec.cm.domain.billing.common.CmCommonUtilsBillingOne_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.bussComp.CmSBMCommonBusinessComp_Impl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * CmBillGenerationOne Batch Class
 *
 */
public class CmBillGenerationOne extends CmBillGenerationOne_Gen {
	
	/**
	 * Static, so the nested static Worker logs through the same logger as the job.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmBillGenerationOne.class);
	/**
	 * One shared utility instance serves both getJobWork and every Worker call, for validation,
	 * header and row lookup, ghost detection and status writes.
	 */
	private static final CmCommonUtilsBillingOne_Impl cmCommonUtilsBilling = new CmCommonUtilsBillingOne_Impl(); 
	
	/**
	 * Filters filled by getJobWork and passed to validateParams and getBinderList; the strings
	 * stay empty when the matching parameter is absent.
	 */
	BillCycle binder = null;
	String sdo = "";
	String binderLevel = "";
	String sdoLevel = "";

	public JobWork getJobWork() {
		logger.info("CmBillGenerationOne@getJobWork inside Start Time :" + this.getSystemDateTime());		
		// Only the binder assignment is guarded here; the three checks below run whether or not a
		// binder was given.
		if (!isNull(getParameters().getBinder()))
	         binder=getParameters().getBinder();		
			if(!isNull(getParameters().getSdo()))
				 sdo=getParameters().getSdo().trim();
			if(!isNull(getParameters().getBinderLevel())) 
				 binderLevel=getParameters().getBinderLevel().trim();
			if(!isNull(getParameters().getSdoLevel()))
				 sdoLevel=getParameters().getSdoLevel().trim();
		// Never assigned, so getBinderList always receives null for this option.
		String notEligibleOption= null;	
		
		Query<Cmchkpradt> getBillSentBinderDetail= null;
		List<CmChkPradtRd> cmChkPradtRdList;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// With no process date, today's system date is used; a process date of yesterday is kept
		// as is.
		Date businessDate = isNull(getParameters().getProcessDate()) ? this.getSystemDateTime().getDate() :  getParameters().getProcessDate();

		// A future business date only records an error and builds no header query.
		if (businessDate.isAfter(this.getSystemDateTime().getDate()))
			addError(MessageRepository.invalidBusinessDate());
		else if (cmCommonUtilsBilling.validateParams(binder, sdo, binderLevel, sdoLevel)) {
			getBillSentBinderDetail= cmCommonUtilsBilling.getBinderList(businessDate, 
					BinderStatusLookup.constants.LPSC_BINDER_SUCCESS, 
					BinderStatusLookup.constants.BILL_GEN_ERR, binder,
					sdo, binderLevel, sdoLevel, null, notEligibleOption);
		}
		logger.info("getBillSentBinderDetail list size : " );

		if (getBillSentBinderDetail.listSize() != 0) {
			cmChkPradtRdList = null;
			for (Cmchkpradt cmchkpradt : getBillSentBinderDetail.list()) {
				// GNER is also the status the Worker writes on failure and the status that makes
				// it delete pending bills before regenerating.
				cmChkPradtRdList = cmCommonUtilsBilling.getEligibleBills(cmchkpradt, "LPSS", "GNER");

				if (cmChkPradtRdList.size() != 0) {
					for (CmChkPradtRd cmChkPradtRd : cmChkPradtRdList) {
						// Each bill generation is a separate unit of work
						ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
						// The reading row id becomes the primary id; executeWorkUnitDetailedResult
						// casts it back to CmChkPradtRd_Id.
						threadWorkUnit.setPrimaryId(cmChkPradtRd.getId());
						threadWorkUnitList.add(threadWorkUnit);
					} // end for(CmChkPradtRd
				} // end if(cmChkPradtRdList.size()
				else {
					// Each header without eligible rows adds its own error, so two empty headers
					// give two errors, and the loop moves on to the next header.
					addError(MessageRepository.noRecord());	
					continue;
				}
			} // end for(cmchkpradt
		} // end if(getBillSentBinderDetail.listSize()
		else
			addError(MessageRepository.noRecord());	
		
		logger.info("threadWorkUnitList list size : " + threadWorkUnitList.size());
		// An empty list still goes to the framework, so the job runs with zero units rather than
		// failing here.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
		
	/**
	 * The framework creates this worker class to run each unit produced by getJobWork.
	 */
	public Class<Worker> getThreadWorkerClass() {		
		return Worker.class;
	}	

	/*
	 * The worker class provides a method for processing individual units of work.
	 * Additional methods may also be added, as necessary.
	 */
	public static class Worker extends CmBillGenerationOneWorker_Gen {

		/**
		 * Going by the strategy's name, each unit commits on its own, so one row's outcome stands
		 * apart from other rows.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Returns the base class result in every handled path; failures inside the try become a
		 * GNER status and a warning instead of an exception.
		 */
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult CmChkPradtRd_Id: " + unit.getPrimaryId());
			CmChkPradtRd_Id cmChkPradtRdId = null;
			cmChkPradtRdId =  (CmChkPradtRd_Id) unit.getPrimaryId();
			// The header id is embedded in the row id, so no separate lookup key is needed.
			Cmchkpradt_Id cmchkpradtId = cmChkPradtRdId.getPreChkIDId();
			Cmchkpradt cmchkpradt = cmchkpradtId.getEntity();	
			CmSbmHdr_Id sbmId = null;
			// Both window dates go into the bill generation data; the start date also keys the
			// bill cycle schedule lookup.
			Date windowStartDatee= cmchkpradt.getWindowStartDate();
			logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult windowStartDatee: " + windowStartDatee );
			Date windowEndDate= cmchkpradt.getWindowEndDate();
			logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult windowEndDate: " + windowEndDate );
			// Set true on a bad segment or a caught exception, but only logged.
			boolean BILL_GEN_ERR= false;
			Account account = null;
			Bill bill = null;
			List<BillSegment> billSegmentList = new ArrayList<>();
			BillCycleSchedule billCycleSchedule = null;
			BillGenerationData billGenData = null;
			Query<BillSegment> getBillSegments = null;

			Date billDate = null;

			// Opens the change set that saveChanges closes after both the success path and the
			// catch block.
			startChanges();
			CmChkPradtRd cmChkPradtRd = cmChkPradtRdId.getEntity();
			
			account = cmChkPradtRd.getAccount();
			CmSBMCommonBusinessComp_Impl sbmCommon = new CmSBMCommonBusinessComp_Impl();
			// TRUE routes the unit through the SBM path (bill date from the SBM header, SBM
			// records updated); FALSE routes it through the meter read. This call and the account
			// fetch sit outside the try, so their failures skip the GNER handling.
			Boolean checkAccount = sbmCommon.checkSBMBinderOnAccountID(account.getId());
			
			logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult account  id : " + account.getId().getIdValue());

			try {

				// A previous run failed for this record: drop its pending bills first
				if (cmChkPradtRd.getBillStatus().trim().equalsIgnoreCase("GNER")) {
					new CmBillDeletion_Impl().deletePendingBillsofAccounts(account);
				}
				
				MeterRead_Id meterRead_Id = null;

				// Built only for non-SBM accounts; for SBM accounts it stays null and is not
				// dereferenced, because the check at the meter read branch tests checkAccount
				// first.
				if (checkAccount.equals(Boolean.FALSE)) {
					meterRead_Id = new MeterRead_Id(cmChkPradtRd.getMeterReadId().trim());
				}
				
				// The schedule is keyed by the header's bill cycle and window start date.
				billCycleSchedule = new BillCycleSchedule_Id(cmchkpradt.getBillCycle(), cmchkpradt.getWindowStartDate()).getEntity();
				billGenData = new BillGenerationData_Impl();
				
				// Without a schedule no bill is built; the row gets GNER with a null bill and a
				// warning.
				if (isNull(billCycleSchedule)) {
					logger.info("billCycleSchedule is null ");

					cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "GNER", bill, cmchkpradt);
					addWarning(MessageRepository.getBillCycleScheduleException());
				} else if (checkAccount.equals(Boolean.FALSE) && isNull(meterRead_Id.getEntity())) {
					logger.info("CmBillGeneration@executeWorkUnitDetailedResult : Invalid Entity MeterRead :"
							+ cmChkPradtRd.getMeterReadId().trim());

					cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "GNER", bill, cmchkpradt);
					addWarning(MessageRepository.invalidEntity("MeterRead : " + cmChkPradtRd.getMeterReadId().trim()));
				} else {

					// Cutoff date comes from the SBM bill header or from the meter read
					if (checkAccount.equals(Boolean.TRUE)) {
						sbmId = sbmCommon.getSbmBill(account.getId(), cmchkpradtId);
						CmSbmHdr cmSbmHdr = sbmId.getEntity();
						billDate = cmSbmHdr.getSbmBillDttm().getDate();
					} else {
						MeterRead meterRead = meterRead_Id.getEntity();
						billDate = meterRead.getReadDateTime().getDate();
					}

					// Accounting date comes from the schedule; estimates and the billing option
					// are both switched on for every generated bill.
					billGenData.setAccountingDate(billCycleSchedule.getAccountingDate());
					billGenData.setAreEstimatesAllowed(Bool.TRUE);
					billGenData.setWindowStartDate(windowStartDatee);
					billGenData.setWindowEndDate(windowEndDate);
					billGenData.setHasBillingOption(Bool.TRUE);
					billGenData.setCutoffDate(billDate);
					// The returned bill drives the ghost check, the segment query and every later
					// status update.
					bill = account.generateAndFreezeBill(billGenData);

					logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult bill id: " + bill.getId().getIdValue());

					// A ghost bill keeps its GNER status: the GN update after the segment check below
					// is skipped for it.
					boolean ghostBill = cmCommonUtilsBilling.isGhostBill(bill);
					// For a ghost bill, SBM records get E and the row gets GNER; the GN branch
					// below is skipped through the ghostBill test.
					if (ghostBill) {
						
						if (checkAccount.equals(Boolean.TRUE)) {
							sbmCommon.updateSBMBillId(cmchkpradt, "E", bill);
							sbmCommon.updateSBMBillDetailId("E", sbmId.getEntity().getId().getIdValue());
						} 
						
						cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "GNER", bill, cmchkpradt);
						logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult GHOST BILL: Bill Segment ID does not exist against BILL Id.");
						addWarning(MessageRepository.ghostBill(account.getId().getIdValue().toString()));
					}
					
					// Segments neither freezable nor frozen mean the bill generation failed
					getBillSegments = createQuery(" from BillSegment bseg "
									+ "WHERE bseg.billId = :bilId and bseg.billSegmentStatus not in (:bsegSts, :bsegStsFrzn)");
					getBillSegments.bindId("bilId", (StringId) bill.getId());
					getBillSegments.bindLookup("bsegSts", BillSegmentStatusLookup.constants.FREEZABLE);
					getBillSegments.bindLookup("bsegStsFrzn", BillSegmentStatusLookup.constants.FROZEN);
					billSegmentList = getBillSegments.list();
					logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult billSegmentList size: " + billSegmentList.size());
					
					// Only the first returned segment is inspected. GNER is written only when its
					// bill's account matches this account and the row's pre-check id matches the
					// header id.
					if (billSegmentList.size() > 0) {
						BILL_GEN_ERR =true;
						BillSegment billSegment = (BillSegment) billSegmentList.get(0);
						Account acct = billSegment.getBillId().getEntity().getAccount();
						
						if (acct.getId().getIdValue().trim().equalsIgnoreCase(account.getId().getIdValue().trim())) {
							
							if (cmChkPradtRd.getId().getPreChkIDId().getIdValue().trim().equalsIgnoreCase(cmchkpradtId.getIdValue().trim())) {
								
								if (checkAccount.equals(Boolean.TRUE)) {
									sbmCommon.updateSBMBillId(cmchkpradt, "E", bill);
									sbmCommon.updateSBMBillDetailId("E", sbmId.getEntity().getId().getIdValue());
								}
								
								cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "GNER", bill, cmchkpradt);
								logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult (if)Updated successfully in CmChkPradtRd table with GNER Status.");
								addWarning(MessageRepository.getCmException(account.getId().getIdValue().toString()));
							}
						}
					} // If billSegmentList.size() not found
					else if (!ghostBill) {
						
						if (checkAccount.equals(Boolean.TRUE)) {
							sbmCommon.updateSBMBillId(cmchkpradt, "I", bill);
							sbmCommon.updateSBMBillDetailId("I", sbmId.getEntity().getId().getIdValue());
						} 
						
						cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "GN", bill, cmchkpradt);
						logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult (else)Updated successfully  in CmChkPradtRd table with GN Status.");
					}
				}

			} // Main try
			catch (Exception e) {
				BILL_GEN_ERR =true;

				if (checkAccount.equals(Boolean.TRUE)) {
					sbmCommon.updateSBMBillIdNew(cmchkpradt, "E", bill, account);
					sbmCommon.updateSBMBillDetailId("E", sbmId.getEntity().getId().getIdValue());
				} 

				cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "GNER", bill, cmchkpradt);
				logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult Error: "	+ e.getMessage());
				addWarning(MessageRepository.getCmException(account.getId().getIdValue().toString()));
			}
			logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult BILL_GEN_ERR: "+BILL_GEN_ERR);

			// Persists whichever status the paths above wrote, whether generation succeeded or was
			// caught failing.
			saveChanges();
			logger.info("CmBillGenerationOne@executeWorkUnitDetailedResult Cmchkpradt Id "+cmchkpradtId+" executed successfully");
			return super.executeWorkUnitDetailedResult(unit);
		}
		
		/**
		 * Wraps the unit's primary id as the To Do drill key and uses its id value as the
		 * PRE_CHK_ID sort key.
		 */
		public ToDoProperties createToDoProperties(ThreadWorkUnit unit) {
			Cmchkpradt_Id cmchkpradtId = (Cmchkpradt_Id) unit.getPrimaryId();
			ToDoProperties toDoProperties = new ToDoProperties(cmchkpradtId);
			toDoProperties.setPRE_CHK_ID(cmchkpradtId.getIdValue());
			return toDoProperties;
		}
	}
}
