package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdtNew2;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The batch selects pending pre-audit meter reads and gives each one to a worker, which sets that
 * read's pre-audit status and reason.
 */
public class CmPreAuditBatchTwoNewOpt extends
        CmPreAuditBatchTwoNewOpt_Gen {
	private final static Logger logger = LoggerFactory
			.getLogger(CmPreAuditBatchTwoNewOpt.class);

List<CmChkPradtRd_Id> rdList = null;


@Override
public JobWork getJobWork() {
	Set<StringId> preAuditCriteriaCdAll=new HashSet<>();	
	
	Date[]  rspDateRange =(Date[]) null;
	Map<String,Integer> countMap = new HashMap<>();
	   
	logger.info("--- Start in getJobWork()--@version 1.7 ---");

	// Input Parameters values 
	String sdoLevel =  getParameters().getSDOLevel().trim();
	String binderLevel =  getParameters().getBinderLevel().trim();
	String sdo="";
	String binder = "";
	// The SDO stays an empty string when no value is supplied.
	if(!isBlankOrNull(getParameters().getSDO()) && !isEmptyOrNull(getParameters().getSDO()))
	{
		 sdo =  getParameters().getSDO().trim();
	}
	else
	{
		logger.info("*** SDO has no value assigned ***");
	}
	
	if(!isBlankOrNull(getParameters().getBinder()) && !isEmptyOrNull(getParameters().getBinder()))
	{
		 binder =  getParameters().getBinder().trim();
	}
	else
	{
		logger.info("*** BINDER has no value assigned  ***");
	}
	
	// current system date and time
	 Date sysDate = getSystemDateTime().getDate();
	 
	// current Business date 
	 Date businessDate=getProcessDateTime().getDate();
	 logger.info("---Start----Getting System date / Business date---------");
	 logger.info(new StringBuilder().append("*** system Date ***").append(sysDate).toString());
	 logger.info(new StringBuilder().append("*** business Date ***").append(businessDate).toString());	
	 logger.info("---End----System date / Business date---------");
		

	List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
	CmCommonUtilsPreAdtNew2 commonUtilPreAdt =new CmCommonUtilsPreAdtNew2();
		
	
	 // If validation fails, the run adds an error and returns a job with no work units, so the
	 // workers do nothing.
	 boolean validateFlag = commonUtilPreAdt.validateInput(sdoLevel, binderLevel, sdo,binder);
	 
	 logger.info(new StringBuilder().append("**** validateFlag ***").append(validateFlag).toString());
	 
	if(validateFlag)
	{		
		rdList = getPreAuditableMtrReads(sdoLevel,binderLevel,sdo,binder);
		Cmchkpradt_Id id = null;
		String binderID = null;
		ThreadWorkUnit threadWorkUnit = null;
		// getPreAuditableMtrReads always returns a list, so an empty result ends here with an
		// error and a job with no work units.
		if(rdList.size()>0)
		{
			Iterator<CmChkPradtRd_Id> mtrReadItr = rdList.iterator();
			while(mtrReadItr.hasNext())
        	{
				threadWorkUnit = new ThreadWorkUnit();
				// The primary id is the CmChkPradtRd_Id, and the worker casts it back to that
				// type.
				threadWorkUnit.setPrimaryId(mtrReadItr.next());

				threadWorkUnitList.add(threadWorkUnit);
			}//while ends
			
			logger.info("------End getJobWork() method--@version 1.7--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);	
		}
		else
		{
			addError(MessageRepository.passBinderValidation());
			logger.info("*** There are no Pass binder existing ***");
			//else no records are to be processed . so ending the Thread at this Point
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



@Override
public Class<Worker> getThreadWorkerClass() {
	return Worker.class;
}

// WORKER CLASS
public static class Worker extends
		CmPreAuditBatchTwoNewOpt_Gen.CmPreAuditBatchTwoNewOptWorker_Gen {

	@Override
	public ThreadExecutionStrategy createExecutionStrategy() {
		// Each meter read commits on its own, so a status written for one read is kept even if a
		// later unit fails.
		return new CommitEveryUnitStrategy(this);
	}
	

	/**
	 * This runs the pre-audit checks for one read and records the outcome as a status on the read
	 * row. It always returns true, so results are reported through statuses and warnings, not by
	 * failing the unit.
	 */
	public boolean executeWorkUnit(ThreadWorkUnit unit)
			throws ThreadAbortedException, RunAbortedException {
		logger.info("-----Start in executeWorkUnit()--@version 1.7 ***");	
		
		String [] mtrConfigTypeCd=null;
		
		
		DateTime sysDate= getSystemDateTime();		
		DateTime businessDtTm= getProcessDateTime();

		CmChkPradtRd_Id rdId= (CmChkPradtRd_Id) unit.getPrimaryId();
		logger.info("--------Step 1: Getting PRE_CHK_ID-----");
		logger.info(new StringBuilder().append("*** PreChkAdt_ID ***").append(rdId.getEntity().getMeterReadId().trim()).toString());

		
		String todValidationOk= null;
		// Remark Validations
		String remarkValidationPassStatus= null;
		String remarkValidationFailStatus= null;
		
		// Date Criteria
		String dtCrtValidationPassStatus= null;
		String dtCrtValidationFailStatus= null;
		
		//Reading Validations
		String readValidationPassStatus= null;
		String readValidationFailStatus= null;
		String previousMeterFaultyStatus = null;
		String uom = null;
		BigDecimal highValue = null;
		BigDecimal lowValue = null;
		
		
		// The bill cycle of the pre-audit read serves as the binder id for the date check and the
		// previous-read lookup.
		String binderId= rdId.getEntity().getBillCycle().getId().getIdValue();     	

		BillCycle_Id billCycle_Id = new BillCycle_Id(binderId);

		CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id(billCycle_Id);
		String binderType =  cmBinderDetail_Id.getEntity().getBinderType().trim();
		

		
		CmCommonUtilsPreAdtNew2 commonUtilPreAdt =new CmCommonUtilsPreAdtNew2();
		
			boolean binderPreAdtPass=true;
			// Reading the Meter Reads Details
			//Account Id
			Account_Id acctId  = rdId.getEntity().getAccount().getId();
			//Meter Configuration
			MeterConfiguration_Id mtrConfigId= rdId.getEntity().getMeterConfiguration().getId();
			MeterRead_Id currentMrId =  new MeterRead_Id(rdId.getEntity().getMeterReadId().trim());
			Date[] rspDateRange =(Date[]) null;
				
				// The eligible SA, the last-bill reading, the first-bill count and the previous
				// read are resolved before the meter status check, so they are computed even for
				// faulty meters.
				ServiceAgreement_Id saId = commonUtilPreAdt.getEligibleSA(acctId);
				//Step 9. Get last meter reading  information based on Meter Configuration Id
				CmCommonUtilsPreAdtNew2.MeterReadingInfo meterReadingInfoForLastBill = commonUtilPreAdt.getLastMeterReadDetails(mtrConfigId);
				//Step 10. Check for First Bill Flag
				int rowCountForFirstBill = commonUtilPreAdt.checkFirstBill(saId);
				
				//Step 11.1 Previous Meter Read Id
				MeterRead_Id previousMrId = commonUtilPreAdt.getPreviousMeterReadIdForPreAudit(acctId,binderId,mtrConfigId,rspDateRange,meterReadingInfoForLastBill,rowCountForFirstBill);
		
				// Step 5. Execute Meter Read Faulty Criteria.
				MeterStatusLookup meterStatusLookup=currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
				//Any meter status other than Active is treated as a faulty meter
				
				if("A".equalsIgnoreCase(meterStatusLookup.value().trim()))
				{



					//Step 6. Read and compare Remarks.
					//Get the current Meter Read Remark 
					MeterReadRemark currentMeterReadRemark1 = null;
					//Read the Meter Reads
					MeterReadRemarks meterReadRemarks = currentMrId.getEntity().getRemarks();

					// Only the first remark of the list is used as the current Meter Read Remark
					Iterator iterator= meterReadRemarks.iterator();
					// Only the first remark from the iterator is used, and any others are ignored.
					// With no remarks the current remark stays null.
					if(iterator.hasNext()){
						MeterReadRemark readRemark = (MeterReadRemark)iterator.next();
						currentMeterReadRemark1 = readRemark;
					}
					String currentMeterReadRemark = null;
					//If current read remark is there, then Execute the Remarks validation Logic
					if(!isNull(currentMeterReadRemark1)){
						//Read the Meter Read Remark ID
						currentMeterReadRemark = currentMeterReadRemark1.fetchIdMeterReaderRemark().getId().getIdValue().trim();
					
					}
					else{
						//Log Error- Current Meter Read Remark
						binderPreAdtPass = false;
						//put the preaudit status as PASSED
						commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.PASSED,"NoCurrMtrReadRemark");

						logger.info(new StringBuilder().append("*** Current Meter read remark is not available for this account ***").append(acctId.getIdValue().trim()).toString());
						addWarning(MessageRepository.noCurrentMtrReadRMK(acctId.getIdValue().trim()));
					}
					
					// The keys "PASS" and "FAILD" must match the ones the utility writes. A key
					// that is absent reads as null and counts as not passed.
					Map<String, String> remarksValidationMap = commonUtilPreAdt.currentPreviousRemarksValidationsNew(currentMrId,currentMeterReadRemark);
					remarkValidationPassStatus = remarksValidationMap.get("PASS");
					remarkValidationFailStatus = remarksValidationMap.get("FAILD");
					logger.info(new StringBuilder().append("*** remarkValidationPassStatus ***").append(remarkValidationPassStatus).toString());
					logger.info(new StringBuilder().append("*** remarkValidationFailStatus ***").append(remarkValidationFailStatus).toString());
					//If the remarks validation did not pass, execute the reading based validations / date criteria validations


					if(isNull(remarkValidationPassStatus))
					{

						//Step 7. Execute Reading based validations
						//Valiate to check the previous meter read id
						//If this returns null - Previous Meter Read values are not available for this account.
						//Log Error
						//If previous meter read id is available,proceed with date Criteria validations and Read validations
						if(!isNull(previousMrId) && notNull(currentMrId.getEntity()))
						{
							Map<String, Object> readingMap = commonUtilPreAdt.getRegisterReadValues(previousMrId);
							BigDecimal previousKwhReading = (BigDecimal)readingMap.get("KWHReading");
							BigDecimal previousKvahReading = (BigDecimal)readingMap.get("KVAHReading");

							//Previous Meter Read Date Time
							DateTime previousReadDttm = (DateTime)readingMap.get("PreviousReadDttm");
							MeterReadRemark previousMeterReadRemark = (MeterReadRemark)readingMap.get("PreviousMeterReadRemark");

							//Get the Current Meter Reads
							readingMap = commonUtilPreAdt.getRegisterReadValues(currentMrId);
							BigDecimal currentKwhReading = (BigDecimal)readingMap.get("KWHReading");
							RegisterRead_Id kwhRead_Id = (RegisterRead_Id)readingMap.get("RegKwhId");

							BigDecimal currentKvahReading = (BigDecimal)readingMap.get("KVAHReading");
							RegisterRead_Id kvahRead_Id = (RegisterRead_Id)readingMap.get("RegKvahId");
							//Current Meter Read Date Time
							DateTime currentReadDttm = (DateTime)readingMap.get("PreviousReadDttm");
							MeterReadRemark currMReadRemark = (MeterReadRemark)readingMap.get("PreviousMeterReadRemark");
							
							// Execute Date Rule criteria for the Current Meter Read Date Time and SysDate
							// Executed only if both the prev and current mrid are not null 
							Map<String, String> dateVldnMap = commonUtilPreAdt.getDateCheck(binderId,sysDate,acctId,currentReadDttm,currentMrId.getEntity());
							dtCrtValidationPassStatus = dateVldnMap.get("PASS");
							dtCrtValidationFailStatus = dateVldnMap.get("FAILD");
							// A date failure does not stop the flow. The read checks below still
							// run, and the faulty-meter or read-failure branches can replace this
							// FAILED status.
							if(isNull(dtCrtValidationPassStatus))
							{
								logger.info("*** Approve 0 ***");
								binderPreAdtPass = false;
								commonUtilPreAdt.updatePreAdtReadWithDtCrt(rdId,PreAuditStatusLookup.constants.FAILED,dtCrtValidationFailStatus);
							}


							Map<String, String> readingsMap = commonUtilPreAdt.currentPreviousReadsValidations(rdId, currentMrId, currentKwhReading, currentKvahReading, previousKwhReading, previousKvahReading, currentMeterReadRemark, meterReadingInfoForLastBill, rowCountForFirstBill);
							readValidationPassStatus = readingsMap.get("PASS");
							readValidationFailStatus = readingsMap.get("FAILD");
							previousMeterFaultyStatus = readingsMap.get("Previous Meter Faulty");
							uom = readingsMap.get("UOM");
							// A limit the validation could not find (no trend area or no estimate) stays
							// null; a non-numeric value gives a NumberFormatException.
							highValue = notNull(readingsMap.get("High Consumption")) ? new BigDecimal(readingsMap.get("High Consumption").trim()) : null;
							lowValue = notNull(readingsMap.get("Low Consumption")) ? new BigDecimal(readingsMap.get("Low Consumption").trim()) : null;
							logger.info(new StringBuilder().append("*** readValidationPassStatus ***").append(readValidationPassStatus).toString());
							logger.info(new StringBuilder().append("*** readValidationFailStatus ***").append(readValidationFailStatus).toString());
							logger.info(new StringBuilder().append("*** UOM ***").append(uom).toString());


							// The high and low limits are stored for every read that reaches this
							// point, whatever the later outcome.
							commonUtilPreAdt.updatePreAdtReadWithHighLowValues(rdId, highValue, lowValue);


							//Now put the readings upheld for this MR validation
							String consumpKwh = "" ;
							String consumpKvah =  "";
							if(notNull(readingsMap.get("KWHCONS")))
								consumpKwh = readingsMap.get("KWHCONS");
							if(notNull(readingsMap.get("KVAHCONS")))
								consumpKvah = readingsMap.get("KVAHCONS");
							String consumptionString = new StringBuilder().append("Kwh:").append(consumpKwh).append(",").append("Kvah:").append(consumpKvah).toString(); 
							// The DTO is a working copy. The consumption string is kept only once
							// it is set back on the entity.
							CmChkPradtRd_DTO pradtRd_DTO = rdId.getEntity().getDTO();
							pradtRd_DTO.setPreAdtCritRd(consumptionString);
							rdId.getEntity().setDTO(pradtRd_DTO);


							//Now manage the scenarios based on the returned values
							if(notNull(previousMeterFaultyStatus))
							{
								binderPreAdtPass = false;
								commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.PASSED,previousMeterFaultyStatus);
							}
							else if (isNull(readValidationPassStatus) && isNull(uom))
							{
								logger.info("*** Approve 1 ***");
								binderPreAdtPass = false;
								commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,readValidationFailStatus);
								addWarning(MessageRepository.readValidationFail(acctId.getIdValue().trim(), readValidationFailStatus));

							}
							else if (isNull(readValidationPassStatus) && (!isNull(uom)))
							{
								logger.info("*** Approve 2 ***");
								binderPreAdtPass = false;
								// The UOM picks which register read is tied to the failure: KWH
								// uses the KWH register and KVAH uses the KVAH register.
								if("KWH".equalsIgnoreCase(uom))
								commonUtilPreAdt.updatePreAdtReadWithUom(rdId,PreAuditStatusLookup.constants.FAILED,readValidationFailStatus,uom,kwhRead_Id);
								else if("KVAH".equalsIgnoreCase(uom))
								{
									logger.info("*** Approve 3 ***");
									commonUtilPreAdt.updatePreAdtReadWithUom(rdId,PreAuditStatusLookup.constants.FAILED,readValidationFailStatus,uom,kvahRead_Id);
	
								}
								addWarning(MessageRepository.readValidationFail(acctId.getIdValue().trim(), readValidationFailStatus));

							}
							else if (notNull(readValidationPassStatus) && notNull(dtCrtValidationPassStatus)){

								commonUtilPreAdt.updatePreAdtReadWithNoCriteriaFailure(rdId,PreAuditStatusLookup.constants.PASSED);

								logger.info("--- Meter Reading Validation Status--->PASS ---");
							}
						}

						else{
							// This branch is reached when there is no previous read or the current
							// read does not resolve to an entity.
							binderPreAdtPass = false;
							//Now check the error message
							if(isNull(currentMrId.getEntity()))
							{
								//Error-INVALID METER READ ID
								//put the preaudit status as FAILED
								commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,"INVALID METER READ ID");

								logger.info(new StringBuilder().append("CmPreAdtValidations@executeWorkUnit : Invalid Entity MeterRead :").append(currentMrId.getIdValue().trim()).toString());
								addWarning(MessageRepository.invalidEntity(new StringBuilder().append("MeterRead : ").append(currentMrId.getIdValue().trim()).toString()));
							}
							else
							{
								// Error-No Previous Meter Read Available
								//put the preaudit status as FAILED
								commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.FAILED,"NoPreMrId");

								logger.info(new StringBuilder().append("*** No Previous Meter Read ID is available for this account ***").append(acctId.getIdValue().trim()).toString());
								addWarning(MessageRepository.noPreviousMrId(acctId.getIdValue().trim()));
							}
						}

					}
					else
					{
						if(notNull(remarkValidationPassStatus))
						{
							binderPreAdtPass = false;
							commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.PASSED,remarkValidationPassStatus);
						}
					}
				}
				else
				{
					//Meter Faulty at Service Point
					binderPreAdtPass = false;
					//put the preaudit status as PASSED
					commonUtilPreAdt.updatePreAdtRead(rdId,PreAuditStatusLookup.constants.PASSED,"Meter Faulty");

				}

		return true;
	}
}

