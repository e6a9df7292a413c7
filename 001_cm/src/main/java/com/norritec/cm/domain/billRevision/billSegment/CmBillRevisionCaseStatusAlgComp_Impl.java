/*
 * Decides, for the rate component whose eligibility is being checked, whether a bill revision case
 * applies to the account of the service agreement being rated. The caller passes inputs in through
 * the setters, calls invoke, then reads the outcome through getIsCriteriaFieldFound,
 * getIsSingleCriteriaFieldValue, getSingleCriteriaFieldValue or getCriteriaFieldValue. On an
 * online connection, invoke first calls checkForExistingBRBO. That method looks at the most
 * recently status-updated fact linked to the account and at its bill revision purpose. If that
 * gives no match, invoke falls back to querying BillRevision entities in pending, sent or approved
 * status.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmBillRevisionCaseStatusAlgComp_Impl
        extends
            CmBillRevisionCaseStatusAlgComp_Gen
        implements
            RateComponentCriteriaFieldAlgorithmSpot {
    /**
     * The logger instance for logging.
     */
    private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionCaseStatusAlgComp_Impl.class);

    /**
     * The three result fields below are always set together by invoke and read back by the caller.
     * They start as FALSE/unset, so a branch of invoke that assigns nothing leaves earlier values
     * in place.
     */
    private Bool isSingleCriteriaFieldValue = Bool.FALSE;
    private Bool isCriteriaFieldFound = Bool.FALSE;
    private CriteriaResultLookup singleCriteriaFieldValue;
    private String criteriaFieldValue1;
    private String criteriaFieldValue2;
    private String criteriaFieldValue3;
    private String criteriaFieldValue4;
    private String criteriaFieldValue5;
   
   /**
    * Inputs stored by the setters; of these, invoke reads only applyRateData, to reach the service
    * agreement's account.
    */
   private ApplyRateData applyRateData;
   private ApplyRateVersionData applyRateVersionData;
   private RateComponentEligibilityCriteria rateComponentEligibilityCriteria;
   private RateComponent_DTO rateComponentDTO;
   private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
   private List<BillSegmentItemData> billSegmentItemData;
   private List<BillSegmentReadData> billSegmentReadData;
   private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
   private List<CharacteristicData> characteristicData;
   
   /**
    * Set by each online invoke from the rated service agreement; its id is passed to
    * checkForExistingBRBO and the entity itself is bound into the BillRevision query.
    */
   Account account;
   /**
    * Refreshed at the start of every online invoke from getBrApprovedStatus().
    */
   BigInteger brApprovedStatus = BigInteger.ZERO;
   

  @Override 
  
  public ApplyRateData getApplyRateData()
  {
  return applyRateData;
  } 
  
  @Override 
  public ApplyRateVersionData getApplyRateVersionData()
  {
  return applyRateVersionData;
  } 
 
  @Override 
  public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData()
  {
  return billSegmentCalculationHeaderAndLinesData;
  } 
  
  @Override 
  public List<BillSegmentItemData> getBillSegmentItemData()
  {
  return billSegmentItemData;
  } 
 
  @Override 
  public List<BillSegmentReadData> getBillSegmentReadData()
  {
  return billSegmentReadData;
  } 
 
  @Override 
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData()
  {
  return billSegmentServiceQuantityData;
  } 
  
  @Override 
  public List<CharacteristicData> getCharacteristicData()
  {
  return characteristicData;
  } 
 
   
  @Override 
  public String getCriteriaFieldValue1()
  {
  return criteriaFieldValue1;
  } 
 
  @Override 
  public String getCriteriaFieldValue2()
  {
  return criteriaFieldValue2;
  } 
  
  @Override 
  public String getCriteriaFieldValue3()
  {
  return criteriaFieldValue3;
  } 
 
  @Override 
  public String getCriteriaFieldValue4()
  {
  return criteriaFieldValue4;
  } 
 
  @Override 
  public String getCriteriaFieldValue5()
  {
  return criteriaFieldValue5;
  } 
 
  
  @Override 
  public Bool getIsCriteriaFieldFound()
  {
  return isCriteriaFieldFound;
  } 

  @Override 
  public Bool getIsSingleCriteriaFieldValue()
  {
  return isSingleCriteriaFieldValue;
  } 
  
  @Override 
  public CriteriaResultLookup getSingleCriteriaFieldValue()
  {
  return singleCriteriaFieldValue;
  } 
 
  @Override 
  public void setApplyRateData(ApplyRateData applyRateData)
  {
 this.applyRateData = applyRateData;
  }
  
  @Override 
  public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData)
  {
 this.applyRateVersionData = applyRateVersionData;
  }
  
 
  @Override 
  public void setBillSegmentCalculationHeaderAndLinesData(
	 List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData) {
	    this.billSegmentCalculationHeaderAndLinesData = billSegmentCalculationHeaderAndLinesData;
	} 

  @Override 
  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData)
  {
 this.billSegmentItemData = billSegmentItemData;
  }
  
 
  @Override 
  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData)
  {
 this.billSegmentReadData = billSegmentReadData;
  }
  
 
  @Override 
  public void setBillSegmentServiceQuantityData(
	 List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
	    this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

  @Override 
  public void setCharacteristicData(List<CharacteristicData> characteristicData)
  {
 this.characteristicData = characteristicData;
  }
  
  @Override 
  public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria)
  {
 this.rateComponentEligibilityCriteria = rateComponentEligibilityCriteria;
  }
  
  @Override 
  public void setRateComponent_DTO(RateComponent_DTO rateComponentDTO)
  {
 this.rateComponentDTO = rateComponentDTO;
  }
  
  @Override
	public void invoke() {
		// Off-line runs report a plain FALSE result without touching the database, so no fact or
		// bill revision lookup happens in that mode.
		if (!isOnlineConnection()) {
			isCriteriaFieldFound = Bool.FALSE;
			isSingleCriteriaFieldValue = Bool.FALSE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
			return;
		}
		
		brApprovedStatus = getBrApprovedStatus();

	  	   account =
	               applyRateData.getServiceAgreement().getAccount(); 
	  	  
	  	  logger.info("account id value is:"+account);
	  	  
	  	  // The account id is trimmed because checkForExistingBRBO binds it as a string against
	  	  // the fact characteristic foreign-key column, where padding would stop the match.
	  	  boolean checkForNewBRStatus =  checkForExistingBRBO(account.getId().getIdValue().trim());
	  	  
	  	  if(checkForNewBRStatus)
				{
	  		        isCriteriaFieldFound = Bool.TRUE;
				    isSingleCriteriaFieldValue = Bool.TRUE;
					singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
					logger.info("all fields has set true");
				}
	  	  
	  	  // Fallback when the latest fact gives no match: find a BillRevision for the same account
	  	  // whose status is PENDING, SENT or APPROVED.
	  	  if(checkForNewBRStatus == false)
	  	  {
	  	           Query<BillRevision> billRevQuery = createQuery
	              (" from BillRevision billRev  where billRev.account=:accountId  and billRev.brStatus in ( :status1, :status2, :status3 ) ");
	          
	          billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity) account);
	          billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
	          billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
	          billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
	              
	  	// firstRow returns a single matching bill revision, or null when the account has none in
	  	// those three statuses, in which case the result is FALSE.
	  	if(notNull(billRevQuery.firstRow()))
		 {
			BillRevision br = billRevQuery.firstRow();
	        // The adjustment-only flag is held as text, so only the exact string "false" (after
	        // trimming) marks the case as applying. For example "false" gives TRUE, while "true"
	        // leaves the result fields as they were.
	        if(br.getIsBrAdjOnly().trim().equals("false")){
	        	isCriteriaFieldFound = Bool.TRUE;
			    isSingleCriteriaFieldValue = Bool.TRUE;
			    singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
	        }
		}
		else if(isNull(billRevQuery.firstRow())){
				isCriteriaFieldFound = Bool.FALSE;
				isSingleCriteriaFieldValue = Bool.FALSE;
				singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
		}
		else
		{
				isCriteriaFieldFound = Bool.FALSE;
				isSingleCriteriaFieldValue = Bool.FALSE;
				singleCriteriaFieldValue = CriteriaResultLookup.constants.INSUFFICIENT_DATA;
		}
	  }
	  
	  logger.debug("Checking of Bill Revision case status ends");
	}
  
