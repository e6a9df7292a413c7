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
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper for the pre-audit meter read checks. Verdicts come back as string-keyed maps instead of
 * exceptions.
 */
public class CmCommonUtilsPreAdt extends GenericBusinessObject{
	
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt.class);
	
	/**
	 * Pre-Audit reading validation: validates the meter read remark
	 * against the status of the meter.
	 * */
	public Map<String, String> currentPreviousRemarksValidationsNew(MeterRead_Id currentMrId, String meterReadRemark) {
		
		 // The meter read must have a meter configuration, a meter and a status, because the chain
		 // is followed without checks.
		 MeterStatusLookup meterStatusLookup = ((MeterRead)currentMrId.getEntity()).getMeterConfiguration().getMeter().getMeterStatus();
		
		 logger.info(new StringBuilder("*** meterStatusLookup.value ***").append(meterStatusLookup.value()).toString());
		 logger.info(new StringBuilder("*** current meterReadRemark ***").append(meterReadRemark).toString());
		 
		// The returned map always holds exactly one entry. Its key, "PASS" or "FAILD", carries the
		// verdict, and its value carries the reason text.
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		
		// The status is trimmed and compared case-insensitively, so a padded or lower-case "a"
		// counts as active.
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim())){ /** meter is active, so check the remark and validate the reading accordingly*/
			
			if("PL".equalsIgnoreCase(meterReadRemark)){ // "PL" = Premise Lock
				readingValidationMap.put("PASS", "Premise Lock");
				
				return readingValidationMap;
			}
			else if("ANT".equalsIgnoreCase(meterReadRemark)){ // "ANT" = Address Not Traceable
				readingValidationMap.put("PASS", "Address Not Traceable");
				
				return readingValidationMap;
			}
			else if("RNT".equalsIgnoreCase(meterReadRemark)){ //"RNT"=Reading not taken
				readingValidationMap.put("PASS", "Reading not taken");
				
				return readingValidationMap;
			}
			else if("GB".equalsIgnoreCase(meterReadRemark)){ // GB = Glass Broken
				readingValidationMap.put("PASS", "Glass Broken");
				
				return readingValidationMap;
			}
			else if("MB".equalsIgnoreCase(meterReadRemark)){ // MB = Meter Burnt
				readingValidationMap.put("PASS", "Meter Burnt");
				
				return readingValidationMap;
			}
			else if("MDS".equalsIgnoreCase(meterReadRemark)){ // MDS = Meter Dead Stop
				readingValidationMap.put("PASS", "Meter Dead Stop");
				
				return readingValidationMap;
			}
			else if("MF".equalsIgnoreCase(meterReadRemark)){ // MF = Meter Faulty
				readingValidationMap.put("PASS", "Meter Faulty");
				
				return readingValidationMap;
			}
			else if("HOLE".equalsIgnoreCase(meterReadRemark)){ // HOLE = Hole in Meter Body
				readingValidationMap.put("PASS", "Hole in Meter Body");
				
				return readingValidationMap;
			}
			else if("MNF".equalsIgnoreCase(meterReadRemark)){ // MNF = Site Found-Meter Not Found
				readingValidationMap.put("PASS", "Site Found-Meter Not Found");
				
				return readingValidationMap;
			}
			else if("MC".equalsIgnoreCase(meterReadRemark)){ // MC = Meter Change
				readingValidationMap.put("PASS", "Meter Change");
				
				return readingValidationMap;
			}
			else if("GBNR".equalsIgnoreCase(meterReadRemark)){ // GBNR = Glass Broken No Read
				readingValidationMap.put("PASS", "Glass Broken No Read");
				
				return readingValidationMap;
			}
			else if("MBNR".equalsIgnoreCase(meterReadRemark)){ // MBNR = Meter Burnt No Read
				readingValidationMap.put("PASS", "Meter Burnt No Read");
				
				return readingValidationMap;
			}
			else if("MDSN".equalsIgnoreCase(meterReadRemark)){ // MDSN = Meter Dead Stop No Read
				readingValidationMap.put("PASS", "Meter Dead Stop No Read");	
				
				return readingValidationMap;
			}
			else if("HONR".equalsIgnoreCase(meterReadRemark)){ // HONR = Hole in Meter Body No Read
				readingValidationMap.put("PASS", "Hole in Meter Body No Read");
				
				return readingValidationMap;
			}
			else{
				// Any remark outside the list above lands here, including a null remark, because
				// equalsIgnoreCase returns false for null. The key is spelled "FAILD", so callers
				// must test for that exact string.
				readingValidationMap.put("FAILD", "OK");
				
				return readingValidationMap;
			}     
		}
		else{
			// For any status other than "A" the result is always PASS with "Meter Faulty",
			// whatever the remark says.
			readingValidationMap.put("PASS", "Meter Faulty"); // MF = Meter Faulty
			
			return readingValidationMap;
		} 
		
	}
	
	/**
	 * Pre-Audit date check: the current read date must be after the read date
	 * of the previous bill segment end read or install read.
	 * */
	public Map<String, String> getDateCheck(String binderId, DateTime sysOrBusDate, Account_Id acctID,DateTime currentReadDttm, MeterRead currentMeterRead){
		
		boolean dtcheck = true;
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		
		// The service point comes from the first service agreement link with a start meter read.
		// It is null when no link has one.
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMeterRead.getId());
		
		logger.info(new StringBuilder("SP id object value returned is:").append(sPointIdsAId.get("spID")).toString());
		
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		
		// The previous read is the bill segment end read or install read for this service point
		// and account. Its read date is the lower bound for the current read, and getEntity is
		// called on it directly, so it must not be null.
		MeterRead_Id prvMeterRead_Id = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallRead(currentMeterRead, sPoint, (Account)acctID.getEntity());
		DateTime readDttm = ((MeterRead)prvMeterRead_Id.getEntity()).getDTO().getReadDateTime();
		
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		
		logger.info("---Getting Read Search period for this binder i.e RSP_Start date and RSP_End date via getRSPDateRange() method--------");
		
		StringBuffer qryBuff = new StringBuffer("");
		
		qryBuff.append(" from Account acct,Bill bill,BillSegment bseg,BillSegmentRegisterRead bsegRead  ");
		qryBuff.append(" where acct.billCycleId=:binderId ");
		qryBuff.append(" and acct.id = bill.account ");
		qryBuff.append(" and bill.id = bseg.billId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and acct.id =:accountID ");
		
		Query<DateTime> qry = createQuery(qryBuff.toString()); 
		qry.bindId("binderId", new BillCycle_Id(binderId));
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.OK);
		qry.bindId("accountID", acctID);
		qry.addResult("readDttm", "bsegRead.endReadDateTime");
		// Ascending order makes firstRow the earliest bill segment end read date for the account
		// in this bill cycle. Only frozen or OK segments are counted.
		qry.orderBy("readDttm");
		
		DateTime readDateTime = (DateTime) qry.firstRow();
		
		// compareTo below 1 means zero or negative, so a current read at exactly the same date and
		// time as the previous read fails, just as an earlier one does. Only the previous read
		// date is compared here.
		if(currentReadDttm.compareTo(readDttm) < 1){ //current read date is not after the previous read date
			dtcheck = false;
			readingValidationMap.put("FAILD", "Current Read Date not in RSP");
			
			return readingValidationMap;
		}
		else{
			readingValidationMap.put("PASS", "OK");
			
			return readingValidationMap;
		}
		
	}
	
	/**
	 * Pre-Audit HIGH & LOW consumption estimation.
	 * This function would return HIGH & LOW consumption
	 * */
	private Map<String, Object> getHighLowConsumption(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, ServiceAgreement_Id serviceAgreement){
		
		// Returns an empty map when the service point is null, the premise has no trend area or
		// the trend class is missing. Otherwise both keys are present, with zero for any estimate
		// that the algorithm left null or when the algorithm failed.
		TrendArea trendArea = null;
		
		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		
		BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
		
		Map<String, Object> highLowMap = new HashMap<String, Object>(2);
		
		if (notNull(servicePoint)) {
			Premise_Id premise_Id = ((ServicePoint)servicePoint.getEntity()).getDTO().getPremiseId(); /** premise id*/
            TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
            if (notNull(trendArea_Id)) {
                trendArea = ((TrendArea)trendArea_Id.getEntity()); /** trend area*/
            }
            logger.info(new StringBuilder("TrendArea for Metre Read Estimation :").append(trendArea).toString());
        }
        TrendClass trendClass = (TrendClass)(new TrendClass_Id("HARYANA")).getEntity();/** trend class*/
        logger.info(new StringBuilder("TrendClass for Meter Read Estimation :").append(trendClass).toString());
        
        TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;
		
		if (notNull(trendArea) && notNull(trendClass)) {
			 	// servicePoint is non-null here, because trendArea can only be set inside the
			 	// servicePoint check. serviceAgreement is dereferenced directly and must not be
			 	// null.
			 	meterReadEstimationComp = this.getMeterReadEstimationComponents(register, estimateType, readDateTime, ((ServiceAgreement)serviceAgreement.getEntity()), ((ServicePoint)servicePoint.getEntity()), trendArea, trendClass);
	            
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRegisterReading())){
	            	// Low comes from the estimated register reading, rounded half up to a whole
	            	// number: 12.5 becomes 13 and 12.4 becomes 12. The value passes through a
	            	// double first, so very long readings can lose digits.
	            	lowestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));/** LOWEST*/
	            }
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRawUsage())){
	            	// High comes from the estimated raw usage and is rounded the same way as low.
	            	highestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));/**  HIGH*/
	            }
	          
	            highLowMap.put("High Consumption", highestEsimationConsumption);
	            highLowMap.put("Low Consumption", lowestEsimationConsumption);
	     }
		 else{
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}
		
		 return highLowMap;
	}
	
	/**
	 * Pre-Audit bill segment level HIGH & LOW consumption estimation.
	 * This function would return HIGH & LOW consumption
	 * */
	public Map<String, Object> getHighLowConsumptionFrBs(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, ServiceAgreement_Id serviceAgreement){
		
		// Same rules as getHighLowConsumption. The map is empty when no trend area or trend class
		// is found, and an estimate is zero when it is absent.
		TrendArea trendArea = null;
		
		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		
		BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
		
		Map<String, Object> highLowMap = new HashMap<String, Object>(2);
		
		if (notNull(servicePoint)) {
			Premise_Id premise_Id = ((ServicePoint)servicePoint.getEntity()).getDTO().getPremiseId(); /** premise id*/
            TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
            if (notNull(trendArea_Id)) {
                trendArea = ((TrendArea)trendArea_Id.getEntity()); /** trend area*/
            }
            logger.info(new StringBuilder("TrendArea for Metre Read Estimation :").append(trendArea).toString());
        }
        TrendClass trendClass = (TrendClass)(new TrendClass_Id("HARYANA")).getEntity();/** trend class*/
        logger.info(new StringBuilder("TrendClass for Meter Read Estimation :").append(trendClass).toString());
        
        TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;
		
		if (notNull(trendArea) && notNull(trendClass)) {
			 	meterReadEstimationComp = this.getMeterReadEstimationComponents(register, estimateType, readDateTime, ((ServiceAgreement)serviceAgreement.getEntity()), ((ServicePoint)servicePoint.getEntity()), trendArea, trendClass);
	            
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRegisterReading())){
	            	lowestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));/** LOWEST*/
	            }
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRawUsage())){
	            	highestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));/**  HIGH*/
	            }
	          
	            highLowMap.put("High Consumption", highestEsimationConsumption);
	            highLowMap.put("Low Consumption", lowestEsimationConsumption);
	     }
		 else{
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}
		
		 return highLowMap;
	}
	
	/**
	 * Get TrendArea for Meter Read Estimation from Premise
	 * */
	private TrendArea_Id getTrendArea(Premise_Id premise_Id){
		
		TrendArea_Id trendArea_Id = null;
		
		// Returns null when the premise has no trend area. Otherwise the first matching row is
		// taken.
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId  and prem.trendArea=trendArea.id ");
		getTrendAreaQuery.bindId("premiseId", premise_Id);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
		
		if(getTrendAreaQuery.listSize() > 0){
			trendArea_Id = (TrendArea_Id) getTrendAreaQuery.firstRow();
		}

	      return trendArea_Id;
		
		
	}
	
	/**
	 * Get SP id from MeterRead, get SA id from SP
	 * */
	public Map<String, Object> getServicePointIdfromMrId(MeterRead_Id mrId) {
		
		ServicePoint spId = null;
		ServiceAgreement_Id saID = null;
		
		Map<String, Object> saSpIdMap = new HashMap<String, Object>(2);
		
		StringBuffer qryBuff = new StringBuffer("");
		
		MeterConfiguration_Id configurationId = ((MeterRead)mrId.getEntity()).getMeterConfiguration().getId();
		
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");
		
		Query<QueryResultRow> qry = createQuery(qryBuff.toString()); 
		qry.bindId("mtrConfigId",configurationId);
		qry.addResult("sPointId", "spmtrhist.servicePoint");
		qry.addResult("saId", "sa.id");
		qry.addResult("startMrId", "sasp.startMeterReadId");
		
	
		List<QueryResultRow> sasplist = qry.list(); 
		
		// Rows are taken in the order the query returns them, and the first one whose start meter
		// read is set wins. If no row has one, both keys are still put but their values stay null.
		if(sasplist.size() > 0){
			// take the first row that has a start meter read
			for(Iterator iterator = sasplist.iterator(); iterator.hasNext() ;){
				QueryResultRow sasp = (QueryResultRow) iterator.next();
				MeterRead_Id startMrID = (MeterRead_Id) sasp.get("startMrId");
				if(notNull(startMrID)){
					spId = (ServicePoint) sasp.get("sPointId");
					saID = (ServiceAgreement_Id) sasp.get("saId");
					break;
				}
			}
		}
		
		saSpIdMap.put("spID", spId);
		saSpIdMap.put("saID", saID);
		
		return saSpIdMap;
	}
	
	/**
	 * High & Low Consumption from Meter Read Estimation Framework 
	 * */
	private TrendAreaMeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, String estimateTypeLookup, DateTime readDateTime, ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass) {
	       
		 // Any exception during setup or invoke is printed and swallowed, and null is returned.
		 // The callers then leave both consumptions at zero.
		 try{
			   System.out.println("");
			   TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = (TrendAreaMeterReadEstimationAlgorithmSpot)trendArea.getMeterReadEstimationAlgorithm().getAlgorithmComponent(TrendAreaMeterReadEstimationAlgorithmSpot.class);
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
		        // Time of use is set only when the register has one; otherwise it is left unset.
		        if (notNull(register.getTimeOfUseId())){
		            meterReadEstimationComp.setTimeOfUse((TimeOfUse) register.getTimeOfUseId().getEntity());
		        }
		        meterReadEstimationComp.setTrendArea(trendArea);
		        meterReadEstimationComp.setTrendClass(trendClass);
		        meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		        // Every input must be set before invoke, because the estimates are read from this
		        // same component object afterward.
		        meterReadEstimationComp.invoke();
		        
		        return meterReadEstimationComp;
			}catch(Exception e){
				e.printStackTrace();
				TrendAreaMeterReadEstimationAlgorithmSpot td = null;
				return td;
			}
	}
	
	
}
