/*
 * Runs a batch job that completes generated bills one binder at a time. getJobWork reads the
 * binder, SDO and level parameters into fields, checks the process date, and queries binders
 * through cmCommonUtilsBilling by status. Each binder row found becomes one work unit. For each
 * unit the Worker completes every bill linked to that binder that is still in GN or COME status,
 * marks each row COM or COME, and then sets the binder to BILL_COMP or BILL_COM_ERR depending on
 * whether any bill failed.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.billing.common.CmCommonUtilsBilling_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmBillCompletion extends CmBillCompletion_Gen {
	
	
	/**
	 * Static logger shared by the job and its Worker.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmBillCompletion.class);
	public static class Worker extends CmBillCompletionWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits per work unit, so each binder's bill and status updates are committed on
			// their own.
			return new CommitEveryUnitStrategy(this);
		}
				
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(
				ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("CmBillCompletion@executeWorkUnitDetailedResult Cmchkpradt Id: "+ unit.getPrimaryId());
			
			// The primary id is a Cmchkpradt_Id because getJobWork builds the work from a
			// Cmchkpradt query.
			Cmchkpradt_Id cmchkpradtId  = (Cmchkpradt_Id)unit.getPrimaryId();
			Cmchkpradt cmchkpradt = cmchkpradtId.getEntity();
			// The binder's issue date is used as the bill date for every bill completed in this
			// unit.
			Date issueDate = cmchkpradt.getIssueDate();
			// Becomes true once any bill in the binder fails or ends in a status other than "C";
			// it decides the binder status after the loop.
			Boolean BILL_COM_ERR = false;
			
			List<CmChkPradtRd> cmChkPradtRdList =null;
			// Only rows in GN or COME are picked, so rows already set to COM are skipped on a
			// rerun and rows that failed before are tried again.
			Query<CmChkPradtRd> getEligibleBills = createQuery("from CmChkPradtRd ccprd where ccprd.id.preChkID=:prechk  and ccprd.billStatus in ('GN','COME')");
				getEligibleBills.bindId("prechk",cmchkpradtId);
				
			
		    cmChkPradtRdList = (List<CmChkPradtRd>) getEligibleBills.list();
		    Bill_Id billId = null;
		    Bill bill = null;
		    
		    BillCompletionInputData billComInputData = null;
		    
		    for (CmChkPradtRd cmChkPradtRd : cmChkPradtRdList) {
		    	try{
				    billId = (Bill_Id)cmChkPradtRd.getBillId();
				    bill = billId.getEntity();
				    // A fresh input object is built for each bill, carrying only the bill date.
				    billComInputData = new BillCompletionInputData_Impl();
				    billComInputData.setBillDate(issueDate);
				    bill.complete(billComInputData);
				    Account account = cmChkPradtRd.getAccount();
					// Compares the status code trimmed and case-insensitively with "C" to tell a
					// completed bill from one that is not.
					if(bill.getBillStatus().getLookupValue().getId().getFieldValue().toString().trim().equalsIgnoreCase("C")){
						// A row is written only when the bill's account matches the row's account
						// and the row belongs to this binder; if either check fails, nothing is
						// written and the flag is left as it was.
						if(bill.getAccount().getId().getIdValue().trim().equalsIgnoreCase(account.getId().getIdValue().trim())
								&& cmChkPradtRd.getId().getPreChkIDId().getIdValue().trim().equalsIgnoreCase(cmchkpradtId.getIdValue().trim())){
							cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"COM",bill);
							logger.info("CmBillCompletion@executeWorkUnitDetailedResult (if)Updated successfully in CmChkPradtRd table with Bill Status COM.");
						}
					}else{
						// A bill that is not in "C" is marked COME, flags the binder and adds a
						// warning carrying the bill's account id.
						if(bill.getAccount().getId().getIdValue().trim().equalsIgnoreCase(account.getId().getIdValue().trim()) 
						&& cmChkPradtRd.getId().getPreChkIDId().getIdValue().trim().equalsIgnoreCase(cmchkpradtId.getIdValue().trim())){
							BILL_COM_ERR = true;
							cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"COME",bill);
							logger.info("CmBillCompletion@executeWorkUnitDetailedResult (if)Updated successfully in CmChkPradtRd table with bill status COME.");
							this.addWarning(MessageRepository.getCmException(bill.getAccount().getId().getIdValue().toString()));
						}
					}
					}catch(Exception e){
						BILL_COM_ERR = true;
						cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"COME",bill);
						logger.info("CmBillCompletion@executeWorkUnitDetailedResult (if) Updated successfully in CmChkPradtRd table with bill status COME.");
						this.addWarning(MessageRepository.getCmException(bill.getAccount().getId().getIdValue().toString()));
					}		    
			}
		    // For example, three rows with one COME gives BILL_COM_ERR, while an empty row list
		    // leaves the flag false and gives BILL_COMP.
		    if(BILL_COM_ERR ){
		    	cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,BinderStatusLookup.constants.BILL_COM_ERR);
			    logger.info("CmBillCompletion@executeWorkUnitDetailedResult (if)Updated successfully in cmchkpradt table.");
		    }else{
		    	cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,BinderStatusLookup.constants.BILL_COMP);
			    logger.info("CmBillCompletion@executeWorkUnitDetailedResult (if)Updated successfully in cmchkpradt table.");
		    }
		    	    
			return super.executeWorkUnitDetailedResult(unit);
		}

		
		
		/**
		 * The To Do properties carry the binder id as PRE_CHK_ID.
		 */
		public CmBillCompletionWorker_Gen.ToDoProperties createToDoProperties(
				ThreadWorkUnit unit) {
			Cmchkpradt_Id cmchkpradtId = (Cmchkpradt_Id)unit.getPrimaryId();
			CmBillCompletionWorker_Gen.ToDoProperties toDoProperties = new CmBillCompletionWorker_Gen.ToDoProperties(cmchkpradtId);
			toDoProperties.setPRE_CHK_ID(cmchkpradtId.getIdValue());
			return toDoProperties;
		}
		
		/**
		 * Points a bill, and for a master service agreement also its frozen top-level bill
		 * segment, at the binder's bill cycle schedule, then returns true.
		 */
		public boolean updateBillCycleCode(final Bill bill,Cmchkpradt cmchkpradt){
			
			 
			 // The schedule key is the binder's bill cycle together with its window start date.
			 BillCycleSchedule_Id billCycleSchedule_Id = new BillCycleSchedule_Id(cmchkpradt.getBillCycle(),cmchkpradt.getWindowStartDate());
			 Bill_DTO bill_DTO = bill.getDTO();
			 bill_DTO.setBillCycleScheduleId(billCycleSchedule_Id);
			 bill.setDTO(bill_DTO);
			 // The bill change is saved before the segment is looked up and changed.
			 this.saveChanges();
			 
			 CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
			 ServiceAgreement_Id serviceAgreement_Id = cmCommonUtilsPreAdt.getEligibleSA(bill.getAccount().getId());
			 if(cmCommonUtilsPreAdt.isMasterServiceAgreement(serviceAgreement_Id)){
				 Query<BillSegment> bsegQuery = null;
				 BillSegment billSegment = null;
				 // Only frozen segments of that service agreement with an empty master segment id
				 // match, and only the first row is updated.
				 bsegQuery = this.createQuery("from BillSegment bseg WHERE bseg.serviceAgreement = :saId and bseg.billSegmentStatus = :bsegSts and masterBillSegmentId=''");
				 bsegQuery.bindId("saId", (StringId) serviceAgreement_Id);
				 bsegQuery.bindLookup("bsegSts", BillSegmentStatusLookup.constants.FROZEN);
				 billSegment = bsegQuery.firstRow();
				 BillSegment_DTO billSegment_DTO = billSegment.getDTO();
				 billSegment_DTO.setBillCycleScheduleId(billCycleSchedule_Id);
				 billSegment.setDTO(billSegment_DTO);
				 this.saveChanges();
			 } 
		 return true;
		 }
		
	}
	

	/**
	 * One static helper instance used by getJobWork and by every Worker.
	 */
	private static final CmCommonUtilsBilling_Impl cmCommonUtilsBilling  = new CmCommonUtilsBilling_Impl();
	/**
	 * Filled from job parameters in getJobWork; when a parameter is absent the field keeps its
	 * default of null or an empty string.
	 */
	BillCycle binder = null;
	String sdo = "";
	String binderLevel = "";
	String sdoLevel = "";
	@Override
    public JobWork getJobWork() {
		
		Query<Cmchkpradt> getBillSentBinderDetail = null;
		Date businessDate = null; 
		
		if(!isNull(getParameters().getBinder())) {
			this.binder=getParameters().getBinder();
		}
		if(!isNull(getParameters().getSdo())) {
			this.sdo=getParameters().getSdo().trim();
		}
		
		if(!isNull(getParameters().getBinderLevel())) {
			this.binderLevel=getParameters().getBinderLevel().trim();
		}
		
		if(!isNull(getParameters().getSdoLevel())) {
			this.sdoLevel=getParameters().getSdoLevel().trim();
		}
		
		// The process date parameter falls back to today's system date when it is not supplied.
		businessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
		
		// A process date later than today is rejected with an error.
		if (businessDate.isAfter(this.getSystemDateTime().getDate())) {
			addError(MessageRepository.invalidBusinessDate());
		} else {
			
			// The binder search runs only if cmCommonUtilsBilling accepts the binder, SDO and
			// level combination.
			if (cmCommonUtilsBilling.validateParams(this.binder, this.sdo, this.binderLevel, this.sdoLevel)) {
				
				// The bypass flag "Y" adds BILL_GEN_ERR as an extra status to the search; any
				// other value passes null in that slot.
				if(getParameters().getByPassForBinder().trim().equalsIgnoreCase("Y")){
					getBillSentBinderDetail = cmCommonUtilsBilling.getBinderList(businessDate,
				    		BinderStatusLookup.constants.BILL_PEND, 
				    		BinderStatusLookup.constants.BILL_COM_ERR,
				    		binder, sdo, binderLevel, sdoLevel,
				    		BinderStatusLookup.constants.BILL_GEN_ERR, 
				    		getParameters().getByPassForBinder().trim());
				}else{
				getBillSentBinderDetail = cmCommonUtilsBilling.getBinderList(businessDate,
			    		BinderStatusLookup.constants.BILL_PEND, 
			    		BinderStatusLookup.constants.BILL_COM_ERR,
			    		binder, sdo, binderLevel, sdoLevel, null, 
			    		getParameters().getByPassForBinder().trim());
				}		
				
			}
		}
		
		logger.info("CmBillCompletion@getJobWork getBillSentBinderDetail list size : "+getBillSentBinderDetail.listSize());
		
		// Finding no binders is reported as an error.
		if(getBillSentBinderDetail.listSize() == 0){
			addError(MessageRepository.noRecord());
		}
		// Each binder row returned by the query becomes one work unit handled by Worker.
		return createJobWorkForEntityQuery(getBillSentBinderDetail);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		// The Worker class above is the one run for each thread.
		return Worker.class;
	}

}