/******* function for existing BR window check only**************/
@Override
public boolean checkForExistingBRBO(String accountId) {
	
	// Returns true only when the account's most recent fact is in an approved or revised-amount
	// status and its business object records a purpose of AU, CC or PM.
	logger.info("***---Start of checkForExistingBRBO Function ---***");
	
    boolean newBeExist = false;   	 
    boolean newBRPurposeExist = false;
   	String factidthree  = "";
    
    // Fact statuses that count as an existing bill revision, compared by exact text against the
    // trimmed status of the latest fact.
    List<String> statusList = new ArrayList<>();
    statusList.add("APPROVE");
    statusList.add("REVAMT");
    statusList.add("REVAMT1");
    statusList.add("REVAMT2");
    statusList.add("REVAMT3");
    statusList.add("REVAMT4");
    PreparedStatement preparedStatement3 = null;
    SQLResultRow row;
    
    // latest fact whose characteristic points to the account
    preparedStatement3 = createPreparedStatement("select fact.fact_id "
    		+ " from f1_fact_char factChar , f1_fact fact "
    		+ " where factChar.char_val_fk1 = :accountId " 
    		+ " and fact.fact_id = factChar.fact_id "
    		+ " order by fact.status_upd_dttm desc "
    		);
    preparedStatement3.bindString("accountId", accountId, "CHAR_VAL_FK1");
    
    row = preparedStatement3.firstRow();
    
    if (notNull(row)) {
    	
    	factidthree = row.getString("FACT_ID");
        
        logger.info("fact id 3 is"+factidthree);
   	 
   	 Fact_Id fact_IdRetreived = new Fact_Id(factidthree);
   	 
   	 Fact fact = fact_IdRetreived.getEntity();
   	 
   	 String factIdStr = fact.getStatus().toString().trim();
   	 
   	 logger.info("BO Status is"+factIdStr);
   	 
   	 // Any status outside the list, or no fact at all, leaves newBeExist false, so the method
   	 // returns false without reading a business object.
   	 if(statusList.contains(factIdStr)) {
	     newBeExist = true;
   	 }
    }
   	 
   	 logger.info("fact id value is>>"+factidthree);
   	 
   	 if(newBeExist == true) {
   		 
   		
   		 BusinessObjectInstance boInstance = null;
   		logger.info("BR BO Type is "+ new Fact_Id(factidthree).getEntity().getBusinessObject().getId().getIdValue().trim());
   		// The fact is read as whichever of the two bill revision business objects it belongs to
   		// (case-insensitive match). A fact of any other business object type returns false
   		// straight away at the null check below.
   		if(new Fact_Id(factidthree).getEntity().getBusinessObject().getId().getIdValue().trim().equalsIgnoreCase("CM_BILLREVISION")){
   			boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
   		
   		}
   		if(new Fact_Id(factidthree).getEntity().getBusinessObject().getId().getIdValue().trim().equalsIgnoreCase("CM_NEWBILLREVISION")){
   			boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
   		
   		}
   		if (boInstance == null) {
   			return newBRPurposeExist;
   		}
   	     boInstance.getFieldAndMD("factId").setXMLValue(factidthree.trim());
   	     
   	     // Reading through the dispatcher fills the instance from the fact keyed by factId; the
   	     // purpose is then taken from its factDataArea group.
   	     boInstance = BusinessObjectDispatcher.read(boInstance);
   	     
   	    COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
   	    
   	   String billRevisionPurpose = factDataGrp.getFieldAndMD("billRevisionPurpose").getXMLValue().trim();
   	    
   	   logger.info("***--- Bill revision purpose fetched is ---***"+billRevisionPurpose);
   	   
   	  if(StringUtilities.notEmptyOrBlank(billRevisionPurpose))
         {
				// Worked case: latest fact in status REVAMT2 with purpose "CC" returns true; the
				// same fact with purpose "XX" or a blank purpose returns false.
				if (billRevisionPurpose.trim().equals("AU") || billRevisionPurpose.trim().equals("CC") || billRevisionPurpose.trim().equals("PM"))
				{
					 newBRPurposeExist = true;
				}
				
		}
   	 }
	
	logger.info("***---End of checkForExistingBRBO Function1 ---***");
	
	return newBRPurposeExist;
}

