package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.TrendClass_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.premise.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.cm.domain.metering.meterReads.algorithm.CmEstimationMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers that run the CMESTIMATION algorithm for a service point's registers and gather
 * previous-read details into string-keyed maps.
 */
public class CommonMethods extends GenericBusinessComponent {
	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * Adds estimate results to the given map and returns that same map. Any exception, including a
	 * missing "unit_of_measure" or register id, is only logged, so callers get whatever keys were
	 * added before the failure.
	 */
	public WeakHashMap<String, Object> fetchHiLowConsumption(WeakHashMap<String, Object> unitdetails) {

		Register registerKWH = null;
		Register registerKVAH = null;

		TrendArea trendArea = null;

		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		String estimateTypeUnits = CmMeterReadConstants.EST_.toString();

		BigDecimal lowestEsimationConsumptionKWH = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumptionKWH = BigDecimal.ZERO;

		BigDecimal lowestEsimationConsumptionKVAH = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumptionKVAH = BigDecimal.ZERO;
		BigDecimal estimatedUnitsKWH = BigDecimal.ZERO;
		BigDecimal estimatedUnitsKVAH = BigDecimal.ZERO;

		String lastfrozenEnergyBillBasisOKAVGPROV="OK";

		CmEstimationMeterRead_Impl meterReadEstimationCompKWH = null;
		CmEstimationMeterRead_Impl meterReadEstimationCompUnitsKWH = null;
		CmEstimationMeterRead_Impl meterReadEstimationCompKVAH = null;
		CmEstimationMeterRead_Impl meterReadEstimationCompUnitsKVAH = null;

		try {
			ServiceAgreement_Id serviceAgreementId = (ServiceAgreement_Id) unitdetails
					.get(SbmConstants.MasterServiceAgreementId);
			ServicePoint_Id servicePointId = (ServicePoint_Id) unitdetails.get("sp_id");

			String uom = (String) unitdetails.get("unit_of_measure");

			// Only the KWH and KVAH units are handled. For any other unit no register is loaded
			// and no estimate keys are added.
			if (uom.equals(SbmConstants.uomKWH)) {
				registerKWH = ((Register_Id) unitdetails.get(SbmConstants.KWHRegId)).getEntity();
			} 

			// The KVAH path needs both register ids, because it estimates the KWH register too.
			if (uom.equals(SbmConstants.uomKVAH)) {
				registerKVAH = ((Register_Id) unitdetails.get(SbmConstants.KVAHRegId)).getEntity();
				registerKWH = ((Register_Id) unitdetails.get(SbmConstants.KWHRegId)).getEntity();
			}
			
			// Without a service point the trend area stays null, so the check below skips every
			// estimate.
			if(notNull(servicePointId)) {
				Premise_Id premise_Id = servicePointId.getEntity().getDTO().getPremiseId();
				TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
				if (notNull(trendArea_Id)) {
					trendArea  = trendArea_Id.getEntity();
				}
				logger.info("TrendArea for Metre Read Estimation :" + trendArea);
			}

			// The trend class is always looked up by this fixed code, whatever the premise.
			TrendClass trendClass = new TrendClass_Id("HARYANA").getEntity();
			logger.info("TrendClass for Meter Read Estimation :" + trendClass);

			// If either the trend area or the trend class is missing, nothing is estimated and the
			// map comes back unchanged.
			if (!notNull(trendArea) || !notNull(trendClass)) {
				logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
			}

			else if (notNull(serviceAgreementId)) {
				// Each call reads the system time again, so the estimates in one pass can carry
				// slightly different read times.
				if (uom.equals(SbmConstants.uomKWH)) {
					meterReadEstimationCompKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateType, DateTime.getSystemDateTime(),
							serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea, trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);
					meterReadEstimationCompUnitsKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateTypeUnits,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);
				}
				if (uom.equals(SbmConstants.uomKVAH)) {
					meterReadEstimationCompKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateType, DateTime.getSystemDateTime(),
							serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);
					meterReadEstimationCompKVAH = getMeterReadEstimationComponentsNew(
							registerKVAH, estimateType,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);

					meterReadEstimationCompUnitsKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateTypeUnits,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);

