package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.TrendClass_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pre-audit checks on a meter read: register consumption, meter read remarks and read date, plus
 * lookups for service point, service agreement and high/low estimates. Each check returns a map
 * keyed PASS or FAILD, with the reason as the value.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {
	
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);
	
	//current and previous read validation for Consumption in KWH, KVAH
	public  Map<String, String> currentPreviousReadsValidations(CmChkPradtRd_Id rdId, MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading,
	        BigDecimal  consumpKWH, BigDecimal consumpKVAH)	{
		
		// The service point taken from this map is dereferenced below, so the meter read must have
		// an SA/SP link with a start meter read.
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
		Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
		   
		Map<String, String> readingValidationMap = new HashMap<String, String>(4);
		logger.info("SP id object value returned is:"+sPointIdsAId.get("spID"));
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		ServicePoint_Id sPointId = sPoint.getId();
		ServiceAgreement_Id saID = (ServiceAgreement_Id) sPointIdsAId.get("saID");
		// Starts true so that when neither register has both values, the result is PASS OK.
		boolean validatiosnPass = true;
		//Register for KWH
		
		if(!isNull(consumpKWH) && !isNull(currentKwhReading)){
		   logger.info("value of the register is:"+currentReadingInfoMap.get("RegKwhId"));
		   RegisterRead_Id registerReadId = (RegisterRead_Id) currentReadingInfoMap.get("RegKwhId");
		   RegisterRead registerRead = (RegisterRead) registerReadId.getEntity();
		   RegisterRead_DTO registerReadDTO = registerRead.getDTO();
		   Register_Id regId = registerReadDTO.getRegisterId();
		   DateTime currReadDateTime = (DateTime) currentReadingInfoMap.get("PreviousReadDttm");
		   Register register = (Register) regId.getEntity();
		   // Both consumption figures go to every register check, not just the one for this unit.
		   validatiosnPass = validateRegisterRead(rdId, currentMrId, currentKwhReading, "KWH", readingValidationMap, sPointId, register, currReadDateTime, saID, consumpKWH, consumpKVAH);
			// Only a High Consumption failure on KWH ends the check here. Any other KWH failure
			// falls through, and the KVAH result then decides whether PASS is added. This relies
			// on a false result always leaving a FAILD entry in the map.
			if(!validatiosnPass && readingValidationMap.get("FAILD").equals("High Consumption")) {
				return readingValidationMap;
			}	
		} else{
			logger.info("*** previousKwhReading/currentKwhReading or both not available ***");
		}
				   
		if(!isNull(consumpKVAH) && !isNull(currentKvahReading)){
			RegisterRead_Id registerReadId = (RegisterRead_Id) currentReadingInfoMap.get("RegKvahId");
			RegisterRead registerRead = (RegisterRead) registerReadId.getEntity();
			RegisterRead_DTO registerReadDTO = registerRead.getDTO();
			Register_Id regId = registerReadDTO.getRegisterId();
			DateTime currReadDateTime = (DateTime) currentReadingInfoMap.get("PreviousReadDttm");
			Register register = (Register) regId.getEntity();
			validatiosnPass = validateRegisterRead(rdId, currentMrId, currentKvahReading, "KVAH", readingValidationMap, sPointId, register, currReadDateTime, saID, consumpKWH, consumpKVAH);
				if(!validatiosnPass) {
					return readingValidationMap;
				}				   
		} else{
			logger.info("*** previousKvahReading/currentKvahReading or both not available ***");
		}
		   
		if(validatiosnPass){
		   	readingValidationMap.put("PASS", "OK");		   	
		}
		   
		return readingValidationMap;
	}

	
	//current and previous Remarks validation 
	public  Map<String, String> currentPreviousRemarksValidations(MeterRead_Id currentMrId, String meterReadRemark){
		
		// fetch the meter status lookup value from meter
		MeterStatusLookup meterStatusLookup = ((MeterRead)currentMrId.getEntity()).getMeterConfiguration().getMeter().getMeterStatus();
		logger.info("*** meterStatusLookup.value ***"+meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***"+meterReadRemark);
		
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		// Only meter status A, ignoring case and surrounding blanks, is checked against the
		// remarks; every other status passes. A null remark matches no code and so passes.
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim())){
						
			if("PL".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Premise Lock" );
				return readingValidationMap;
			}
			else if("ANT".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Address Not Traceable" );
				return readingValidationMap;
			}
			else if("RNT".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Reading not taken" );
				return readingValidationMap;
			}			
			else if("GB".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Glass Broken" );
				return readingValidationMap;
			}
			else if("MB".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Burnt" );
				return readingValidationMap;
			}
			else if("MDS".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Dead Stop" );
				return readingValidationMap;
			}
			else if("MF".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Faulty" );
				return readingValidationMap;
			}	
			
			else if("HOLE".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Hole in Meter Body" );
				return readingValidationMap;
			}
			else if("MNF".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Site Found-Meter Not Found" );
				return readingValidationMap;
			}
			else if("MC".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Change" );
				return readingValidationMap;
			}
			else if("GBNR".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Glass Broken No Read" );
				return readingValidationMap;
			}	
			else if("MBNR".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Burnt No Read" );
				return readingValidationMap;
			}	
			else if("MDSN".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Dead Stop No Read" );
				return readingValidationMap;
			}	
			else if("HONR".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Hole in Meter Body No Read" );
				return readingValidationMap;
			}			
			else{
			readingValidationMap.put("PASS", "OK");
			return readingValidationMap;
			}
			
		}else {
			readingValidationMap.put("PASS", "OK");
			return readingValidationMap;
		}
	
	}
	
	/* current and previous Remarks validation 
	 * Pass Reason = Rmk populated from PreAudit Remark*/
	
	public  Map<String, String> currentPreviousRemarksValidationsNew(MeterRead_Id currentMrId, String meterReadRemark){
		
		// fetch the meter status lookup value from meter
		MeterStatusLookup meterStatusLookup = ((MeterRead)currentMrId.getEntity()).getMeterConfiguration().getMeter().getMeterStatus();
		logger.info("*** meterStatusLookup.value ***"+meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***"+meterReadRemark);
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		// Same status test as currentPreviousRemarksValidations; remark codes match ignoring case.
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim())){
			
			if("PL".equalsIgnoreCase(meterReadRemark)){//PL - premise lock
				readingValidationMap.put("PASS","Premise Lock" );
				return readingValidationMap;
			}
			else if("ANT".equalsIgnoreCase(meterReadRemark)){//ANT - Address Not Traceable
				readingValidationMap.put("PASS","Address Not Traceable" );
				return readingValidationMap;
			}
			else if("RNT".equalsIgnoreCase(meterReadRemark)){//RNT - Reading not taken
				readingValidationMap.put("PASS","Reading not taken" );
				return readingValidationMap;
			}			
			else if("GB".equalsIgnoreCase(meterReadRemark)){//GB - Glass Broken
				readingValidationMap.put("PASS","Glass Broken" );
				return readingValidationMap;
			}
			else if("MB".equalsIgnoreCase(meterReadRemark)){//MB  - Meter Burnt
				readingValidationMap.put("PASS","Meter Burnt" );
				return readingValidationMap;
			}
			else if("MDS".equalsIgnoreCase(meterReadRemark)){//MDS - Meter Dead Stop
				readingValidationMap.put("PASS","Meter Dead Stop" );
				return readingValidationMap;
			}
			else if("MF".equalsIgnoreCase(meterReadRemark)){//MF - Meter Faulty
				readingValidationMap.put("PASS","Meter Faulty" );
				return readingValidationMap;
			}	
			
			else if("HOLE".equalsIgnoreCase(meterReadRemark)){//HOLE- Hole in Meter Body
				readingValidationMap.put("PASS","Hole in Meter Body" );
				return readingValidationMap;
			}
			else if("MNF".equalsIgnoreCase(meterReadRemark)){//MNF - Site Found Meter Not Found
				readingValidationMap.put("PASS","Site Found-Meter Not Found" );
				return readingValidationMap;
			}
			else if("MC".equalsIgnoreCase(meterReadRemark)){//MC  - Meter Change
				readingValidationMap.put("PASS","Meter Change" );
				return readingValidationMap;
			}
			else if("GBNR".equalsIgnoreCase(meterReadRemark)){//GBNR - Glass Broken No Read
				readingValidationMap.put("PASS","Glass Broken No Read" );
				return readingValidationMap;
			}	
			else if("MBNR".equalsIgnoreCase(meterReadRemark)){//MBNR - Meter Burnt No Read
				readingValidationMap.put("PASS","Meter Burnt No Read" );
				return readingValidationMap;
			}	
			else if("MDSN".equalsIgnoreCase(meterReadRemark)){//MDSN Meter Dead Stop No Read
				readingValidationMap.put("PASS","Meter Dead Stop No Read" );
				return readingValidationMap;
			}	
			else if("HONR".equalsIgnoreCase(meterReadRemark)){//HONR- Hole in Meter Body No Read
				readingValidationMap.put("PASS","Hole in Meter Body No Read" );
				return readingValidationMap;
			}			
			else{
					
			// The outcome is the reverse of currentPreviousRemarksValidations. Listed remarks pass
			// with their description, and anything else, including a null remark, fails.
			readingValidationMap.put("FAILD", "OK");//remarks outside the list fail
			return readingValidationMap;
			}
			
		}else {
			readingValidationMap.put("PASS", "Meter Faulty");//meter not active passes with Meter Faulty reason
			return readingValidationMap;
		}
	
	}
	
	/**
	 * Fails with "Current Read Date not in RSP" when the current read date is not after the
	 * previous read's date, and passes with OK otherwise.
	 */
	public Map<String, String> getDateCheck(String binderId, DateTime sysOrBusDate, Account_Id acctID, DateTime currentReadDttm, MeterRead currentMeterRead  ){
		
		boolean dtcheck = true;
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMeterRead.getId());
		logger.info("SP id object value returned is:"+sPointIdsAId.get("spID"));
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		MeterRead_Id prvMeterRead_Id = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallRead(currentMeterRead, sPoint, (Account) acctID.getEntity());
		MeterRead prvMeterRead = (MeterRead) prvMeterRead_Id.getEntity();
		MeterRead_DTO prvMeterReadDTO  = prvMeterRead.getDTO();
		// The current read must be later than this read date, taken from the meter read that
		// getBillSegmentEndReadDateorInstallRead returns.
		DateTime readDttm = prvMeterReadDTO.getReadDateTime();
		
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		
		logger.info("---Getting Read Search period for this binder i.e RSP_Start date and RSP_End date via getRSPDateRange() method--------");
	
				// Bill segment register reads of this account in the binder's bill cycle, only
				// from frozen or OK segments. Ordering by end read date makes firstRow the
				// earliest one.
				StringBuffer qryBuff = new StringBuffer("");
				qryBuff.append(" from Account acct,Bill bill,BillSegment bseg,BillSegmentRegisterRead bsegRead  ");
				qryBuff.append(" where acct.billCycleId=:binderId ");
				qryBuff.append(" and acct.id = bill.account ");
				qryBuff.append(" and bill.id = bseg.billId ");
				qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
				qryBuff.append(" and bseg.id = bsegRead.id.billSegment ");
				qryBuff.append(" and acct.id =:accountID ");
				
				// binds string variables to the query
				Query<DateTime> qry = createQuery(qryBuff.toString());
				qry.bindId("binderId", new BillCycle_Id(binderId));				
				qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
				qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.OK);
				qry.bindId("accountID", acctID);
				qry.addResult("readDttm", "bsegRead.endReadDateTime");
				qry.orderBy("readDttm");
				
				DateTime readDateTime = (DateTime) qry.firstRow();				
				// compareTo below 1 means on or before, so a current read at the same instant as
				// the previous read fails. For example, previous 10:00 and current 10:00 compare
				// as 0 and fail.
				if(currentReadDttm.compareTo(readDttm) < 1){
					dtcheck = false;
					readingValidationMap.put("FAILD","Current Read Date not in RSP");
					return readingValidationMap;
				}else{
					readingValidationMap.put("PASS", "OK");
				}
		
		
		return readingValidationMap;
	}
	
	/**
	 * Runs the trend area's high/low estimation for the register and returns the rounded High
	 * Consumption and Low Consumption values.
	 */
	private Map<String, Object> getHighLowConsumption(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, 
			ServiceAgreement_Id serviceAgreement){  	
	    TrendArea trendArea = null;
	    String estimateType = CmMeterReadConstants.HIGH_LOW.toString();  	
	    BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
	    BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
	    
	    Map<String, Object> highLowMap = new HashMap<String, Object>(2);
	    if(notNull(servicePoint)){
	        ServicePoint_DTO servicePointDOB = ((ServicePoint)servicePoint.getEntity()).getDTO();
	        Premise_Id premise_Id = servicePointDOB.getPremiseId();
	        TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
	        // a premise without a trend area leaves trendArea undefined
	        if(notNull(trendArea_Id)){
	        	trendArea = (TrendArea)trendArea_Id.getEntity();
	        }
			logger.info("TrendArea for Metre Read Estimation :"+trendArea);
	    }

			// The trend class is always the fixed id HARYANA, whatever the premise.
			TrendClass trendClass = (TrendClass)new TrendClass_Id("HARYANA").getEntity();
			logger.info("TrendClass for Meter Read Estimation :"+trendClass);
			TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;

			// When the trend area or trend class is missing, the returned map is empty, so callers
			// get no High Consumption or Low Consumption key at all.
			if(notNull(trendArea) && notNull(trendClass)){

	    	meterReadEstimationComp = getMeterReadEstimationComponents(register, 
	    			estimateType, 
	    			readDateTime, 
	    			(ServiceAgreement)serviceAgreement.getEntity(), 
	    			(ServicePoint)servicePoint.getEntity(),
	    			trendArea, 
	    			trendClass);
	    	
	    	// Low Consumption holds the rounded estimated register reading and High Consumption
	    	// the rounded estimated raw usage. Either stays zero when the algorithm returns
	    	// nothing or the value is null.
	    	if((meterReadEstimationComp !=null) && notNull(meterReadEstimationComp.getEstimatedRegisterReading())){
	    		// Math.round rounds halves towards positive infinity, so 12.5 becomes 13 and -2.5
	    		// becomes -2. The stored value is always a whole number.
	    		lowestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));
	    	} 
	    	
	    	if((meterReadEstimationComp !=null) && notNull(meterReadEstimationComp.getEstimatedRawUsage())){
	    		highestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));
	    	}   	
	    	highLowMap.put("High Consumption", highestEsimationConsumption);
	    	highLowMap.put("Low Consumption", lowestEsimationConsumption);
		}else{
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}		
		return highLowMap;
	}
	
	private TrendArea_Id getTrendArea(Premise_Id premise_Id){		
		TrendArea_Id trendArea_Id = null ;		
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId  and prem.trendArea=trendArea.id ");
	    getTrendAreaQuery.bindId("premiseId", premise_Id);
	    getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
	    // listSize runs the query once to test for a row and firstRow runs it again. A premise
	    // with no trend area gives null.
	    if(getTrendAreaQuery.listSize() > 0){
	    	trendArea_Id = (TrendArea_Id) getTrendAreaQuery.firstRow();
		}	    
	    return trendArea_Id;
	}
	
	
	//Get Service point ID and SA id
	public Map<String, Object> getServicePointIdfromMrId(MeterRead_Id mrId){
		
		ServicePoint spId = null;
	    ServiceAgreement_Id saID = null;
	    
		Map<String, Object> saSpIdMap = new HashMap<String, Object>(2);

		// Fetch the Service Point and Service Agreement of the first SA/SP link that has a start meter read
		StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServicePointMeterHistory spmtrhist,CmChkPradtRd rd, ");
			qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
			qryBuff.append(" where rd.meterReadId=:mrId ");
			qryBuff.append(" and rd.meterConfiguration=spmtrhist.meterConfiguration ");
			qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
			qryBuff.append(" and  sasp.serviceAgreement = sa.id ");
			qryBuff.append(" and  rd.account = sa.account ");
			
			
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("mrId", mrId);
			qry.addResult("sPointId", "spmtrhist.servicePoint");
			qry.addResult("saId", "sa.id");
			qry.addResult("startMrId", "sasp.startMeterReadId");
			List<QueryResultRow> sasplist=qry.list();
			
			// The query has no order, so the first returned row with a start meter read wins. When
			// no row has one, both map entries stay null.
			if(sasplist.size() > 0){
			
				for (QueryResultRow sasp : sasplist) {
					MeterRead_Id startMrID=(MeterRead_Id)sasp.get("startMrId");
					if(notNull(startMrID)){
						spId= (ServicePoint) sasp.get("sPointId");
						saID =  (ServiceAgreement_Id) sasp.get("saId");
						break;
					}
				}
			}
			saSpIdMap.put("spID", spId);
			saSpIdMap.put("saID", saID);
			
		return saSpIdMap;
	}
	
	
