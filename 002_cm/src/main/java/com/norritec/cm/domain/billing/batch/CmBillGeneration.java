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
import com.norritec.cm.domain.billing.common.CmCommonUtilsBilling_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;


public class CmBillGeneration extends CmBillGeneration_Gen
{
	public static class Worker extends CmBillGeneration_Gen.CmBillGenerationWorker_Gen 
	{
		// Create ExecutionStrategy to commit after each work unit
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() 
		{
			// Committing after each work unit means one binder's bills and status updates are kept
			// even if a later binder fails.
			return new CommitEveryUnitStrategy(this);
		}
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException 
		{
			logger.info("CmBillGeneration@executeWorkUnitDetailedResult Cmchkpradt Id: "+unit.getPrimaryId());
			
			Cmchkpradt_Id cmchkpradtId = (Cmchkpradt_Id) unit.getPrimaryId();
			Cmchkpradt cmchkpradt = cmchkpradtId.getEntity();
			Date windowStartDate = cmchkpradt.getWindowStartDate();
			logger.info("CmBillGeneration@executeWorkUnitDetailedResult windowStartDate: "+windowStartDate);
			Date windowEndDate = cmchkpradt.getWindowEndDate();
			logger.info("CmBillGeneration@executeWorkUnitDetailedResult windowEndDate: "+windowEndDate);
			
			boolean BILL_GEN_ERR=false;
			// Records in status PEND and GNER are both picked up, so records that failed earlier
			// are generated again.
			List<CmChkPradtRd> cmChkPradtRdList = cmCommonUtilsBilling.getEligibleBills(cmchkpradt, "PEND", "GNER");
			Account account = null;
			Bill bill = null;
			List<BillSegment> billSegmentList = new ArrayList<BillSegment>();
			
			BillCycleSchedule billCycleSchedule = null;
			BillGenerationData billGenData=null;
			Query<BillSegment> getBillSegments = null;
			Date billDate = null;
	        		        
			startChanges();
			for(CmChkPradtRd cmChkPradtRd :	cmChkPradtRdList) {

				account = cmChkPradtRd.getAccount();
				bill = null;
				logger.info("CmBillGeneration@executeWorkUnitDetailedResult account  id: "+account.getId().getIdValue());
				try {
				  
					// A binder still in BILL_GEN_ERR is being retried, so the pending segments and
					// bill from the earlier attempt are deleted before a new bill is generated for
					// this record.
					if(cmchkpradt.getBinderStatus().value().trim().equalsIgnoreCase(BinderStatusLookup.constants.BILL_GEN_ERR.value().trim())) {
					    CmBillDeletion_Impl cmBillDeletion = new CmBillDeletion_Impl();
					    cmBillDeletion.deletePendingBillSegmentAndBills(cmChkPradtRd.getBillId());	
					}
					
			          /* Read Meter Read id assigned to record and check if it is a valid meter read id. If it is valid, retrieve the bill 
			           * action date (Meter read date time)*/
			        MeterRead_Id meterRead_Id = new MeterRead_Id(cmChkPradtRd.getMeterReadId().trim());
			        // If the meter read cannot be found, a warning is raised and the account
			        // is skipped.
			        if(notNull(meterRead_Id.getEntity())){
			          billDate =meterRead_Id.getEntity().getReadDateTime().getDate();
			        }else{
			          logger.info("CmBillGeneration@executeWorkUnitDetailedResult : Invalid Entity MeterRead :"+cmChkPradtRd.getMeterReadId().trim());
			          addWarning(MessageRepository.invalidEntity("MeterRead : "+cmChkPradtRd.getMeterReadId().trim()));
			          continue;
			        }                    
			        // The schedule is keyed by the binder's bill cycle and window start date; its
			        // accounting date becomes the bill's accounting date.
			        billCycleSchedule = new BillCycleSchedule_Id(cmchkpradt.getBillCycle(), cmchkpradt.getWindowStartDate()).getEntity();
					billGenData = new BillGenerationData_Impl();//CreateBillGenData
					billGenData.setAccountingDate(billCycleSchedule.getAccountingDate());
					billGenData.setAreEstimatesAllowed(Bool.TRUE);
					billGenData.setWindowStartDate(windowStartDate);//getStartDate
					billGenData.setWindowEndDate(windowEndDate);//getEndDate
					
					billGenData.setHasBillingOption(Bool.TRUE);					
					
					// The meter read date is the bill's cutoff date.
					billGenData.setCutoffDate(billDate);
					
					bill = account.generateAndFreezeBill(billGenData);//Generate and Freeze BILL
					
					logger.info("CmBillGeneration@executeWorkUnitDetailedResult bill id: "+bill.getId().getIdValue());
					// A bill without segments is marked GNER and warned about, but this branch
					// alone does not set the binder error flag.
					if(cmCommonUtilsBilling.isGhostBill(bill))
					{
					  // Update the record in Table	
					  cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"GNER", bill);// update the status of the record as GNER 
					  logger.info("CmBillGeneration@executeWorkUnitDetailedResult GHOST BILL: Bill Segment ID does not exist against BILL Id."); 
					  // create a warning for the account
					  addWarning(MessageRepository.ghostBill(account.getId().getIdValue().toString()));
					  continue;
					}
					
					//Find bill segments that are neither freezable nor frozen
					getBillSegments = createQuery(" from BillSegment bseg WHERE bseg.billId = :bilId and bseg.billSegmentStatus not in (:bsegSts, :bsegStsFrzn)");
					getBillSegments.bindId("bilId", (StringId) bill.getId());
					getBillSegments.bindLookup("bsegSts",BillSegmentStatusLookup.constants.FREEZABLE);
					getBillSegments.bindLookup("bsegStsFrzn",BillSegmentStatusLookup.constants.FROZEN);
					billSegmentList = getBillSegments.list();
					
					logger.info("CmBillGeneration@executeWorkUnitDetailedResult billSegmentList size: "+billSegmentList.size());
					//Mark Bill Record as GNER
					if (billSegmentList.size() > 0) {
						BILL_GEN_ERR = true;
						
						
						// get the bill of the segment
						// extract the account and pre_chk_id
						// compare the account and pre_chk_id of msg and of our object that has the bill generated.
						// if they match, set the record status as error and add a warning
						BillSegment billSegment = (BillSegment)billSegmentList.get(0);
						 
						// retrieve the bill id on bill segment and get its entity.
						Bill bil = billSegment.getBillId().getEntity();
						            
						// retrieve the account from the bill.
						Account acct =bil.getAccount();
						
						// Only the first such segment is checked. The record is marked GNER only
						// when that segment's bill belongs to this account and this record belongs
						// to the current binder. IDs are compared trimmed and case-insensitively.
						if(acct.getId().getIdValue().trim().equalsIgnoreCase(account.getId().getIdValue().trim()) && cmChkPradtRd.getId().getPreChkIDId().getIdValue().trim().equalsIgnoreCase(cmchkpradtId.getIdValue().trim())) {
							
							// this will update the status of the record to GNER in table.								
							cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"GNER", bill);// update the status of the record as GNER 
							logger.info("CmBillGeneration@executeWorkUnitDetailedResult (if)Updated successfully in CmChkPradtRd table with GNER Status.");
							// create a warning for the account
							addWarning(MessageRepository.getCmException(account.getId().getIdValue().toString()));
						}
						
						
					} else {
						
						cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"GN", bill);
						logger.info("CmBillGeneration@executeWorkUnitDetailedResult (else)Updated successfully  in CmChkPradtRd table with GN Status.");
					}
				} catch (Exception e) {
					// A failure for one account is caught so the remaining accounts of the binder
					// are still processed. It still flags the binder as failed.
					BILL_GEN_ERR =true;
					cmCommonUtilsBilling.updateBillStatus(cmChkPradtRd,"GNER", bill);// update the status of the record as GNER 
					logger.info("CmBillGeneration@executeWorkUnitDetailedResult Error: "+e.getMessage());	
					// On any exception, report the account in a warning.
					addWarning(MessageRepository.getCmException(account.getId().getIdValue().toString()));  // pass the account as a parameter to the message.
				}
			}			

			logger.info("CmBillGeneration@executeWorkUnitDetailedResult BILL_GEN_ERR: "+BILL_GEN_ERR);
			if(BILL_GEN_ERR) {
				
				/*Check the bypass flag before updating the status of the Cmchkpradt:
					 if it is set to 'Y' then
					 	update the Binder_Status to BILL_PEND
					 ELSE
					 	update the Binder_Status to BILL_GEN_ERR*/
				if(getParameters().getByPassForBinder().trim().equalsIgnoreCase("Y"))
					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt, BinderStatusLookup.constants.BILL_PEND);										
				else
					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt, BinderStatusLookup.constants.BILL_GEN_ERR);
				logger.info("CmBillGeneration@executeWorkUnitDetailedResult (if)Updated successfully in cmchkpradt table.");
			} else {
				
				cmCommonUtilsBilling.updateBinderStatus(cmchkpradt, BinderStatusLookup.constants.BILL_PEND); 	 
				logger.info("CmBillGeneration@executeWorkUnitDetailedResult (else)Updated successfully in cmchkpradt table.");
			}
			
			// All deletions, bills and status updates made since startChanges are saved here, then
			// committed by the strategy above.
			saveChanges();
		
			logger.info("CmBillGeneration@executeWorkUnitDetailedResult Cmchkpradt Id "+cmchkpradtId+" executed successfully");
			return super.executeWorkUnitDetailedResult(unit);
		}
		/**
		 * The To Do raised for a failed unit carries the binder's ID.
		 */
		public ToDoProperties createToDoProperties(ThreadWorkUnit unit) 
		{
			Cmchkpradt_Id cmchkpradtId = (Cmchkpradt_Id) unit.getPrimaryId();
			ToDoProperties toDoProperties = new ToDoProperties(cmchkpradtId);
			toDoProperties.setPRE_CHK_ID(cmchkpradtId.getIdValue());		
			return toDoProperties;
		}	
				
	}		
	private static final Logger logger = LoggerFactory.getLogger(CmBillGeneration.class);
	/**
	 * A single helper instance is shared by getJobWork and every worker thread.
	 */
	private static final CmCommonUtilsBilling_Impl cmCommonUtilsBilling = new CmCommonUtilsBilling_Impl();
	
	/**
	 * Optional run parameters. An unset binder stays null and unset strings stay empty, and
	 * validateParams receives them in that state.
	 */
	BillCycle binder = null;
	String sdo = "";
	String binderLevel = "";
	String sdoLevel = "";
	// Override getJobWork() method.
	public JobWork getJobWork() 
	{						
		logger.info("CmBillGeneration@getJobWork inside Start Time :"+getSystemDateTime());
		if(!isNull(getParameters().getBinder())) {
			binder = getParameters().getBinder();
		}
		if(!isNull(getParameters().getSdo())) {
			sdo = getParameters().getSdo().trim();
		}
		if(!isNull(getParameters().getBinderLevel())) {
			binderLevel = getParameters().getBinderLevel().trim();
		}
		if(!isNull(getParameters().getSdoLevel())) {
			sdoLevel = getParameters().getSdoLevel().trim();
		}
		/*Validate the parameters entered for the batch on submission. 
		If parameters are valid then get the list of records with:
			binder status, business date, binder, sdo, binder level and sdo level.*/
		Query<Cmchkpradt> getBillSentBinderDetail = null;
		
			// Without a process date the current system date is used. A date later than today is
			// rejected.
			Date businessDate1 = isNull(getParameters().getProcessDate()) ?
					getSystemDateTime().getDate() : getParameters().getProcessDate();
			if(businessDate1.isAfter(getSystemDateTime().getDate())){
			  addError(MessageRepository.invalidBusinessDate());
			}else if(cmCommonUtilsBilling.validateParams(binder, sdo, binderLevel, sdoLevel)){
			    // Binders in BILL_SEND are generated for the first time, and binders in
			    // BILL_GEN_ERR are retried.
			    getBillSentBinderDetail = cmCommonUtilsBilling.getBinderList(businessDate1,BinderStatusLookup.constants.BILL_GEN_ERR, 
                BinderStatusLookup.constants.BILL_SEND, binder, sdo, binderLevel, sdoLevel,null,null);
			}
		logger.info("getBillSentBinderDetail list size : "+getBillSentBinderDetail.listSize());
		//If there are no records in list then report an error
		if(getBillSentBinderDetail.listSize()==0) {			
			addError(MessageRepository.noRecord());			
		}
		// Each selected binder record becomes one work unit, and its ID is the primary ID read by
		// the worker.
		return createJobWorkForEntityQuery(getBillSentBinderDetail);
	}
	
	public Class<Worker> getThreadWorkerClass() {
	    return Worker.class;
	  }
	
}