					meterReadEstimationCompUnitsKVAH = getMeterReadEstimationComponentsNew(
							registerKVAH, estimateTypeUnits,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);

				}

				// Each key is written only when its component exists and its value is non-null.
				// Otherwise a value already in the input map stays as it was.
				if (notNull(meterReadEstimationCompKWH)) {
					if (notNull(meterReadEstimationCompKWH.getEstimatedRegisterReading())) {
						lowestEsimationConsumptionKWH = meterReadEstimationCompKWH.getEstimatedRegisterReading();
						// ROUND_UP at scale 0 rounds away from zero, so 12.01 becomes "13" and
						// 12.00 stays "12".
						unitdetails.put("Low_KW", String.valueOf(lowestEsimationConsumptionKWH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}

					if (notNull(meterReadEstimationCompKWH.getEstimatedRawUsage())) {
						// "Hi_KW" is taken from the estimated raw usage, not from the register
						// reading.
						highestEsimationConsumptionKWH = meterReadEstimationCompKWH.getEstimatedRawUsage();
						unitdetails.put("Hi_KW", String.valueOf(highestEsimationConsumptionKWH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}
				}

				if (notNull(meterReadEstimationCompKVAH)) {
					if (notNull(meterReadEstimationCompKVAH.getEstimatedRegisterReading())) {
						lowestEsimationConsumptionKVAH = meterReadEstimationCompKVAH.getEstimatedRegisterReading();
						unitdetails.put("Low_KVAH", String.valueOf(lowestEsimationConsumptionKVAH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}
					if (notNull(meterReadEstimationCompKVAH.getEstimatedRawUsage())) {
						highestEsimationConsumptionKVAH = meterReadEstimationCompKVAH.getEstimatedRawUsage();
						unitdetails.put("High_KVAH", String.valueOf(highestEsimationConsumptionKVAH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}
				}

				if (notNull(meterReadEstimationCompUnitsKWH)) {
					if (notNull(meterReadEstimationCompUnitsKWH.getEstimatedRegisterReading())) {
						estimatedUnitsKWH = meterReadEstimationCompUnitsKWH.getEstimatedRegisterReading();
						// ROUND_HALF_DOWN at scale 5 drops an exact half, so 1.234565 becomes
						// "1.23456" while 1.234566 becomes "1.23457".
						unitdetails.put("KWHEstimatedUnits",
								estimatedUnitsKWH.setScale(5, com.ibm.icu.math.BigDecimal.ROUND_HALF_DOWN).toString());
					}
				}
				
				if (notNull(meterReadEstimationCompUnitsKVAH)) {
					if (notNull(meterReadEstimationCompUnitsKVAH.getEstimatedRegisterReading())) {
						estimatedUnitsKWH = meterReadEstimationCompUnitsKVAH.getEstimatedRegisterReading();
						unitdetails.put("KVAHEstimatedUntis", estimatedUnitsKWH.setScale(5, com.ibm.icu.math.BigDecimal.ROUND_HALF_DOWN).toString());
					}
				}

			}
		} catch (Exception e) {
			logger.error("Error from fetchHiLowConsumption for acct_id " + unitdetails.get("acct_id") + " is "
					+ e.getLocalizedMessage());
		}

		return unitdetails;

	}

	
		/**
		 * Returns zero when no trend area or trend class is found for the service point.
		 */
		public BigDecimal getCCBEstimatedUnits(ServicePoint_Id servicePoint_Id, Register register,
				DateTime readDateTime, ServiceAgreement_Id serviceAgreement_Id, Bool meterChangeFlag, String lastfrozenEnergyBillBasisOKAVGPROV) {

			logger.info("getCCBEstimatedUnits(" + servicePoint_Id + "," + register + "," + readDateTime + "," + serviceAgreement_Id + "," + meterChangeFlag+ "," + lastfrozenEnergyBillBasisOKAVGPROV + ")");
			
			TrendArea trendArea = null;

			String estimateTypeUnits = CmMeterReadConstants.EST_.toString();
			BigDecimal estimatedUnits = BigDecimal.ZERO;
			
			if(notNull(servicePoint_Id)) {
				Premise_Id premise_Id = servicePoint_Id.getEntity().getDTO().getPremiseId();
				TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
				if (notNull(trendArea_Id)) {
					trendArea  = trendArea_Id.getEntity();
				}
			}

			TrendClass trendClass = new TrendClass_Id("HARYANA").getEntity();

			TrendAreaMeterReadEstimationAlgorithmSpot meterReadEstimationCompUnits = null;


			if (!notNull(trendArea) || !notNull(trendClass)) {
				logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
			} else {

				meterReadEstimationCompUnits = getMeterReadEstimationComponentsNew(register,   estimateTypeUnits, readDateTime, serviceAgreement_Id.getEntity(), servicePoint_Id.getEntity(), trendArea, trendClass, meterChangeFlag,lastfrozenEnergyBillBasisOKAVGPROV );
				if (notNull(meterReadEstimationCompUnits.getEstimatedRegisterReading())) {
					estimatedUnits = meterReadEstimationCompUnits.getEstimatedRegisterReading();
				}
			} 
			return estimatedUnits;
		}
		
	

	/**
	 * Returns null only when the algorithm cannot be loaded. If a later step or invoke() throws,
	 * the partly set up component is still returned, and its results may be unset.
	 */
	public CmEstimationMeterRead_Impl getMeterReadEstimationComponentsNew(Register register, String estimateTypeLookup, DateTime readDateTime,
			ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass, Bool meterChangeFlag, String lastfrozenEnergyBillBasisOKAVGPROV) {

		logger.info("getMeterReadEstimationComponentsNew(" + register + "," + estimateTypeLookup 
				+ "," + readDateTime + "," + serviceAgreement + "," + servicePoint + "," 
				+ trendArea + "," + trendClass 
				+ "," + meterChangeFlag + "," + lastfrozenEnergyBillBasisOKAVGPROV + ")");

			CmEstimationMeterRead_Impl cmEstimationMeterRead_Impl = null;

			try {
				
				// The component comes from the algorithm configured under this code and must be a
				// CmEstimationMeterRead_Impl, or the cast throws and null is returned.
				Algorithm algorithm = new Algorithm_Id("CMESTIMATION").getEntity();
				cmEstimationMeterRead_Impl = (CmEstimationMeterRead_Impl)algorithm.getAlgorithmComponent(CmEstimationMeterRead_Impl.class);			
				// flags that the estimation is run for the SBM download
				cmEstimationMeterRead_Impl.setSBMDownloadFlg(Bool.TRUE);
	            // The digit counts, register constant and unit all come from the register, so the
	            // register must be non-null.
	            cmEstimationMeterRead_Impl.setConsumptionType(register.getConsumptionType());
	            cmEstimationMeterRead_Impl.setEstimationType(estimateTypeLookup);
	            cmEstimationMeterRead_Impl.setMeasuresPeakQuantity(register.getUnitOfMeasure().getMeasuresPeakQuantity());
	            cmEstimationMeterRead_Impl.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
	            cmEstimationMeterRead_Impl.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
	            cmEstimationMeterRead_Impl.setReadDateTime(readDateTime);
	            cmEstimationMeterRead_Impl.setRegister(register);        
	            cmEstimationMeterRead_Impl.setRegisterConstant(register.getRegisterConstant());
	            cmEstimationMeterRead_Impl.setServiceAgreement(serviceAgreement);
	            cmEstimationMeterRead_Impl.setServicePoint(servicePoint);
	            cmEstimationMeterRead_Impl.setMeterChangeFlag(meterChangeFlag);
	            cmEstimationMeterRead_Impl.setLastBillBasis(lastfrozenEnergyBillBasisOKAVGPROV);
	            
	            
	            // Time of use is passed on only when the register has one.
	            if (notNull(register.getTimeOfUseId())) {
	                cmEstimationMeterRead_Impl.setTimeOfUse(register.getTimeOfUseId().getEntity());
	            }
	            
	            cmEstimationMeterRead_Impl.setTrendArea(trendArea);
	            
	            cmEstimationMeterRead_Impl.setTrendClass(trendClass);
	            cmEstimationMeterRead_Impl.setUnitOfMeasure(register.getUnitOfMeasure());
	            
	            // All inputs must be set before invoke(), which produces the estimated reading and
	            // raw usage.
	            cmEstimationMeterRead_Impl.invoke();

			}
			catch (Exception e) {
				logger.error("Error from getMeterReadEstimationComponentsNew block " + e.getLocalizedMessage());
			}
			return cmEstimationMeterRead_Impl;
		}
		
	
	// Trend area of the given premise, or null when none is found
	private TrendArea_Id getTrendArea(Premise_Id premise_Id) {
		TrendArea_Id trendArea_Id = null;
		// Joins premise to trend area, so a premise whose trend area code has no matching
		// TrendArea row gives no result.
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId  and prem.trendArea=trendArea.id ");
		getTrendAreaQuery.bindId("premiseId", (StringId) premise_Id);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
		// If several rows match, only the first is used.
		if(getTrendAreaQuery.listSize() > 0){
			trendArea_Id  =  (TrendArea_Id) getTrendAreaQuery.firstRow();
		}
		
  		return trendArea_Id;
	}

	
	/**
	 * Returns null if the failure happens before the map is created. After that, a failure returns
	 * the map with only the keys put so far.
	 */
	public WeakHashMap<String, Object> fetchLastReadDateDetails(MeterConfiguration_Id currentMeterConfigurationId,
			ServicePoint servicePoint, Account account) {
		WeakHashMap<String, Object> returnMap = null;
		Map<String, MeterRead_Id> getMap = new HashMap<String, MeterRead_Id>();
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();

		try {
			getMap = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallReadDownload(
					currentMeterConfigurationId, servicePoint, account);

			MeterRead_Id lastMeterRead = getMap.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
			logger.info("Last  Meter Read is " + lastMeterRead);
			returnMap = new WeakHashMap<String, Object>();
			Map<String, Object> getReadDetails = fetchReadDetails(lastMeterRead);

			returnMap.put("Prev_Read_Date",
					convertDate("yyyy-MM-dd", "dd/MM/yyyy", getReadDetails.get(SbmConstants.READINGDATE).toString()));
			returnMap.put("Prev_Read_Type", getReadDetails.get(SbmConstants.READINGTYPEFINAL).toString());
			returnMap.put("Prev_Read_Remark", getReadDetails.get(SbmConstants.READINGREMARKS).toString());
			
			// KVA and KVAH readings pass through checkNullReturn, so a missing value shows as "".
			returnMap.put("Prev_KVA", checkNullReturn(getReadDetails.get(SbmConstants.KVAREADING)));

			returnMap.put("Prev_KVAH", checkNullReturn(getReadDetails.get(SbmConstants.KVAHREADING)));
			
			// ROUND_FLOOR at scale 3 rounds toward negative infinity, so 123.4567 becomes 123.456
			// and -1.2345 becomes -1.235.
			returnMap.put("Prev_KWH", checkNullReturn(((BigDecimal)getReadDetails.get(SbmConstants.KWHREADING)).setScale(3, com.ibm.icu.math.BigDecimal.ROUND_FLOOR)));

			returnMap.put("Prev_KW", checkNullReturn(((BigDecimal)getReadDetails.get(SbmConstants.KWREADING)).setScale(3, com.ibm.icu.math.BigDecimal.ROUND_FLOOR)));

		} catch (Exception e) {
			logger.error("Error from fetchLastReadDateDetails Function for acct_id " + account.getId() + " is "
					+ e.getLocalizedMessage());
		}

		return returnMap;
	}

	/**
	 * Maps null to an empty string. Any other value is returned as is.
	 */
	public Object checkNullReturn(Object object) {
		try {
			if (!notNull(object))
				object = "";
			return object;
		} catch (Exception e) {
			return "";
		}

	}

	
}
