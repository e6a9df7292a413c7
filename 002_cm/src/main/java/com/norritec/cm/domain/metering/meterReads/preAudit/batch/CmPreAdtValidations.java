/*
 * Defines a batch job that selects pre-audit check records and then validates the meter reads
 * under each record on worker threads. getJobWork reads the four soft parameters and checks them
 * through CmCommonUtilsPreAdt.validateInput. It then fetches the check ids in "PASS" state for the
 * business date, or for the system date when there is none, and turns each id into one
 * ThreadWorkUnit. For each unit, the nested worker lists the binder's pre-auditable reads,
 * compares each current read with the previous one, and writes PASSED or FAILED for each read
 * through the same helper. Any failing read makes the worker set the binder status to PR_PEND at
 * the end of that unit.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class CmPreAdtValidations extends CmPreAdtValidations_Gen {
	
	/**
	 * Shared by the job and by its nested static worker class, which logs through it as well.
	 */
	private final static Logger logger = LoggerFactory
	.getLogger(CmPreAdtValidations.class);
	
	
	/**
	 * Every path returns a JobWork. When the parameters or the lookup fail, the list is empty and
	 * an error is added instead of throwing, so the run ends with zero units.
	 */
	public JobWork getJobWork() {	
	    logger.info("--- Start in getJobWork()--@version 1.7 ---" ); 	
		// SDOLevel and BinderLevel are required parameters and are trimmed directly, while SDO and
		// Binder below may be absent.
		String sdoLevel   = getParameters().getSDOLevel().trim();
		String binderLevel = getParameters().getBinderLevel().trim();
		String sdo = "";
		String binder = "";
		
	    // An optional value is used only when it is neither blank nor empty. Otherwise it stays as
	    // the empty string, and that is what validateInput and the lookup receive.
	    if (!isBlankOrNull(getParameters().getSDO()) && (!isEmptyOrNull(getParameters().getSDO()))){
	    	sdo = getParameters().getSDO().trim();
	    }
	    else{
	    	logger.info("*** SDO has no value assigned ***");
	    	
	    }
	    if (!isBlankOrNull(getParameters().getBinder()) && (!isEmptyOrNull(getParameters().getBinder()))){
	    	binder = getParameters().getBinder().trim(); 
	    }
	    else{
	    	logger.info("*** BINDER has no value assigned  ***");
	    }
		 Date sysDate = getSystemDateTime().getDate();
		 // The process date is preferred for the lookup; the system date is used only when the
		 // process date is null.
		 Date businessDate = getProcessDateTime().getDate();
		 logger.info("---Start----Getting System date / Business date---------");
		 logger.info("*** system Date ***"+sysDate);
		 logger.info("*** business Date ***"+businessDate);
		 logger.info("---End----System date / Business date---------");
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// validateInput judges the combination of levels and values. A false result skips the
		// lookup entirely and goes to the error branch at the end.
		boolean validateFlag = commonUtilPreAdt.validateInput(sdoLevel,binderLevel,sdo,binder);
		logger.info("*** validateFlag ***"+validateFlag);	
		List<Cmchkpradt_Id> preAuditChkIdList;
		if(validateFlag){
				if(isNull(businessDate))				
				{
				  // Only check records in "PASS" state are selected, and each one becomes one work
				  // unit.
				  preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(sysDate, sdoLevel,binderLevel,sdo,binder,"PASS");		
				}
				else
				{
				  preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(businessDate, sdoLevel,binderLevel,sdo,binder,"PASS");		
				}
		    commonUtilPreAdt = null;
		    Cmchkpradt_Id id = null;
			// An empty result still returns a JobWork, with zero units, after the no-pass-binder
			// error is recorded.
			if(preAuditChkIdList.size()>0)
			{
				for (Iterator<Cmchkpradt_Id> main_iterator = preAuditChkIdList.iterator(); main_iterator.hasNext();) {
				    ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				    id = main_iterator.next();
				    // executeWorkUnit casts this primary id back to Cmchkpradt_Id, so the type
				    // stored here and the type cast there must stay in step.
				    threadWorkUnit.setPrimaryId(id);
				    threadWorkUnitList.add(threadWorkUnit);
				}
				logger.info("------End getJobWork() method--@version 1.7--------");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			}
			else
			{
				addError(MessageRepository.passBinderValidation()); 
				logger.info("*** There are no Pass binder existing ***");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			}
		  }
		else
		 {
		   addError(MessageRepository.softParmValidationFail());
		   logger.info("*** Primary SoftParameter validations fail ***--returing from getJobWork() method***");
		   logger.info("------End getJobWork() method--@version 1.7--------");
		   return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		 }
		
	}
	
	/**
	 * Tells the framework which class runs each ThreadWorkUnit produced by getJobWork.
	 */
	public Class<CmPreAdtValidationsWorker> getThreadWorkerClass() {
		return CmPreAdtValidationsWorker.class;
	}	
	
	/**
	 * Static, so the framework can create it without an outer job instance; it reaches the outer
	 * job only through the static logger.
	 */
	public static class CmPreAdtValidationsWorker extends CmPreAdtValidationsWorker_Gen {


	/**
	 * Each work unit, that is each check record, runs under a CommitEveryUnitStrategy bound to
	 * this worker.
	 */
	public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		
	

	/**
	 * Validates every pre-auditable read of one check record and returns true on every path that
	 * completes. Failures are recorded as read statuses and warnings, not as a false result.
	 */
	public boolean executeWorkUnit(ThreadWorkUnit unit)
								 throws ThreadAbortedException, RunAbortedException {			
	   logger.info("-----Start in executeWorkUnit()--@version 1.7 ***");
	   DateTime  sysDate 		  = this.getSystemDateTime();
	   DateTime  businessDate    = this.getProcessDateTime();
	  
	   
	   Cmchkpradt_Id id = (Cmchkpradt_Id) unit.getPrimaryId();
	   logger.info("--------Step 1: Getting PRE_CHK_ID-----");
	   logger.info("*** PreChkAdt_ID ***"+id.getIdValue());
	   // The binder id is the bill cycle code of the check record. It keys the binder detail
	   // lookup, the read list and the previous-read search.
	   String binderId = id.getEntity().getBillCycle().getId().getIdValue();
		 BillCycle_Id billCycle_Id				= new BillCycle_Id(binderId);
		 CmBinderDetail_Id cmBinderDetail_Id	= new CmBinderDetail_Id(billCycle_Id);
		 // Binder type decides whether the TOD check runs and which pass rule applies. It is
		 // compared with "AMR" case-sensitively, after trimming.
		 String binderType = cmBinderDetail_Id.getEntity().getBinderType().trim();
		 logger.info("*** BinderType ***"+binderType);
	   logger.info("--------Step 2: Getting corresponding Binder Id ( BillCycleCode ) using PRE_CHK_ID-----");

	   logger.info("*** BinderId /BillCycleCode ***"+id.getEntity().getBillCycle().getId().getIdValue());
	   CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
	   
	   // Starts true and is only ever set to false, so a single failing read makes the whole
	   // binder pending. With no reads it stays true.
	   boolean binderPreAdtPass = true;
	   String currentMeterReadRemark;
	   String todValidationOk = null;
	   String todReadValidationFailStatus;
	   
	   
	   // Each entry is a row holding an account, a meter configuration and a meter read id as
	   // text.
	   List<CmChkPradtRd_Id> rdList =  commonUtilPreAdt.getPreAuditableMtrReads(id,binderId);
	   if(rdList.size()>0)
	   {
	   for (CmChkPradtRd_Id rdId : rdList) {
		   Account_Id acctId 					  = rdId.getEntity().getAccount().getId();
		   MeterConfiguration_Id mtrConfigId    = rdId.getEntity().getMeterConfiguration().getId();
		   MeterRead_Id currentMrId   = new MeterRead_Id(rdId.getEntity().getMeterReadId().trim());
		   
		   // Looks up the earlier read for the same account, binder and meter configuration; null
		   // means there is nothing to compare against.
		   MeterRead_Id previousMrId  = commonUtilPreAdt.getPreviousMeterReadId(acctId,binderId,mtrConfigId);
		  
		   // A missing current read entity is checked first, so when both are missing the read
		   // fails as "INVALID METER READ ID" rather than "NoPreMrId". Either way, continue moves
		   // to the next read without running the other checks.
		   if(isNull(previousMrId) || isNull(currentMrId.getEntity()))
		   {
			   binderPreAdtPass = false;
			   if(isNull(currentMrId.getEntity()))
			   {       
				   commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,"INVALID METER READ ID");
				   logger.info("CmPreAdtValidations@executeWorkUnit : Invalid Entity MeterRead :"+currentMrId.getIdValue().trim());
				   addWarning(MessageRepository.invalidEntity("MeterRead : "+currentMrId.getIdValue().trim()));
			   }
			   else
			   {
				   commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,"NoPreMrId");
				   logger.info("*** No Previous Meter Read ID is available for this account ***"+acctId.getIdValue().trim());
				   addWarning(MessageRepository.noPreviousMrId(acctId.getIdValue().trim()));
			   }
			   continue;
		   }
		   else
		   {
			   // Both maps come from the same helper, so when the map is built from currentMrId,
			   // the keys "PreviousReadDttm" and "PreviousMeterReadRemark" give the current read's
			   // own date and remark.
			   Map<String,Object> previousReadingMap = commonUtilPreAdt.getRegisterReadValues(previousMrId);
			   BigDecimal previousKwhReading   	    = (BigDecimal) previousReadingMap.get("KWHReading"); 
			   BigDecimal previousKvahReading 	    = (BigDecimal) previousReadingMap.get("KVAHReading"); 
			   DateTime previousReadDttm       = (DateTime) previousReadingMap.get("PreviousReadDttm");
			   MeterReadRemark previousMeterReadRemark = (MeterReadRemark)previousReadingMap.get("PreviousMeterReadRemark");
			   Map<String,Object> currentReadingMap = commonUtilPreAdt.getRegisterReadValues(currentMrId);
			   BigDecimal currentKwhReading   	    = (BigDecimal) currentReadingMap.get("KWHReading");
			   // The current read's register ids are kept so that a failing reading can be tied to
			   // its KWH or KVAH register below.
			   RegisterRead_Id kwhRead_Id   	    = (RegisterRead_Id) currentReadingMap.get("RegKwhId");
			   BigDecimal currentKvahReading 	    = (BigDecimal) currentReadingMap.get("KVAHReading");
			   RegisterRead_Id kvahRead_Id   	    = (RegisterRead_Id) currentReadingMap.get("RegKvahId");  
			   DateTime currentReadDttm        = (DateTime) currentReadingMap.get("PreviousReadDttm");
			   MeterReadRemark currMReadRemark = (MeterReadRemark)currentReadingMap.get("PreviousMeterReadRemark");
			   currentMeterReadRemark 			= null;
			   
			   Map <String,String> dtCrtValidationMap;
			   Map <String,String> remarksValidationMap;
			   Map <String,String> readingValidationMap;
			   Map <String,String> amrTodValidationMap;
				 String remarkValidationPassStatus;
				 String remarkValidationFailStatus;
				 String dtCrtValidationPassStatus;
				 String dtCrtValidationFailStatus;
				 String readValidationPassStatus;
				 String readValidationFailStatus;
				 String unitOfMeasure; 
				 String todReadValue;
				 String uom;
			   logger.info("*** previousKwhReading ***"+previousKwhReading);
			   logger.info("*** previousKvahReading ***"+previousKvahReading);
			   logger.info("*** currentKwhReading ***"+currentKwhReading);
			   logger.info("*** currentKvahReading ***"+currentKvahReading);
			   
			   // The value checks run only when the current read carries a remark. Otherwise the
			   // read fails as "NoCurrMtrReadRemark" and a warning is added.
			   if(!isNull(currMReadRemark))
			   {
				   currentMeterReadRemark = (currMReadRemark.fetchIdMeterReaderRemark().getId().getIdValue()).trim();
				   MeterRead mrEntity = currentMrId.getEntity();
				   mrEntity.getMeterConfiguration().getMeter().getMeterStatus();
				  // The TOD result feeds only the AMR pass rule further down; for other binder
				  // types todValidationOk is not consulted.
				  if(binderType.equals("AMR"))
				  {
					  //--- TOD METER VALIDATION---------  
					  		amrTodValidationMap = commonUtilPreAdt.amrTodRegReadValidations(currentMrId,previousMrId,rdId);
		                    todValidationOk       = amrTodValidationMap.get("PASS");
		                    todReadValidationFailStatus  = amrTodValidationMap.get("FAILD");
		                    unitOfMeasure = amrTodValidationMap.get("UOM");
		                    todReadValue = amrTodValidationMap.get("TOD");
		                    
		                }
					 
					
					//--- CURRENT PREVIOUS REMARK VALIDATION
					  remarksValidationMap = commonUtilPreAdt.currentPreviousRemarksValidations(currentMrId,currentMeterReadRemark);
		   			  remarkValidationPassStatus = remarksValidationMap.get("PASS");
					  remarkValidationFailStatus = remarksValidationMap.get("FAILD");
					  logger.info("*** remarkValidationPassStatus ***"+remarkValidationPassStatus);
		       		  logger.info("*** remarkValidationFailStatus ***"+remarkValidationFailStatus);
		       		  // Each helper map signals success with a non-null "PASS" entry and gives the
		       		  // reason under "FAILD". The remark, date and reading checks all run even
		       		  // after an earlier one has failed, so one read can receive more than one
		       		  // FAILED update.
		       		  if(isNull(remarkValidationPassStatus))
		       		  {      
		       			 binderPreAdtPass = false;
		       			 commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,remarkValidationFailStatus);
		       		  }
		       		 
					// --- VALIDATING DATE OF CREATION----
		       		 
		       		   dtCrtValidationMap = commonUtilPreAdt.getDateCheck(binderId, sysDate,acctId,currentReadDttm, currentMrId.getEntity());
		       		   dtCrtValidationPassStatus = dtCrtValidationMap.get("PASS");
		       		   dtCrtValidationFailStatus = dtCrtValidationMap.get("FAILD");  
		       		   if(isNull(dtCrtValidationPassStatus))
		       		   { System.out.println();
		       			 binderPreAdtPass = false;
		       			 commonUtilPreAdt.updatePreAdtReadWithDtCrt(rdId,PreAuditStatusLookup.constants.FAILED,dtCrtValidationFailStatus);
		       		   }
		       		   
		       		   //--- CURRENT PREVIOUS READ VALIDATION
		       		  	readingValidationMap = commonUtilPreAdt.currentPreviousReadsValidations(currentMrId,currentKwhReading, currentKvahReading, previousKwhReading,previousKvahReading,currentMeterReadRemark);
                        readValidationPassStatus =  readingValidationMap.get("PASS");
		   			  	System.out.println();
		                readValidationFailStatus =  readingValidationMap.get("FAILD");
		   			  	uom = readingValidationMap.get("UOM");
		   			  	
		   			  logger.info("*** readValidationPassStatus ***"+readValidationPassStatus);
		   			  logger.info("*** readValidationFailStatus ***"+readValidationFailStatus);
		   			  logger.info("*** UOM ***"+uom);
		   			  // There are four outcomes: a reading failure without a unit, a failure tied
		   			  // to a unit, an AMR pass that needs all four checks, and a non-AMR pass that
		   			  // needs three. Example: for a non-AMR read whose remark check fails but
		   			  // whose reading check passes, no branch matches, so only the FAILED update
		   			  // from the remark check is written.
		   			  if(isNull(readValidationPassStatus) && isNull(uom))
		   			  {
		   				  binderPreAdtPass = false;
			   			  commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,readValidationFailStatus);
			   			  addWarning(MessageRepository.readValidationFail(acctId.getIdValue().trim(),readValidationFailStatus));
		   			  }
		   			  else if(isNull(readValidationPassStatus) && !isNull(uom))
		   			  {
		   				  binderPreAdtPass = false;
		   				// The unit is matched case-insensitively. A unit other than KWH or KVAH
		   				// writes no status here, but it still clears the binder flag and adds the
		   				// warning.
		   				if("KWH".equalsIgnoreCase(uom))
		   				{
		                   commonUtilPreAdt.updatePreAdtReadWithUom(rdId,PreAuditStatusLookup.constants.FAILED,readValidationFailStatus,uom,kwhRead_Id);              
		   				}
		   				else if("KVAH".equalsIgnoreCase(uom))
		   				{
		   			      commonUtilPreAdt.updatePreAdtReadWithUom(rdId,PreAuditStatusLookup.constants.FAILED,readValidationFailStatus,uom,kvahRead_Id);
		   				}
		   			  addWarning(MessageRepository.readValidationFail(acctId.getIdValue().trim(),readValidationFailStatus));
		   			  }
		   			  else if(binderType.equals("AMR") && notNull(readValidationPassStatus) && notNull(remarkValidationPassStatus) && notNull(dtCrtValidationPassStatus) && notNull(todValidationOk)) 
		   			  {
		   				// Reached only when the reading, remark, date and TOD checks all returned
		   				// a pass value.
		   				commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.PASSED,readValidationPassStatus);
		   				logger.info("--- Meter Reading Validation Status--->PASS ---");
		   			  }	 
		   			  else if(notNull(readValidationPassStatus) && notNull(remarkValidationPassStatus) && notNull(dtCrtValidationPassStatus) && (!binderType.equals("AMR")))
		   			  {
		   				// For non-AMR binders the TOD check is not part of the pass rule.
		   				commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.PASSED,readValidationPassStatus);
		   				logger.info("--- Meter Reading Validation Status--->PASS ---");
		   			  }	 
			   } //remark != NULL
			   else
			   {
				   binderPreAdtPass = false;
				   commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,"NoCurrMtrReadRemark");
				   logger.info("*** Current Meter read remark is not available for this account ***"+acctId.getIdValue().trim());
				   addWarning(MessageRepository.noCurrentMtrReadRMK(acctId.getIdValue().trim()));
			   }
			
		     }
		   }//For end
	   }//size !=0 end
	   else
	   {
		   // With no reads there is only a warning; the pass flag stays true, so the binder status
		   // is left unchanged.
		   addWarning(MessageRepository.noMeterReadsAvailable(binderId));
		   System.out.println();
		   logger.info("*** No pre auditable meter reads are available for this binder in RD table ***binderId is***" +id);
	   }
   
      // Runs once per unit after all reads, so the binder is marked PR_PEND once however many
      // reads failed. When every read passes, no binder status is written here.
      if( binderPreAdtPass == false)
      {
    	  commonUtilPreAdt.populateBinderStatus(id,BinderStatusLookup.constants.PR_PEND);
      } 
	return true;
 }

	
 
  }
} //Class