/**
 * Reads the pre-audit meter reads in status PEND or RERD, filtered by
 * service point or bill cycle depending on the level parameters.
 */
public List<CmChkPradtRd_Id> getPreAuditableMtrReads( String sdoLevel, String binderLevel,String sdo,String binder) {
	
	PreparedStatement preparedStatement = null;
	StringBuffer qryBuff = new StringBuffer("");
	SQLResultRow prechkId = null;
	QueryIterator<SQLResultRow> iterator = null;
	
	// Each row pairs a pre-audit read with its header. Only headers whose binder status is PRPA or
	// PRPN take part.
	qryBuff. append(" select b.pre_chk_rd_id, a.pre_chk_id from cm_chk_pradt a, cm_chk_pradt_rd b ");
    qryBuff.append( " where a.pre_chk_id = b.pre_chk_id and a.binder_status in ('PRPA','PRPN') ");
	
	  //read parameters.
	  //1. If both are 'Y' then no need to check the BILL_CYC_CD and ID_VALUE in the query 
	  if ("Y".equals(sdoLevel) && "N".equals(binderLevel)) {
		// only SP parameter is turned on
    	  qryBuff. append(" and a.SP_ID=:spId ");
    	  qryBuff. append("  and b.PRE_AUDIT_STATUS in('PEND','RERD') ");
    	  preparedStatement = createPreparedStatement(qryBuff.toString());
    	  preparedStatement.bindId("spId", (StringId)new ServicePoint_Id(sdo));
	  //2.If Billcycle parameter turned on then query with Billcycle
	  } else if ("N".equals(sdoLevel) && "Y".equals(binderLevel)) {
		// only Billcycle parameter is turned on
		  qryBuff. append(" and a.BILL_CYC_CD = :billCycCd ");
		  qryBuff. append(" and b.PRE_AUDIT_STATUS in('PEND','RERD') ");
		  preparedStatement = createPreparedStatement(qryBuff.toString());
	      preparedStatement.bindId("billCycCd", (StringId)new BillCycle_Id(binder));
	//3. else query without any where condition for SDO and BINDER
	  } else {
		  qryBuff. append(" and b.PRE_AUDIT_STATUS in('PEND','RERD') ");
		  preparedStatement = createPreparedStatement(qryBuff.toString());
	      
	  }
	
	List<CmChkPradtRd_Id> preCheckIdList = new ArrayList<CmChkPradtRd_Id>();
	
	Set<String> binderSet =  new HashSet<String>();
	int binderCount = 1;
	Cmchkpradt_Id cmchkpradt_Id;
	String binderID = null;
	logger.info("before prepare statement:::::");
		try
		{ iterator=null;
		  iterator =preparedStatement.iterate();
		logger.info("Start of iteratio precheck  read id:::::");
		    while(iterator.hasNext()){
			prechkId = iterator.next();
			
			cmchkpradt_Id = new Cmchkpradt_Id(prechkId.getString("PRE_CHK_ID"));
			preCheckIdList.add(new CmChkPradtRd_Id(cmchkpradt_Id,prechkId.getString("PRE_CHK_RD_ID")));
		
			// Each header entity is loaded only to count distinct bill cycles for the log.
			// binderSet.add returns true the first time a cycle is seen.
			binderID = cmchkpradt_Id.getEntity().getBillCycle().getId().getIdValue().trim();
			
			if(binderSet.add(binderID))
			{
				logger.info(new StringBuilder().append("binder Process::::::::::::::::::::::::").append(binderCount).toString());
				binderCount++;
			}
			}//While ends
	    
			logger.info("END of iteratio precheck  read id:::::");
		}//Try ends
		catch(Exception e)
		{
			// A failure while reading is turned into an error message instead of being thrown. The
			// list then holds only the rows read before the failure.
			addError(MessageRepository.customMessage(e.getMessage()," "," "," "," "));
		}//catch ends
		finally
		{
			if(notNull(preparedStatement))
			{
					iterator.close();
				preparedStatement.close();
			}
		}//finally ends
	
	// Never null. It is empty when nothing matches or when the query failed at once.
	return preCheckIdList;
	
}
	
}//class ends
