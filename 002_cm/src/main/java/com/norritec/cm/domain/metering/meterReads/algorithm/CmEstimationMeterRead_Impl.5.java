package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Estimation spot that turns earlier non-provisional energy bills into an estimated consumption.
 * P1 uses rows fetched with lastSameMonth true. P2 sums the most recent rows until they cover the
 * NINETY-day threshold.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot {
	
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	
	private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();
	
	private ServiceAgreement sa;
	
	/**
	 * Divisions below use this context, so a non-terminating quotient such as 100/3 is rounded to
	 * 50 significant digits before being multiplied back up.
	 */
	MathContext mc = new MathContext(50);
	/**
	 * When this is true and meterChangeFlag is false, P1 and P2 return the per-day average itself.
	 * Otherwise the average is scaled by currentBillSegmentPeriod.
	 */
	private Bool sbmDownloadFlg = Bool.FALSE;
	private Bool meterChangeFlag = Bool.FALSE;
	String billBasisCharVal="null";
	/**
	 * Day count of the segment being estimated. It must be set before P1 or P2 reach their scaling
	 * branch.
	 */
	BigDecimal currentBillSegmentPeriod = null;
	boolean firstBill = false;
	/**
	 * When true, masterSAList must hold at least two entries, because the entry at index 1
	 * supplies bills from the older agreement.
	 */
	private Bool isMultipleMasterSAExist = Bool.FALSE;
	List<ServiceAgreement_Id> masterSAList = null;
	
	/**
	 * Returns zero when neither the current nor the older agreement yields rows. The older
	 * agreement's rows are used only when the current agreement has none.
	 */
	private BigDecimal getP1LastYearSamemonthConsumption() {
		logger.info("CmEstimationMeterRead_Impl@getP1LastYearSamemonthConsumption() (Start):"+getSystemDateTime().getTime());
		
	    BigDecimal p1EstimatedConsumption = BigDecimal.ZERO;
	    DateInterval billSegmentConsumptionPeriod = null;
	    long billSegConsumptionPeriod = 0;
	    BigDecimal consumptionOfBill =  BigDecimal.ZERO;
	    boolean lastSameMonth = true;
	    List<SQLResultRow> lastXNonProvisionalEnergyBills =  new ArrayList<SQLResultRow>();
	    List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();
	    
	    logger.info("***** lastSameMonth "+lastSameMonth);
	    
	    logger.info("***** sa "+sa);
	    lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, sa);
	    
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** isMultipleMasterSAExist "+isMultipleMasterSAExist);
	    if(isMultipleMasterSAExist.isTrue()){
	    	lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, masterSAList.get(1).getEntity());
	    	logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    	
	    }
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
	    logger.info("***** sa "+sa);
	    if ((isNull(lastXNonProvisionalEnergyBills) || lastXNonProvisionalEnergyBills.isEmpty()) && (isNull(lastXNonProvisionalEnergyBillsFromOldSA) || lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())) {
	    	logger.info("***** in if  ");
	        p1EstimatedConsumption = BigDecimal.ZERO;
	    } else {
	    	logger.info("***** in else  ");
	      if ((!lastXNonProvisionalEnergyBills.isEmpty()) || (!lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() )) {
	    	  logger.info("***** in 2nd If   ");
	        boolean firstBillChecked = false;
	        if(lastXNonProvisionalEnergyBills.isEmpty()){
	        	lastXNonProvisionalEnergyBills = lastXNonProvisionalEnergyBillsFromOldSA;
	        }
	        String billBasis = null;
	        // Each pass overwrites the period and the consumption, so only the last row returned
	        // drives the estimate.
	        for (SQLResultRow row : lastXNonProvisionalEnergyBills) {

	          BillSegment billSegment = (BillSegment) new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
	          Bill_Id billId = billSegment.getBillId();
	          ListFilter<BillCharacteristic> billCharType = ((Bill)billId.getEntity()).getCharacteristics().createFilter("where this.id.characteristicType=:charTypeCd");
	    		CharacteristicType_Id billBasisChar  = new CharacteristicType_Id("BILBASIS");
	    		billCharType.bindEntity("charTypeCd", billBasisChar.getEntity());
	    		if (!isNull(billCharType.firstRow())) {
	    		    // The field keeps the BILBASIS value of the last bill that has one. A bill
	    		    // without it leaves the earlier value in place.
	    		    billBasisCharVal = billCharType.firstRow().getCharacteristicValue().trim();	    			
	    		}
	          
	          Date billSegmentEndDate = billSegment.getEndDate();
	          Date billSegmentStartDate = billSegment.getStartDate();
	          billSegmentConsumptionPeriod = billSegmentEndDate.difference(billSegmentStartDate);	          
	          logger.info("*****  billId *****" +billId);
	          logger.info("***** billSegment "+billSegment);
	          logger.info("***** billSegmentEndDate "+billSegmentEndDate);
	          logger.info("***** billSegmentStartDate "+billSegmentStartDate);
	          logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
	          
	          // This local hides the field of the same name, so the field is not changed here.
	          boolean firstBill = false;
	          firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
	          logger.info("***** firstBill "+firstBill);
	          if (firstBill && !firstBillChecked){
	        	  billSegConsumptionPeriod = billSegmentConsumptionPeriod.getTotalDays();
	        	  billSegConsumptionPeriod = billSegConsumptionPeriod + 1;
	        	  logger.info("***** billSegConsumptionPeriod "+billSegConsumptionPeriod);
	        	  firstBillChecked = true;
	          }
	          
	          billSegConsumptionPeriod = billSegmentConsumptionPeriod.getTotalDays();
	          logger.info("***** billSegConsumptionPeriod "+billSegConsumptionPeriod);
	          
	          // A zero-day segment is reported as an error. The division further down is also
	          // skipped when the period is zero.
	          if (billSegConsumptionPeriod == 0L)
	          { 
	              addError(MessageRepository.comsumptionPeriod());
	          }

	          BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	          logger.info("***** revisedConsumptionofBill "+revisedConsumptionofBill);
	          // A positive revised consumption wins. Zero or a negative value falls back to the
	          // register service quantity of the segment.
	          if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
	            consumptionOfBill = revisedConsumptionofBill;
	            logger.info("***** consumptionOfBill "+consumptionOfBill);
	          } else {
	        	  consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
	        	  logger.info("***** consumptionOfBill ***"+consumptionOfBill);
	          } 
	        } 
	      } 
	      BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
	      // Example: 300 over 30 days gives 10 per day. With a currentBillSegmentPeriod of 31, the
	      // estimate is 310.
	      if (billSegConsumptionPeriod != 0) {
	        averageConsumptionPerDay = consumptionOfBill.divide(BigDecimal.valueOf(billSegConsumptionPeriod), this.mc);
	        logger.info("***** averageConsumptionPerDay ***"+averageConsumptionPerDay);
	        if (this.sbmDownloadFlg.isTrue() && this.meterChangeFlag.isFalse()) {
	            p1EstimatedConsumption = averageConsumptionPerDay;
		        logger.info("***** p1EstimatedConsumption ***"+p1EstimatedConsumption);
	        }else {
	        	p1EstimatedConsumption = averageConsumptionPerDay.multiply(this.currentBillSegmentPeriod);
	        	logger.info("***** p1EstimatedConsumption ***"+p1EstimatedConsumption);
	        }
	      } 
	    } 
	    
	    logger.info("CmEstimationMeterRead_Impl@getP1LastYearSamemonthConsumption() (End)--:"+getSystemDateTime().getTime());
	    logger.info("*****  p1EstimatedConsumption "+p1EstimatedConsumption);
	    return p1EstimatedConsumption;
	  }
	  
	  /**
	   * Sums consumption and days over rows fetched with lastSameMonth false, taking the current
	   * agreement's rows first and then the older agreement's. It stops once the day total reaches
	   * the threshold and returns total consumption divided by total days. If both sources
	   * together stay short, it returns zero.
	   */
	  private BigDecimal getP2ImmediateLastThreeMonthsAverageConsumption() {
		  logger.info("CmEstimationMeterRead_Impl@getP2ImmediateLastThreeMonthsAverageConsumption()  (Start):"+getSystemDateTime().getTime());
	    BigDecimal billSegmentConsumptionPeriod =  BigDecimal.ZERO;
	    BigDecimal totalConsumption =  BigDecimal.ZERO;
	    BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
	    boolean consumptionPeriodMorethan3Months = false;
	    
	    int checkNumberofBills = 0;
	    boolean lastSameMonth = false;
	    List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
	    List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();
	    boolean isBillContinuous = false;
	    
	    lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, sa);
	    BigDecimal p2EstimatedConsumption = BigDecimal.ZERO;
	    logger.info("***** lastSameMonth "+lastSameMonth);
	    if(isMultipleMasterSAExist.isTrue()){
	    	lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, masterSAList.get(1).getEntity());
	    	
	    }
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
	    logger.info("***** sa "+sa);
	    if ((isNull(lastXNonProvisionalEnergyBills) || lastXNonProvisionalEnergyBills.isEmpty()) && (isNull(lastXNonProvisionalEnergyBillsFromOldSA) || lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())) {
	        p2EstimatedConsumption = BigDecimal.ZERO;
	        logger.info("***** in if  ");
	    } else {
	    	logger.info("***** in else  ");
	      BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
	      if ((!lastXNonProvisionalEnergyBills.isEmpty()) || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
	        boolean firstBillChecked = false;
	        // Rows are taken in the order returned, so that order decides which bills make up the
	        // period.
	        for (SQLResultRow row : lastXNonProvisionalEnergyBills) {
	          BillSegment billSegment = (BillSegment) new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
	          Bill_Id billId = billSegment.getBillId();
	          
	          Date billSegmentEndDate = billSegment.getEndDate();
	          Date billSegmentStartDate = billSegment.getStartDate();
	          billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
	          logger.info("***** billSegment "+billSegment);
	          logger.info("***** billSegmentEndDate "+billSegmentEndDate);
	          logger.info("***** billSegmentStartDate "+billSegmentStartDate);
	          logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
	          BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	          
	          BigDecimal consumptionOfBill = BigDecimal.ZERO;
	          if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
	        	  logger.info("***** in 2nd if  ");
	        	  consumptionOfBill = revisedConsumptionofBill;
	          } else {
	        	  logger.info("***** in 2nd else  ");
	        	  consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
	          } 
	          
	          boolean firstBill = false;
	          firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
	          logger.info("***** firstBill "+firstBill);
	          // Only one row per call gets the extra day, which counts the first bill's range
	          // inclusively.
	          if (firstBill && !firstBillChecked){
	        	  billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
	        	  logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
	        	  firstBillChecked = true;
	          }
	         
	          totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
	          logger.info("***** totalConsumptionPeriod "+totalConsumptionPeriod);
	          totalConsumption = totalConsumption.add(consumptionOfBill);
	          logger.info("***** totalConsumption "+totalConsumption);
	          // Reaching the threshold exactly is enough. Example, if NINETY is 90: segments of
	          // 30, 31 and 29 days with 1800 in total give 90 days and 20 per day. With a
	          // currentBillSegmentPeriod of 30, the estimate is 600.
	          if (totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0) {
	        	  logger.info("***** totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0 ");
	        	  averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod, this.mc);
	        	  logger.info("***** averageConsumptionPerDay "+averageConsumptionPerDay);
	              consumptionPeriodMorethan3Months = true;
	              break;
	          } 
	        } 
	      } 
	      // Totals from the current agreement carry over, so older-agreement rows only make up the
	      // shortfall. These rows never get the first-bill extra day.
	      if(!consumptionPeriodMorethan3Months)
	      {
	    	  for (SQLResultRow row : lastXNonProvisionalEnergyBillsFromOldSA) {
	    		  
	    		  BillSegment billSegment = (BillSegment)new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
	    		  logger.info("***** billSegment ***"+billSegment);
	    		  Bill_Id billId = billSegment.getBillId();
	    		  logger.info("***** billId ***"+billId);
	    		  Date billSegmentEndDate = billSegment.getEndDate();
	    		  logger.info("***** billSegmentEndDate ***"+billSegmentEndDate);
	    		  Date billSegmentStartDate = billSegment.getStartDate();
	    		  logger.info("***** billSegmentStartDate ***"+billSegmentStartDate);
	    		  billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
	    		  logger.info("***** billSegmentConsumptionPeriod ***"+billSegmentConsumptionPeriod);
	    		  BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	    		  logger.info("***** revisedConsumptionofBill ***"+revisedConsumptionofBill);
	    		  BigDecimal consumptionOfBill = BigDecimal.ZERO;
	    		  if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
	    			  consumptionOfBill = revisedConsumptionofBill;
	    			  logger.info("***** if revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0 ***"+consumptionOfBill);
	    		  }
	    		  else {
	    			  consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
	    			  logger.info("*****else consumptionOfBill ***"+consumptionOfBill);
	    		  }
	    		  totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
	    		  logger.info("*****totalConsumptionPeriod***"+totalConsumptionPeriod);
	    		  totalConsumption = totalConsumption.add(consumptionOfBill);
	    		  logger.info("*****totalConsumption***"+totalConsumption);
	    		  if (totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0) {
	    			  logger.info("*****if totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0***");
	    			  averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod, this.mc);
	    			  logger.info("*****averageConsumptionPerDay***"+averageConsumptionPerDay);
	    			  consumptionPeriodMorethan3Months = true;
	    			  break;
	    		  }
	    	  }


	    	  if (consumptionPeriodMorethan3Months) {
	    		  if (this.sbmDownloadFlg.isTrue() && this.meterChangeFlag.isFalse()) {
	    			  p2EstimatedConsumption = averageConsumptionPerDay;
	    			  logger.info("*****if sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse() p2EstimatedConsumption***"+p2EstimatedConsumption);
	    		  }else {
	    			  p2EstimatedConsumption = averageConsumptionPerDay.multiply(this.currentBillSegmentPeriod);
	    			  logger.info("*****else p2EstimatedConsumption***"+p2EstimatedConsumption);
	    		  }
	    	  } else {
	    		  p2EstimatedConsumption = BigDecimal.ZERO;
	    	  } 
	      }
	      else if (this.sbmDownloadFlg.isTrue() && this.meterChangeFlag.isFalse()){
	    	  p2EstimatedConsumption = averageConsumptionPerDay;
	    	  logger.info("*****if p2EstimatedConsumption ***"+p2EstimatedConsumption);
	      }else {
	    	  p2EstimatedConsumption = averageConsumptionPerDay.multiply(this.currentBillSegmentPeriod);
	    	  logger.info("***** else p2EstimatedConsumption ***"+p2EstimatedConsumption);
	      }
	    } 
	    logger.info("CmEstimationMeterRead_Impl@getP2ImmediateLastThreeMonthsAverageConsumption()  (End):"+getSystemDateTime().getTime());
	    return p2EstimatedConsumption;
	  }
	  
	
}