/**
 * Same lookup as checkForExistingBRBO, except the fact is always read as a CM_NEWBILLREVISION
 * business object whatever business object the fact belongs to. There is no early return for other
 * types, so the status list and the AU/CC/PM purpose rule alone decide the result.
 */
@Override
public boolean checkNEWForExistingBRBO(String accountId) {
	
	logger.info("***---Start of checkNEWForExistingBRBO Function ---***");
	
    boolean newBeExist = false;   	 
    boolean newBRPurposeExist = false;
   	String factidthree  = "";
    
    List<String> statusList = new ArrayList<>();
    statusList.add("APPROVE");
    statusList.add("REVAMT");
    statusList.add("REVAMT1");
    statusList.add("REVAMT2");
    statusList.add("REVAMT3");
    statusList.add("REVAMT4");
    PreparedStatement preparedStatement3 = null;
    SQLResultRow row;
    
    // latest fact whose characteristic points to the account
    preparedStatement3 = createPreparedStatement("select fact.fact_id "
    		+ " from f1_fact_char factChar , f1_fact fact "
    		+ " where factChar.char_val_fk1 = :accountId " 
    		+ " and fact.fact_id = factChar.fact_id "
    		+ " order by fact.status_upd_dttm desc "
    		);
    preparedStatement3.bindString("accountId", accountId, "CHAR_VAL_FK1");
    
    row = preparedStatement3.firstRow();
    
    if (notNull(row)) {
    	
    	factidthree = row.getString("FACT_ID");
        
        logger.info("fact id 3 is"+factidthree);
   	 
   	 Fact_Id fact_IdRetreived = new Fact_Id(factidthree);
   	 
   	 Fact fact = fact_IdRetreived.getEntity();
   	 
   	 String factIdStr = fact.getStatus().toString().trim();
   	 
   	 logger.info("BO Status is"+factIdStr);
   	 
   	 if(statusList.contains(factIdStr)) {
	     newBeExist = true;
   	 }
    }
   	 
   	 logger.info("fact id value is"+factidthree);
   	 
   	 if(newBeExist == true) {
   		 
   		
   		BusinessObjectInstance  boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
   	     boInstance.getFieldAndMD("factId").setXMLValue(factidthree.trim());
   	     
   	     boInstance = BusinessObjectDispatcher.read(boInstance);
   	     
   	    COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
   	    
   	   String billRevisionPurpose = factDataGrp.getFieldAndMD("billRevisionPurpose").getXMLValue().trim();
   	    
   	   logger.info("***--- Bill revision purpose fetched is ---***"+billRevisionPurpose);
   	   
   	  if(StringUtilities.notEmptyOrBlank(billRevisionPurpose))
         {
				if (billRevisionPurpose.trim().equals("AU") || billRevisionPurpose.trim().equals("CC") || billRevisionPurpose.trim().equals("PM"))
				{
					 newBRPurposeExist = true;
				}
				
		}
   	 }
	
	logger.info("***---End of checkNEWForExistingBRBO Function1 ---***");
	
	return newBRPurposeExist;
}

	/**
	 * Maps the flags to text: "TRUE" when the criteria field was found, otherwise "FALS" when the
	 * single value flag is false, and null only when not found but the single value flag is true.
	 */
	@Override
	public String getCriteriaFieldValue() {
		if (isCriteriaFieldFound.isTrue()) {
			return "TRUE";
		}
		else if (isSingleCriteriaFieldValue.isFalse()) {return "FALS";}
		
		
		return null;
		
		}
	
	
}
