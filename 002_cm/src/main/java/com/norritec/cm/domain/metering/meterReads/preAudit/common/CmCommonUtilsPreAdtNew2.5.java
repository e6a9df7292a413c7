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
 * Pre-audit checks for meter reads. The validation methods return a map with exactly one entry,
 * keyed "PASS" or "FAILD", whose value is a description.
 */
@SuppressWarnings("unchecked")
public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject{

	private static final Logger logger = LoggerFactory
			.getLogger(CmCommonUtilsPreAdtNew2.class);
	
	
		
	/**
	 * Remarks are checked only when the meter status value, trimmed and case-insensitive, is "A".
	 * A listed remark code gives one "FAILD" entry with its description. Any other remark,
	 * including null, gives "PASS" with "OK", as does any other status. The status value must not
	 * be null, because it is trimmed.
	 */
	public Map<String,String> currentPreviousRemarksValidations(MeterRead_Id currentMrId , String meterReadRemark)
	{
		MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		
		logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***" + meterReadRemark);
		// create a hashmap to store the result
		Map<String,String> readingValidationMap = new HashMap<String,String>(2);
				
		
		// Each code is matched whole and case-insensitively, so "GB" never matches "GBNR". The
		// first match returns, and since the codes are distinct the order of the checks does not
		// change the result.
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim()))
		{
			
			if("PL".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Premise Lock");
				return readingValidationMap;
			}
			if("ANT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Address Not Traceable");
				return readingValidationMap;
			}	
			if("RNT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Reading not taken");
				return readingValidationMap;
			}	
			if("GB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Glass Broken");
				return readingValidationMap;
			}
			if("MB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Burnt");
				return readingValidationMap;
			}	
			if("MDS".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Dead Stop");
				return readingValidationMap;
			}	
			if("MF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Faulty");
				return readingValidationMap;
			}	
			if("HOLE".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Hole in Meter Body");
				return readingValidationMap;
			}
			if("MNF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Site Found-Meter Not Found");
				return readingValidationMap;
			}	
			if("MC".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Change");
				return readingValidationMap;
			}	
			if("GBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Glass Broken No Read");
				return readingValidationMap;
			}
			if("MBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Burnt No Read");
				return readingValidationMap;
			}	
			if("MDSN".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Dead Stop No Read");
				return readingValidationMap;
			}	
			if("HONR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Hole in Meter Body No Read");
				return readingValidationMap;
			}	
			
			readingValidationMap.put("PASS","OK");
			return readingValidationMap;
			
			
		}
		else
		{
			readingValidationMap.put("PASS","OK");
			return readingValidationMap;
		}
		
		
	}
	/**
	 * Unlike currentPreviousRemarksValidations, the keys are reversed here. Any listed remark code
	 * gives "PASS" with its description, and any other remark gives "FAILD" with "OK". A meter
	 * status other than "A" gives "PASS" with "Meter Faulty".
	 */
	public Map<String,String> currentPreviousRemarksValidationsNew(MeterRead_Id currentMrId , String meterReadRemark)
	{
		MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		
		logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***" + meterReadRemark);
		// create a hashmap to store the result 
		Map<String,String> readingValidationMap = new HashMap<String,String>(2);
				
		
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim()))
		{
			
			if("PL".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Premise Lock");
				return readingValidationMap;
			}
			if("ANT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Address Not Traceable");
				return readingValidationMap;
			}	
			if("RNT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Reading not taken");
				return readingValidationMap;
			}	
			if("GB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Glass Broken");
				return readingValidationMap;
			}
			if("MB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Burnt");
				return readingValidationMap;
			}	
			if("MDS".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Dead Stop");
				return readingValidationMap;
			}	
			if("MF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Faulty");
				return readingValidationMap;
			}	
			if("HOLE".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Hole in Meter Body");
				return readingValidationMap;
			}
			if("MNF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Site Found-Meter Not Found");
				return readingValidationMap;
			}	
			if("MC".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Change");
				return readingValidationMap;
			}	
			if("GBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Glass Broken No Read");
				return readingValidationMap;
			}
			if("MBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Burnt No Read");
				return readingValidationMap;
			}	
			if("MDSN".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Dead Stop No Read");
				return readingValidationMap;
			}	
			if("HONR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Hole in Meter Body No Read");
				return readingValidationMap;
			}	
			
			readingValidationMap.put("FAILD","OK");
			return readingValidationMap;
			
			
		}
		else
		{
			readingValidationMap.put("PASS","Meter Faulty");
			return readingValidationMap;
		}
		
		
	}
	/**
	 * Method to check that the current read date is later than the
	 * read date of the previous bill segment end read or install read.
	 * 
	 * @param binderId
	 * @param sysOrBusDate
	 * @param acctID
	 * @param currentReadDttm
	 * @param currentMeterRead
	 * @return
	 */
	public Map<String,String> getDateCheck(String binderId, DateTime sysOrBusDate,Account_Id acctID,DateTime currentReadDttm, MeterRead currentMeterRead)
	{
		boolean dtcheck = true;
		
		
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		
		// sPoint is null when no service agreement link for this read has a start meter read. It
		// is passed on unchanged.
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMeterRead.getId());
		logger.info("SP id object value returned is:" + sPointIdsAId.get("spID"));
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		
		// The previous bill segment end read or install read must exist, because its entity is
		// dereferenced directly.
		MeterRead_Id prvMeterRead_Id = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallRead(currentMeterRead, sPoint,((Account)acctID.getEntity()));
		DateTime readDttm = prvMeterRead_Id.getEntity().getDTO().getReadDateTime();
		   
		   Map<String,String> readingValidationMap = new HashMap<String,String>(2);
		   
		   logger.info("---Getting Read Search period for this binder"
					+ " i.e RSP_Start date and RSP_End date via getRSPDateRange() method--------");
		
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
		qry.orderBy("readDttm");
		DateTime readDateTime = qry.firstRow();

		// compareTo below 1 means equal or earlier, so a current read at exactly the same
		// date-time as the previous read fails. Only a strictly later read passes.
		if(currentReadDttm.compareTo(readDttm)< 1)
		{
			dtcheck = false;
			readingValidationMap.put("FAILD","Current Read Date not in RSP");
			return readingValidationMap;
		}
		readingValidationMap.put("PASS","OK");
		return readingValidationMap;
	}
	
	/**
	 * Method to estimate the high and low consumption of a register
	 * from the trend area of the service point's premise
	 * @param servicePoint
	 * @param register
	 * @param readDateTime
	 * @param serviceAgreement
	 * @return
	 */
	private Map<String,Object> getHighLowConsumption(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, ServiceAgreement_Id serviceAgreement)
	{
		TrendArea_Id premiseTrendArea = null;
		TrendArea trendArea = null;
		TrendClass trendClass = null;
		TrendClass_Id trendid = null;
		// The estimation type is passed to the algorithm as a string, not as a lookup.
		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
		
		 Map<String,Object> highLowMap= new HashMap<String,Object>(2);
		
		if(notNull(servicePoint))
		{
			Premise_Id premise_Id = servicePoint.getEntity().getDTO().getPremiseId();
			premiseTrendArea = getTrendArea(premise_Id);
			trendArea = premiseTrendArea.getEntity();
			logger.info("TrendArea for Metre Read Estimation :" + trendArea);
		}
		
		// The trend class is always this fixed id, whatever the premise or register.
		trendid = new TrendClass_Id("HARYANA");
		trendClass = trendid.getEntity();
		
		logger.info("TrendClass for Meter Read Estimation :" + trendClass);
		
		TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;
		
		// The map gets both keys only when a trend area and a trend class were both found.
		// Otherwise it is returned empty. A null service point leaves trendArea null, which takes
		// this path.
		if(notNull(trendArea) && notNull(trendClass))
		{
			meterReadEstimationComp = getMeterReadEstimationComponents(register, estimateType, readDateTime, serviceAgreement.getEntity(), servicePoint.getEntity(), trendArea, trendClass);
			// Low comes from the estimated register reading and high from the estimated raw usage.
			// Each is rounded to a whole number with Math.round, so 12.5 becomes 13, 12.49 becomes
			// 12 and -2.5 becomes -2. A null component or a null value leaves that side at zero.
			if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRegisterReading()))
				lowestEsimationConsumption = new BigDecimal (Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));
			if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRawUsage()))
				highestEsimationConsumption = new BigDecimal (Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));
			 
			highLowMap.put("High Consumption", highestEsimationConsumption);
			highLowMap.put("Low Consumption", lowestEsimationConsumption);
		}
		else
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");

		return highLowMap;
	}
	
	/**
	 * Method to get the trend area of a premise
	 * @param premise
	 * @return the trend area id, or null when the premise has none
	 */
	private TrendArea_Id getTrendArea(Premise_Id premise)
	{
		TrendArea_Id trendArea = null;
		
		StringBuffer qryBuff = null;
		qryBuff = new StringBuffer("");
		qryBuff.append(" from Premise prem,TrendArea trendArea ");
		qryBuff.append(" where prem.id =:premiseId ");
		qryBuff.append(" and prem.trendArea=trendArea.id ");
		
		Query getTrendAreaQuery = createQuery(qryBuff.toString());
		getTrendAreaQuery.bindId("premiseId", premise);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
		
		// listSize and firstRow each run the query, so it is executed twice when a row exists. It
		// returns null when the premise has no trend area.
		if(getTrendAreaQuery.listSize() > 0)
			trendArea = (TrendArea_Id) getTrendAreaQuery.firstRow();
		
		return trendArea;
	}
	
	/**
	 * Method to get the service point and service agreement of a meter read,
	 * taken from the first row that has a start meter read
	 * @param mrId
	 * @return map with the service point under "spID" and the service agreement id under "saID"
	 */
	public Map<String,Object> getServicePointIdfromMrId(MeterRead_Id mrId)
	{
		ServicePoint spId = null;
		ServiceAgreement_Id saID = null;
		MeterRead_Id startMrID;
		List<QueryResultRow> sasplist;
		Map<String,Object> saSpIdMap= new HashMap<String,Object>(2);

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,CmChkPradtRd rd, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where rd.meterReadId=:mrId ");
		qryBuff.append(" and rd.meterConfiguration=spmtrhist.meterConfiguration ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");
		qryBuff.append(" and  rd.account = sa.account ");
		qryBuff.append(" and  rd.servicePoint = sasp.servicePoint ");

		Query<QueryResultRow>  qry = createQuery(qryBuff.toString());
		qry.bindId("mrId", mrId);
		qry.addResult("sPointId", "spmtrhist.servicePoint");
		qry.addResult("saId", "sa.id");
		qry.addResult("startMrId", "sasp.startMeterReadId");

		sasplist = qry.list();
		
		// Rows without a start meter read are skipped. The first row with one supplies both ids.
		// The query has no ordering, so when several rows qualify, the one picked follows the
		// order the rows come back in. When none qualify, both map values stay null.
		if(sasplist.size() > 0)
		{
			for(QueryResultRow sasp:sasplist)
			{
				startMrID = (MeterRead_Id) sasp.get("startMrId");
				if(notNull(startMrID))
				{
					// "spID" holds the ServicePoint entity, not an id. getDateCheck casts it back
					// to ServicePoint.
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
	 * Method to run the trend area's meter read estimation algorithm for a register
	 * @param register
	 * @return the invoked algorithm component, or null when it fails
	 */
	private TrendAreaMeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, String estimateTypeLookup, DateTime readDateTime, ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass)
	{
		try{
		System.out.println("");
		TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationComp = (TrendAreaMeterReadEstimationAlgorithmSpot) 
				trendArea.getMeterReadEstimationAlgorithm().getAlgorithmComponent(TrendAreaMeterReadEstimationAlgorithmSpot.class);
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
		// Time of use is set only when the register has one. Otherwise the component's time of use
		// is left as it was.
		if(notNull(register.getTimeOfUseId()))
			meterReadEstimationComp.setTimeOfUse(register.getTimeOfUseId().getEntity());
		meterReadEstimationComp.setTrendArea(trendArea);
		meterReadEstimationComp.setTrendClass(trendClass);
		meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		
		// Every input is set before invoke, since the estimated values are read from the component
		// afterwards.
		meterReadEstimationComp.invoke();
		
		return meterReadEstimationComp;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			TrendAreaMeterReadEstimationAlgorithmSpot td=null;
			return td;
		}
	}		
}
