package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class Cm_PSUandBD_Impl extends Cm_PSUandBD_Gen
  implements CustomerClassPostBillCompletionAlgorithmSpot
{
    private static Logger logger = LoggerFactory.getLogger(Cm_PSUandBD_Impl.class);
    /**
     * Bill whose segments invoke processes; null until setBill is called.
     */
    Bill bill = null;
    String saType;
    CCBUtils ccb = new CCBUtils();
    BillSegment bsegNode;
    
    /**
     * Hold the latest query results across calls; getNoOfMonths also logs outputquery2.
     */
    BigDecimal billsq;
    BigDecimal outputquery2;
   
    BigInteger integer = new BigInteger("1");

  public void setBill(Bill paramBill)
  {
	this.bill = paramBill;
	
  }

  public void invoke() {
	  logger.info("#################### Inside invoke method()  ##################");	 
	  List<BillSegment> bsegList =  fetchBillSegments(bill);
	  for (BillSegment bsegNode : bsegList) {
		  // Trimmed so padded type codes still match the list below.
		  saType=(bsegNode.getServiceAgreement().getServiceAgreementType().getId()).getSaType().trim();
		    ServiceAgreement_Id said = (bsegNode.getServiceAgreement().getId()).getEntity().getId();
		    logger.info("***SAID******"+said);
		    BillSegmentStatusLookup statusFlag = null;
		    statusFlag = bsegNode.getBillSegmentStatus();
		    logger.info("****BSEG ID*****"+bsegNode);
		    // Segments of these agreement types, matched ignoring case, skip only the SO and
		    // SOLAR_IN lookups; they still reach the CM_BILLD step.
		    if(saType.equalsIgnoreCase("MV-DEP") || saType.equalsIgnoreCase("PV-DEP") || saType.equalsIgnoreCase("PU-DEP") || saType.equalsIgnoreCase("DV-DEP")
		    		|| saType.equalsIgnoreCase("PV-PA")||saType.equalsIgnoreCase("PU-PA") || saType.equalsIgnoreCase("MV-PA") || saType.equalsIgnoreCase("DV-PA")){
		    	logger.info("***--- SA Type is ---***"+saType);
		    }
		    else
		    {
		        // Canceled segments are likewise only logged here but still go through the
		        // CM_BILLD step below.
		        if(statusFlag.isCanceled())
		        {
		            logger.infoStart("***This Bseg is already cancel****"+bsegNode);
		            
		        }
		    else
		        {
		             logger.info("energy bill");
		             // Only the first SO row is used; with none, no CM_SURPU is written.
		             PreparedStatement prepare = createPreparedStatement("SELECT BILL_SQ FROM CI_BSEG_SQ WHERE BSEG_ID=:bsegid AND SQI_CD='SO'");
		             prepare.bindId("bsegid", bsegNode.getId());
		             if (notNull(prepare.firstRow())) {
		       		  SQLResultRow sqlResultRow = prepare.firstRow();
		       		
		       		      billsq = sqlResultRow.getBigDecimal("BILL_SQ");
		       		      logger.info("billsq is >>>>>>>>>>>>>>>"+ billsq);  
		       			  String output1=billsq.toString();
		       			  setBillCharValue("CM_SURPU", output1, bill, new BigInteger("10"));
		             }
		
		       	   // Reads the agreement's SOLAR_IN characteristic; when absent, no CM_SURCL is
		       	   // added.
		       	   PreparedStatement preparestatement = createPreparedStatement("SELECT ADHOC_CHAR_VAL FROM CI_SA_CHAR WHERE CHAR_TYPE_CD='SOLAR_IN' AND SA_ID=:saID");
		       	   preparestatement.bindId("saID",said);
		       		  if (notNull(preparestatement.firstRow())) {
		       	       	SQLResultRow sqlResultRow1 = preparestatement.firstRow();
		       	       	String adhocsq = sqlResultRow1.getString("ADHOC_CHAR_VAL");
		       	       	logger.info("ADHOC_CHAR_VAL is >>>>>>>>>>>>>>>"+ adhocsq); 
		       			  setBillCharValue("CM_SURCL", adhocsq, bill, new BigInteger("20"));
		       		  }
		
		        }
		    }
		    
		          BigDecimal months=BigDecimal.ONE;
		     
		        	 PreparedStatement prepare1 = createPreparedStatement("select Sum(BILL_SQ) as BILL_SQ from CI_BSEG_CALC_LN WHERE BSEG_ID=:bsegid and seqno ='1'");
			           prepare1.bindId("bsegid", bsegNode.getId());
			           if (notNull(prepare1.firstRow())) {
			        	    SQLResultRow sqlResultRow = prepare1.firstRow();
			            	outputquery2 = sqlResultRow.getBigDecimal("BILL_SQ");
			           
			          		logger.info("outputquery2 is >>>>>>>>>>>>>>>"+ outputquery2); 
			           
			           if(outputquery2 !=null)
			       			{
				     // Looked up only when a sum exists; the result may be null or zero, both
				     // handled below.
				     months = getNoOfMonths(bsegNode);
				     logger.info("****Months****"+months);
				    
				     // Example: a sum of 600 over 3 months gives 200, stored as 200.00 with
				     // sequence 30.
				     if(notNull(months) && months.compareTo(new BigDecimal("0"))!=0)
			         {
				    	
				    	 BigDecimal seqtoadd = ((outputquery2.divide(months)).setScale(2));
				         logger.info("****sequnce****"+seqtoadd);
				    	 setBillCharValue("CM_BILLD", seqtoadd.toString(), bill, new BigInteger("30"));
				    	 logger.info("****char added****");
			   		 }
			   	   else if(notNull(months) && months.compareTo(new BigDecimal("0"))==0)
			   	   {
			   		setBillCharValue("CM_BILLD", outputquery2.toString(), bill, new BigInteger("30"));
			    	 logger.info("****char added****"); 
			   	   }
			   	  logger.info("****Months null****"); 

			     }
			          	}
			            else{
			            	logger.info("****outputQuery2 is null****");
			          	}
	  }
	 }
	
	/**
	 * Loads all segments of the given bill by its id; the query sets no order.
	 */
	private List<BillSegment> fetchBillSegments(Bill bill) {
		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		String st = "bseg";
		StringBuilder str = new StringBuilder();
		str.append(new StringBuilder("from BillSegment ")
				.append(st).append(" where ").append(st + ".billId = :billId").toString());
		Query<BillSegment> bsegQuery = createQuery(str.toString());
		bsegQuery.bindId("billId", bill.getId());
		bsegList = bsegQuery.list();
		logger.info("***--- End Of Fetching BillSegment ---***");
		
		return bsegList;
	}
	
	/**
	 * Creates a bill characteristic keyed by type, bill and the given sequence, so one type and
	 * sequence give one key per bill. An unknown type creates nothing; any exception while
	 * creating is printed and swallowed, so invoke carries on with its next step.
	 */
	private void setBillCharValue(String charType, String charValue, Bill bill, BigInteger bigInteger) {
	    CharacteristicType characteristicType = new CharacteristicType_Id(charType).getEntity();
	    try {
	    if (notNull(characteristicType)) {
	      // alway add a new characteristic
	    	BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(), bill.getId(),bigInteger);
	      BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
	      bllCharDto.setId(bllCharId);
	      // The value goes to the field matching how the type holds values: ad hoc text, a
	      // predefined value or the first foreign key; any other kind leaves the value unset.
	      if (characteristicType.getCharacteristicType().isAdhocValue()) {
	        bllCharDto.setAdhocCharacteristicValue(charValue);
	      }
	      else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
	        bllCharDto.setCharacteristicValue(charValue);
	      }
	      else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
	        bllCharDto.setCharacteristicValueForeignKey1(charValue);
	        
	      }
	      bllCharDto.newEntity();

	    }
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
		
	  logger.info("***char add****");
	  }
	
	/**
	 * Returns the INIT_SQ of the segment's first FC service quantity row, or null when there is
	 * none.
	 */
	private BigDecimal getNoOfMonths(BillSegment bsegNode) {
		 PreparedStatement prepare1 = createPreparedStatement("SELECT init_sq FROM ci_bseg_sq WHERE BSEG_ID=:bsegid and sqi_cd = 'FC'");
		           prepare1.bindId("bsegid", bsegNode.getId());
		           BigDecimal noOfMonths = null;
		           if (notNull(prepare1.firstRow())) {
		        	    SQLResultRow sqlResultRow = prepare1.firstRow();
		        	     noOfMonths = sqlResultRow.getBigDecimal("INIT_SQ");
		           
		          		logger.info("outputquery2 is >>>>>>>>>>>>>>>"+ outputquery2); 
		          	}

		 return noOfMonths;  
	}

}
