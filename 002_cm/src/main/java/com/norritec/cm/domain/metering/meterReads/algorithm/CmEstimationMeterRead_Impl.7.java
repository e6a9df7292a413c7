package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Estimation algorithm for the trend area meter read spot. The estimate methods take sa, uom,
 * readDateTime, currentBillSegmentPeriod and the flags from fields rather than parameters, so
 * these must be set before any of them runs.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot{

	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();
	private UnitOfMeasure uom;
	private ServiceAgreement sa ;	
	private DateTime readDateTime ;
	/**
	 * Divisions use 50 significant digits, so a per-day rate such as 1000/183 keeps its precision
	 * before it is multiplied by the period.
	 */
	MathContext mc = new MathContext(50);
	private Bool sbmDownloadFlg = Bool.FALSE;
	private Bool meterChangeFlag = Bool.FALSE;
	/**
	 * A bill whose consumption equals this value adds neither days nor consumption to the P3
	 * average.
	 */
	BigDecimal defaultVal = new BigDecimal("0.9999999");
	BigDecimal currentBillSegmentPeriod= null;
	boolean firstBill =false;
	
	private Bool isMultipleMasterSAExist = Bool.FALSE;	
	/**
	 * When isMultipleMasterSAExist is true, index 1 is read as the old SA, so the list must then
	 * hold at least two entries.
	 */
	List<ServiceAgreement_Id> masterSAList = null;

	
	
	/*Method to fetch the last 6 months average Consumption (for P3 priority)*/
	private BigDecimal getP3ImmediateLastSixMonthsAverageConsumption(){
		// The result is a per-day rate when sbmDownloadFlg is true and meterChangeFlag is false,
		// and a total for currentBillSegmentPeriod days otherwise. Without 180 days of usable
		// history it is zero.
		logger.info("CmEstimationMeterRead_Impl@getP3ImmediateLastSixMonthsAverageConsumption() (Start):"+getSystemDateTime().getTime());

		BigDecimal billSegmentConsumptionPeriod = BigDecimal.ZERO;
		BigDecimal totalConsumption = BigDecimal.ZERO;
		boolean consumptionPeriodMorethan6Months = false;
		boolean lastSameMonth = false;
		BigDecimal p3EstimatedConsumption = BigDecimal.ZERO;
		int checkNumberofBills = 0;
		BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
		List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
		List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();		
		boolean isBillContinuous = false;
		
		//Fetch the non-provisional energy bills of the SA and, when several master SAs exist, of the old SA
		lastXNonProvisionalEnergyBills =getLastXMonthsNonProvisionalEnergyBills(lastSameMonth,sa);
		if(isMultipleMasterSAExist.isTrue()){
		logger.info("***** isMultipleMasterSAExist "+isMultipleMasterSAExist );
		lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth,(ServiceAgreement)masterSAList.get(1).getEntity());
		}
		
		logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills );
		logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty() );
		
		logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
		logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() );
		
		// With no bills on either SA there is nothing to average, so the estimate is zero.
		if ((isNull(lastXNonProvisionalEnergyBills) || lastXNonProvisionalEnergyBills.isEmpty())
				&& (isNull(lastXNonProvisionalEnergyBillsFromOldSA) || lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())) {
			logger.info("***** in if  " );
			p3EstimatedConsumption = BigDecimal.ZERO;
		}else{
			logger.info("***** in else  " );
			BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
			
			if (!lastXNonProvisionalEnergyBills.isEmpty() || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
				boolean firstBillChecked = false;
				for(SQLResultRow row :lastXNonProvisionalEnergyBills){								
					BillSegment_Id billSegmentiId = new BillSegment_Id(row.get("BSEG_ID").toString().trim());
					BillSegment billSegment = billSegmentiId.getEntity();
					Bill_Id billId = billSegment.getBillId() ;
					logger.info("***** billId*******  "+billId);
					Date billSegmentEndDate = billSegment.getEndDate() ; 
					logger.info("***** billSegmentEndDate  "+billSegmentEndDate);
					Date billSegmentStartDate = billSegment.getStartDate() ;
					logger.info("***** billSegmentStartDate "+billSegmentStartDate);
					// The period is end date minus start date, in days. The first bill of the SA
					// gets one more day below.
					billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
					logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
					BigDecimal revisedConsumptionofBill =getLatestRevisedConsumptionofBill(billId);
					logger.info("***** revisedConsumptionofBill "+revisedConsumptionofBill);
					//Check If Revised consumption is greater than zero if Not consider the bill segment consumption
					BigDecimal consumptionOfBill = BigDecimal.ZERO;
					// A revised consumption counts only when it is positive. Zero or negative
					// falls back to the bill segment register quantity.
					if(revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0){
						consumptionOfBill = revisedConsumptionofBill;
						logger.info("*****if consumptionOfBill "+consumptionOfBill);
					}
					else{
						consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
						logger.info("*****else consumptionOfBill "+consumptionOfBill);
					}
					boolean firstBill =false;  
					firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
					// firstBillChecked limits the extra day to one bill on the current SA. On the
					// old SA, every bill that checkFirstBill flags gets it.
					if(firstBill  && !firstBillChecked){
						logger.info("*****firstBill && !firstBillChecked ");
						  billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
						  firstBillChecked = true;
					}					
					if(!defaultVal.equals(consumptionOfBill)){
					totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
					logger.info("*****totalConsumptionPeriod*** "+totalConsumptionPeriod);
					totalConsumption = totalConsumption.add(consumptionOfBill);
					logger.info("*****totalConsumption*** "+totalConsumption);	
					}
					// Rows are summed in the order the query returns them, and summing stops once
					// the running period reaches 180 days. For example, 31+30+31+30+31+28 = 181
					// days with 1810 total gives 10 per day.
					if(totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants._180.toString())) >= 0){
						averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod,mc);
						consumptionPeriodMorethan6Months = true;
						logger.info("*****consumptionPeriodMorethan6Months --True*** ");
						break;
					}
				}//end for
			}
			
			// The old SA is read only if the current SA fell short of 180 days. Its days and
			// consumption add to the totals already built from the current SA.
			if(consumptionPeriodMorethan6Months == false){
				for(SQLResultRow row :lastXNonProvisionalEnergyBillsFromOldSA){								
					BillSegment_Id billSegmentiId = new BillSegment_Id(row.get("BSEG_ID").toString().trim());
					BillSegment billSegment = billSegmentiId.getEntity();
					logger.info("*****billSegment *** "+billSegment);
					Bill_Id billId = billSegment.getBillId() ;
					logger.info("*****billId *** "+billId);
					Date billSegmentEndDate = billSegment.getEndDate() ; 
					logger.info("*****billSegmentEndDate *** "+billSegmentEndDate);
					Date billSegmentStartDate = billSegment.getStartDate() ;
					logger.info("*****billSegmentStartDate *** "+billSegmentStartDate);
					billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
					logger.info("*****billSegmentConsumptionPeriod *** "+billSegmentConsumptionPeriod);
					BigDecimal revisedConsumptionofBill =getLatestRevisedConsumptionofBill(billId);
					logger.info("*****revisedConsumptionofBill *** "+revisedConsumptionofBill);
					//Check If Revised consumption is greater than zero if Not consider the bill segment consumption
					BigDecimal consumptionOfBill = BigDecimal.ZERO;
					if(revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0){
						consumptionOfBill = revisedConsumptionofBill;
						logger.info("*****inside if consumptionOfBill *** "+consumptionOfBill);
					}
					else{
						consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
						logger.info("*****inside else consumptionOfBill *** "+consumptionOfBill);
					}
					boolean firstBill =false;  
					firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(masterSAList.get(1), billId);
					if(firstBill){
						logger.info("*****firstBill && !firstBillChecked on old sa ");
						  billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
					}
					if(!defaultVal.equals(consumptionOfBill)){
					totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
					totalConsumption = totalConsumption.add(consumptionOfBill);	
					}
					logger.info("*****totalConsumption *** "+totalConsumption);	
					if(totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants._180.toString())) >= 0){
						averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod,mc);
						consumptionPeriodMorethan6Months = true;
						break;
					}
				}
				
				if(consumptionPeriodMorethan6Months == true){				
					
					if(sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()){
						p3EstimatedConsumption = averageConsumptionPerDay ;
						logger.info("*****inside if sbmDownloadFlg.isTrue() *** ");
					}
					else{					
					p3EstimatedConsumption = averageConsumptionPerDay.multiply(currentBillSegmentPeriod);
					logger.info("*****inside if sbmDownloadFlg.isFalse() *** ");
					}	
				}
				else{
					// The combined history is still under 180 days, so no average is produced.
					p3EstimatedConsumption =  BigDecimal.ZERO;
				}
			}else{
				if(sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()){
					p3EstimatedConsumption =averageConsumptionPerDay ;
					logger.info("*****if sbmDownloadFlg.isTrue() *** ");
				}
				else{					
					// currentBillSegmentPeriod starts as null and must be set before this multiply
					// runs.
					p3EstimatedConsumption = averageConsumptionPerDay.multiply(currentBillSegmentPeriod);
					logger.info("*****else sbmDownloadFlg.isFalse()  *** ");
				}
			}
		}
		logger.info("*****p3EstimatedConsumption *** "+p3EstimatedConsumption);
		logger.info("CmEstimationMeterRead_Impl@getP3ImmediateLastSixMonthsAverageConsumption() (End):"+getSystemDateTime().getTime());

		return p3EstimatedConsumption;
	}
	
	/*Method to fetch the forceaverage consumption value and divide it as a per day count on 30 days basis (for P4 priority)*/
	private BigDecimal getP4ForcedAverageConsumption(){
		logger.info("CmEstimationMeterRead_Impl@getP4ForcedAverageConsumption() (Start):"+getSystemDateTime().getTime());

		BigDecimal forcedAverage = BigDecimal.ZERO;
		BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
		BigDecimal p4EstimatedConsumption = BigDecimal.ZERO;
		StringBuilder forcedAverageFromAccountQuery = new StringBuilder();


		forcedAverageFromAccountQuery.append(" FROM AccountCharacteristic ACCT");
		forcedAverageFromAccountQuery.append(" WHERE ACCT.id.account=:acctId ");
		forcedAverageFromAccountQuery.append(" AND ACCT.id.characteristicType =:charTypeCd");
		// Takes the latest account characteristic that is effective on or before the read date.
		forcedAverageFromAccountQuery.append(" AND ACCT.id.effectiveDate =  (SELECT MAX(ACCT1.id.effectiveDate) ");
		forcedAverageFromAccountQuery.append(" FROM AccountCharacteristic ACCT1");
		forcedAverageFromAccountQuery.append(" WHERE ACCT1.id.account=:acctId");
		forcedAverageFromAccountQuery.append(" AND   ACCT1.id.characteristicType =:charTypeCd");
		forcedAverageFromAccountQuery.append(" AND   ACCT1.id.effectiveDate <=:efDt)");

		Query<String> getForcedAverageFromAccount = createQuery(forcedAverageFromAccountQuery.toString());

		getForcedAverageFromAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) sa.getAccount());
		// The unit of measure selects the characteristic type. Any unit other than KWH, KWHI or
		// KVHI uses the KVAH type.
		if(uom.getId().getIdValue().trim().equalsIgnoreCase("KWH")){
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKWH());
			logger.info("****KWH FORCED AVERAGE************");
		}
		else if(uom.getId().getIdValue().trim().equalsIgnoreCase("KWHI")){
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKWHI());
			logger.info("****KWHI FORCED AVERAGE************");
		}
		else if(uom.getId().getIdValue().trim().equalsIgnoreCase("KVHI")){
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKVHI());			
			logger.info("****KVHI FORCED AVERAGE************");
		}
		else{
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKVAH());
			logger.info("****KVAH FORCED AVERAGE************");
		}
		getForcedAverageFromAccount.bindDateTime("efDt", readDateTime);
		getForcedAverageFromAccount.addResult("adhocCharacteristicValue", "ACCT.adhocCharacteristicValue");

		if (getForcedAverageFromAccount.listSize() > 0L) {
			// Only the first row is used. Its ad hoc value must parse as a number, or the
			// BigDecimal constructor throws.
			String charVal = getForcedAverageFromAccount.firstRow();
			logger.info("charVal************"+charVal);
			forcedAverage =  new BigDecimal(charVal);	
			// The forced average is a monthly figure spread over 30 days. For example, 900 gives
			// 30 per day, and a 31-day period then gives 930.
			averageConsumptionPerDay = forcedAverage.divide(new BigDecimal("30"), mc);
			logger.info("********averageConsumptionPerDay************"+averageConsumptionPerDay);
			// As in P3, the per-day rate is returned for the download case without a meter change.
			// Otherwise the rate is scaled by the current bill segment period.
			if(sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()){
				p4EstimatedConsumption =averageConsumptionPerDay;
				logger.info("********inside if -p4EstimatedConsumption************"+p4EstimatedConsumption);

			}
			else{
				p4EstimatedConsumption = averageConsumptionPerDay.multiply(currentBillSegmentPeriod);
				logger.info("********inside else -p4EstimatedConsumption************"+p4EstimatedConsumption);
			}
			
			// Returning here skips the end-of-method log lines.
			return p4EstimatedConsumption;
		}
		logger.info("CmEstimationMeterRead_Impl@getP4ForcedAverageConsumption() (End):"+getSystemDateTime().getTime());
		logger.info("********p4EstimatedConsumption************"+p4EstimatedConsumption);

		// No characteristic was found, so the estimate stays zero.
		return p4EstimatedConsumption;
	}	

	
	/*Estimated consumption for a faulty meter (P5 priority); always zero*/
	private BigDecimal getP5CurrentMonthConsumptionForFaultyMeter(BigDecimal lastMeterReadRegisterRead){
		logger.info("CmEstimationMeterRead_Impl@getP5CurrentMonthConsumptionForFaultyMeter()  (Start):"+getSystemDateTime().getTime());
		BigDecimal p5EstimatedConsumption = BigDecimal.ZERO;

		return p5EstimatedConsumption;
	}
	
	
	Set<String> sopNdSet = null;
	Set<String> sopRtSet = null;

}
