package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class represents the estimation meter read algorithm which is used for
 * getting the estimated consumption for various cases like for example
 * case for Processes(P3,P7)
 */

public class CmEstimationMeterRead_Impl extends
                                        CmEstimationMeterRead_Gen
                                        implements
                                        TrendAreaMeterReadEstimationAlgorithmSpot
{

  private Logger                      logger                     = LoggerFactory
                                                                     .getLogger(CmEstimationMeterRead_Impl.class);

  private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();

  private ServiceAgreement            sa;

  /**
   * Fifty significant digits keep a non-terminating daily average, like 600 / 90, precise before
   * it is multiplied by the period.
   */
  MathContext                         mc                         = new MathContext(
                                                                     50);

  private Bool                        sbmDownloadFlg             = Bool.FALSE;

  private Bool                        meterChangeFlag            = Bool.FALSE;

  /**
   * A bill whose consumption equals this value exactly is left out of the average.
   */
  BigDecimal                          defaultVal                 = new BigDecimal(
                                                                     "0.9999999");

  /**
   * Starts null and must be set before this estimate runs whenever the result is scaled to a
   * period.
   */
  BigDecimal                          currentBillSegmentPeriod   = null;



  boolean firstBill =false;
  
  private Bool                        isMultipleMasterSAExist   = Bool.FALSE;
  List<ServiceAgreement_Id> masterSAList = null;


  /**
   * Description :gets the estimated consumption of the case P7 from the average
   *               daily consumption of recent non provisional energy bills, using
   *               the bills of the old master sa when the current sa gives no average
   * @return estimated consumption
   */

  private BigDecimal getP7ImmediateLastSixMonthsLessAverageConsumption() {
	  
	
	  logger.info("CmEstimationMeterRead_Impl@getP7ImmediateLastSixMonthsLessAverageConsumption() (Start):"+getSystemDateTime().getTime());

    // Consumption Period Represents the consumed period of bill segment
    BigDecimal billSegmentConsumptionPeriod = BigDecimal.ZERO;

    // This represents total consumption of recent non provisional energy bills
    BigDecimal totalConsumption = BigDecimal.ZERO;

    boolean consumptionPeriodMorethan6Months = false;

    boolean lastSameMonth = false;

    BigDecimal p7EstimatedConsumption = BigDecimal.ZERO;

    int checkNumberofBills = 0;

    BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;

    List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
    List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();

    boolean isBillContinuous = false;

    
	    // lastSameMonth is always false at this call.
	    lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(
	        lastSameMonth, sa);
	    
	    
	    // Checking whether multiple master sa exists (if exists, then the latest sa
	    // will be at first and second sa will be old one)
	    if(isMultipleMasterSAExist.isTrue())
	    {	    	
	    	logger.info("***** isMultipleMasterSAExist "+isMultipleMasterSAExist);
	    	
	    	// Requires masterSAList to hold at least two entries when isMultipleMasterSAExist is
	    	// true; index 1 is taken as the old master SA.
	    	lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(
	    	  	        lastSameMonth, (ServiceAgreement)masterSAList.get(1).getEntity() );
		    
		}
	    
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
	    
		// Estimation goes on when either the current or the old SA has bills; with none, the
		// result is zero.
		if(!isNull(lastXNonProvisionalEnergyBills) && !lastXNonProvisionalEnergyBills.isEmpty() 
				|| !isNull(lastXNonProvisionalEnergyBillsFromOldSA) && !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()){
	
	      logger.info("***** in else  ");
	      
	      BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
	
	  	if (!lastXNonProvisionalEnergyBills.isEmpty() || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
      // to Ensure check for first bill is done only once
      boolean firstBillChecked = false;

      // Bills of the current SA come first; their days and consumption seed the totals that the
      // old SA loop may extend.
      for (SQLResultRow row : lastXNonProvisionalEnergyBills) {

        BillSegment_Id billSegmentiId = new BillSegment_Id(row.get(
            "BSEG_ID").toString().trim());

        BillSegment billSegment = billSegmentiId.getEntity();

         Bill_Id billId = billSegment.getBillId();
         logger.info("***** billId*******  "+billId);

         Date billSegmentEndDate = billSegment.getEndDate();
         logger.info("***** billSegmentEndDate  "+billSegmentEndDate);
         Date billSegmentStartDate = billSegment.getStartDate();
         logger.info("***** billSegmentStartDate "+billSegmentStartDate);



        // Segment length in days, taken as end date minus start date.
        billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate
            .difference(billSegmentStartDate).getTotalDays());
        logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);


        // to get bill segment's consumption latest revised consumption
        BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
        logger.info("***** revisedConsumptionofBill "+revisedConsumptionofBill);

        BigDecimal consumptionOfBill = BigDecimal.ZERO;
        // A revised consumption is used only when it is strictly positive. Zero or negative falls
        // back to the segment's register quantity.
        if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
          consumptionOfBill = revisedConsumptionofBill;
          logger.info("*****if consumptionOfBill "+consumptionOfBill);
        } else {

          consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
          logger.info("*****else consumptionOfBill "+consumptionOfBill);

        }
        
        boolean firstBill = false;
        firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
        
        // The SA's first bill gets one extra day, added at most once in this loop; a 30-day
        // segment then counts as 31.
        if (firstBill && !firstBillChecked) {
          logger.info("*****firstBill && !firstBillChecked ");
          billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
          firstBillChecked = true;
        }

        // A bill whose consumption is exactly defaultVal adds neither its days nor its
        // consumption, so it leaves the average untouched.
        if (!defaultVal.equals(consumptionOfBill)) {
          totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
          logger.info("*****totalConsumptionPeriod*** "+totalConsumptionPeriod);

          // To find the total consumption of energy bills so that DailyAverageConsumption can be found
          //This amount  will be added to the last XMonths Energy bills from the new and old master SA.
          totalConsumption = totalConsumption
              .add(consumptionOfBill);
          logger.info("*****totalConsumption*** "+totalConsumption);

        }
      
      } 

     
     // Calculating the DailyAverageConsumption for P7
      if (!totalConsumptionPeriod.equals(BigDecimal.ZERO)) {
        // The zero check keeps the average at zero when no days were counted, instead of dividing
        // by zero.
        averageConsumptionPerDay = totalConsumption
            .divide(totalConsumptionPeriod, mc);

      }
	  	
	  	logger.info("*****consumptionPeriodMorethan6Months --True*** ");
      }
	  	
	  	
	  	
	  	/**
	  	 * looping through every bill of old master sa 
	  	 */
	  	 if (averageConsumptionPerDay.equals(BigDecimal.ZERO) || isNull(averageConsumptionPerDay)) {
	  		 
	  		 // Old master SA bills are read only when the current SA gave a zero average. The
	  		 // totals are not reset, so the current SA's days still count. Example: current bills
	  		 // 0 over 30 days and old bills 600 over 60 days give 600 / 90 = 6.666... per day.
	  		 for (SQLResultRow row : lastXNonProvisionalEnergyBillsFromOldSA) {
	 	  		 
	 	         BillSegment_Id billSegmentiId = new BillSegment_Id(row.get(
	 	             "BSEG_ID").toString().trim());

	 	         BillSegment billSegment = billSegmentiId.getEntity();
	 	         logger.info("*****billSegment *** "+billSegment);
	 	         
	 	         Bill_Id billId = billSegment.getBillId();
	 	         logger.info("*****billId *** "+billId);

	 	         Date billSegmentEndDate = billSegment.getEndDate();
	 	         logger.info("*****billSegmentEndDate *** "+billSegmentEndDate);
	 	         
	 	         Date billSegmentStartDate = billSegment.getStartDate();
	 	         logger.info("*****billSegmentStartDate *** "+billSegmentStartDate);
	 	         
	 	         billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
	 	         logger.info("*****billSegmentConsumptionPeriod *** "+billSegmentConsumptionPeriod);
	 	         
	 	         // to get bill segment's consumption latest revised consumption
	 	        BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	 	        logger.info("*****revisedConsumptionofBill *** "+revisedConsumptionofBill);
	 	        
	 	        BigDecimal consumptionOfBill = BigDecimal.ZERO;
	 	        
	 	       if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
		          consumptionOfBill = revisedConsumptionofBill;
		          
		          logger.info("*****inside if consumptionOfBill *** "+consumptionOfBill);
		          
		        } else {

		          consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
		          logger.info("*****inside else consumptionOfBill *** "+consumptionOfBill);

		        }
		       
		        boolean firstBill = false;
		        firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(masterSAList.get(1), billId);   
	 	        
		        // On the old SA the extra day is added for every bill that checkFirstBill reports
		        // as first, with no once-only guard.
		        if (firstBill) {
			          logger.info("*****firstBill && !firstBillChecked on old sa ");
			          billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
			        }
		        
	 	        if (!defaultVal.equals(consumptionOfBill)) {
	 	        	//add the no of days of the respective bill to get the total consumption period
	 	          totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
	 	          //add the consumption of the respective bill to get the total consumption 
	 	          totalConsumption = totalConsumption.add(consumptionOfBill);
	 	        }	        
	 	        
	 	        logger.info("*****totalConsumption *** "+totalConsumption);
			}
	 	       
     // Calculating the DailyAverageConsumption for P7
      if (!totalConsumptionPeriod.equals(BigDecimal.ZERO)) {
        averageConsumptionPerDay = totalConsumption
            .divide(totalConsumptionPeriod, mc);
      }
    
     // if sbmdownload flag is true and meter change flag is false p7 consumption will be
     // the average consumption per day


     if(!averageConsumptionPerDay.equals(BigDecimal.ZERO) && !isNull(averageConsumptionPerDay)){
      
      // With the SBM download flag set and no meter change the result is a daily rate. Otherwise
      // it is scaled to the current segment, e.g. 6.5 per day over 30 days gives 195.
      if (sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()) {
        p7EstimatedConsumption = averageConsumptionPerDay;
        
        logger.info("*****inside if sbmDownloadFlg.isTrue() *** ");
      } else {

        p7EstimatedConsumption = averageConsumptionPerDay
            .multiply(currentBillSegmentPeriod);
        
        logger.info("*****inside if sbmDownloadFlg.isFalse() *** ");
      }
     }  
     
	  	} else{

	  		
		      // Reached when the current SA alone gave a nonzero average, so the old SA's bills
		      // are never read.
		      if (sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()) {
		        p7EstimatedConsumption = averageConsumptionPerDay;
		        logger.info("*****if sbmDownloadFlg.isTrue() *** ");
		      } else {

		        p7EstimatedConsumption = averageConsumptionPerDay
		            .multiply(currentBillSegmentPeriod);
		        logger.info("*****else sbmDownloadFlg.isFalse()  *** ");
		      }
		      
	  	}
	     
    
	   } else {
		   
		   logger.info("***** in if  ");
		   
		   
		      // With no bills on either SA there is no history to average, so the estimate is
		      // zero.
		      p7EstimatedConsumption = BigDecimal.ZERO;
		  }
	

	  
	  logger.info("*****p7EstimatedConsumption *** "+p7EstimatedConsumption);
	  	logger.info("CmEstimationMeterRead_Impl@getP7ImmediateLastSixMonthsAverageConsumption() (End):"+getSystemDateTime().getTime());

	  return p7EstimatedConsumption;
	  }

}