/**
 * Fills the trend area's estimation algorithm with the register's consumption type, digits,
 * constant, unit of measure and time of use, plus the SA, SP, read date, trend area and trend
 * class, then invokes it.
 */
private TrendAreaMeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, String estimateTypeLookup, DateTime readDateTime, 
		ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass){
	try{
		System.out.println("");
	TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = 
		(TrendAreaMeterReadEstimationAlgorithmSpot)trendArea.getMeterReadEstimationAlgorithm().getAlgorithmComponent(TrendAreaMeterReadEstimationAlgorithmSpot.class);
		meterReadEstimationComp.setConsumptionType(register.getConsumptionType());
		meterReadEstimationComp.setEstimationType(estimateTypeLookup);
		meterReadEstimationComp.setMeasuresPeakQuantity(register.getUnitOfMeasure().getMeasuresPeakQuantity());
		meterReadEstimationComp.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
		meterReadEstimationComp.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
		meterReadEstimationComp.setReadDateTime(readDateTime);
		meterReadEstimationComp.setRegister(register);
		meterReadEstimationComp.setRegisterConstant(register.getRegisterConstant());
		meterReadEstimationComp.setServiceAgreement(serviceAgreement);
		meterReadEstimationComp.setServicePoint(servicePoint);
		// Time of use is set only for registers that have one.
		if(notNull(register.getTimeOfUseId())){
			meterReadEstimationComp.setTimeOfUse((TimeOfUse) register.getTimeOfUseId().getEntity());
		}
		meterReadEstimationComp.setTrendArea(trendArea);
		meterReadEstimationComp.setTrendClass(trendClass);
		meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		// The estimates are read back from the component only after invoke has run on the inputs
		// set above.
		meterReadEstimationComp.invoke();
		
		return meterReadEstimationComp;
	}catch(Exception e){
		e.printStackTrace();
		TrendAreaMeterReadEstimationAlgorithmSpot td = null;
		return td;
	}
}
}
