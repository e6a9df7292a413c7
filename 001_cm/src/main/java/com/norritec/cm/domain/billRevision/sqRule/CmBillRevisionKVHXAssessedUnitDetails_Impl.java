/*
 * Computes one service quantity for a bill segment by summing assessed units for a unit of measure
 * taken from feature configuration, then writes that total into the caller's service quantity
 * list. invoke reads two options, looks up the newest open fact linked to the service agreement's
 * account and, when there is none, sums units from the newest pending, sent or approved bill
 * revision that is not adjustment-only. When a fact exists, it reads the fact's business object
 * instead and sums the assessed registers whose unit of measure matches. The total then replaces
 * the list entry with the same UOM, TOU and SQI, or is appended. applyRateData and the service
 * quantity list must be set before invoke, because invoke dereferences both.
 */
package com.norritec.cm.domain.billRevision.sqRule;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.serviceQuantityRule.MessageRepository;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevisionUnits;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * State is kept in instance fields: the setters fill them, invoke overwrites some of them, and the
 * private helpers read what invoke left behind, so helper results depend on invoke's order of
 * steps.
 */
public class CmBillRevisionKVHXAssessedUnitDetails_Impl
			extends GenericBusinessComponent
			implements CmBillRevisionKVHXAssessedUnitDetails, ServiceQuantityRuleComponent {
				
		private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionKVHXAssessedUnitDetails_Impl.class);
		
		private BigDecimal daysBetween;
		/**
		 * Total produced by invoke and copied into both quantities of the entry built by
		 * populateServiceQuantity; it stays zero when no source yields units.
		 */
		private BigDecimal returnAssessedUnits = BigDecimal.ZERO;	
		private ApplyRateData applyRateData;
		private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;	
	
		/**
		 * These three ids are the match key used by findMatch and the id of any new entry;
		 * uomIdBase is replaced inside invoke by the configured UOM, so the value given through
		 * setUnitOfMeasureId is not the one used.
		 */
		private UnitOfMeasure_Id uomIdBase;
		private TimeOfUse_Id touIdBase;
		private ServiceQuantityIdentifier_Id sqiIdBase;
		/**
		 * Holds the BRST option value, which invoke parses with new BigInteger after trimming; if
		 * the option is absent the helper returns an empty string and that parse throws
		 * NumberFormatException.
		 */
		String brStatus = " ";
		String uom = " ";
		String tou = " ";
		Account billRevAccount;
		BigInteger noOfMonths = BigInteger.ZERO;
		String featureConfigurationOptionValue = "";
	
		private List<BillSegmentItemData> billSegmentItemData;
		private List<BillSegmentReadData> billSegmentReadData;
		
		
	
		/**
		 * Works in three stages: read configuration, sum assessed units from either the bill
		 * revision tables or a fact business object, then merge the total into
		 * billSegmentServiceQuantityData.
		 */
		public void invoke() {
		    BigDecimal assessedUnits = BigDecimal.ZERO;
		    // Feature Configuration Code start
		    brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST");
		    logger.info("**************************** brStatus Value is*******************************" + brStatus);
		    
		    // The KVHX option supplies the UOM code that filters bill revision units and assessed
		    // registers, and that becomes uomIdBase.
		    uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVHX");
		    logger.info("****************************UOM Value is*******************************" + uom);
		    
		    
		    // Feature Configuration Code end
		    
		    //get Bill Rev UOM
		    uomIdBase = new UnitOfMeasure_Id(uom.trim());
		    
		    //Bill rev status 
		    BigInteger brStatusBigInteger = new BigInteger(brStatus.trim());
		    
		    //Account to be fetched
            billRevAccount = applyRateData.getServiceAgreement().getAccount();
            
            // The account comes from applyRateData's service agreement, so applyRateData must
            // already be set or this path fails before any query runs.
            logger.info("*************************************************Account ID is**************************************************"+ billRevAccount);
            
            //Get Fact Id 
            String factId = fetchBillRevisionId(billRevAccount);
            // An empty string from fetchBillRevisionId means no open fact is linked to the
            // account, so the bill revision tables are used instead.
            if(StringUtilities.isEmptyOrNull(factId)){
            	logger.info("***--- This is an Old BR case as No fact Id found ---***");
       
            	Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev " 
            			+ " where billRev.account=:accountId "
            			+ " and billRev.isBrAdjOnly=:isAdjOnly"
            			+ " and billRev.brStatus in ( :status1, :status2, :status3 ) ");
            	billRevQuery.bindEntity("accountId", billRevAccount);
            	// The adjustment-only flag is bound as the string "false", so only revisions
            	// stored with that value qualify.
            	billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
            	billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
            	billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
            	billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
            	billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
            	billRevQuery.addResult("BillRevisionId", "billRev.id");
            	// Descending order on creation time makes firstRow the most recently created
            	// qualifying revision; older ones are ignored.
            	billRevQuery.orderBy("billRevCreationDateTime", -1);
            	
            	// With no qualifying revision the total stays zero, and the zero is still written
            	// as a service quantity below.
            	if (notNull(billRevQuery.firstRow())) { 
            		
            		
            		QueryResultRow resultRow = billRevQuery.firstRow();
        		    BillRevision_Id billRevision_Id = (BillRevision_Id)
        				    resultRow.get("BillRevisionId");
        		    BillRevision billRevision = billRevision_Id.getEntity();
        		    
        		    // Sum the assessed units of the bill revision units for the configured UOM
        		    Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit "
        		    		+ " where billRevUnit.id.billRevision_=:cmBillRevision "
        		    		+ " and billRevUnit.unitOfMeasure=:unitOfMeasure ");
        		    billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
        		    // Only units stored with exactly the trimmed configured UOM are summed.
        		    billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, uom.trim());
        		    
        		    List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
        		    
        		    // Sums every unit row of the chosen revision; for example rows of 120.5 and 30
        		    // give 150.5, and an empty list leaves zero.
        		    for(BillRevisionUnits units:billRevUnitList){
            			assessedUnits = assessedUnits.add(units.getAssessedUnits());
            		}
            		
                  }
            	
            } else {
            	logger.info("***--- FACT ID FETCHED ---***" + factId);
            	
            	Fact_Id fact_ID = new Fact_Id(factId);
		        Fact fact = fact_ID.getEntity();
		        
            	// The fact's business object code picks which layout is read; a code other than
            	// CM_BILLREVISION or CM_NEWBILLREVISION sums nothing and the total stays zero.
            	String factBo = fact.getBusinessObject().getId().getIdValue().trim();
            	logger.info("fetched bo type is"+factBo);
			    
            	if(factBo.equalsIgnoreCase("CM_BILLREVISION")) {
			    	logger.info("fetched bo type is"+factBo);
			    	//retrieve BO instance for CM_BILLREVISION BO
				     BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
				     boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				     // The instance is read by its factId; units are summed only when
				     // billRevisionPurpose, trimmed and compared ignoring case, is AU, CC or PM.
				     boInstance = BusinessObjectDispatcher.read(boInstance);
				     
				     //Fetch Assessed Units for the configured Assessed UOM
				     if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM"))  {
				    	 logger.info("***** Bill revision Purpose is ********"+ boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
				    	 // Assessed registers live in the list
				    	 // factDataArea/assessedRead/assessedregisters.
				    	 COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
				    	 Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
				     
				    	 COTSInstanceListNode assessedReadBillNode = null;
				     
				    	 String assessedUnit = "";
				    	 while(iterateAssessedReadBills.hasNext()) {
				    		 assessedReadBillNode = iterateAssessedReadBills.next();
				    		 // A register counts when its trimmed uomCode equals the configured
				    		 // UOM ignoring case; for example registers of 10 and 2.5 in that UOM
				    		 // and 5 in another give 12.5.
				    		 if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))){
				    				assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
				    				logger.info("***--- ASSESSED UNIT FETCHED ---***"+ assessedUnit);
				    				// Blank assessedUnits values are skipped so the BigDecimal
				    				// constructor never sees an empty string.
				    				if (!StringUtilities.isEmptyOrNull(assessedUnit))
					    				assessedUnits = assessedUnits.add( new BigDecimal(assessedUnit));											 
				    		 }
				    	 }
				     } 
				     
			 } else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) { 
			    	 // Same register walk as the older layout, except that here only purposes AU
			    	 // and CC are summed; a PM purpose yields zero.
			    	 logger.info("fetched bo type is"+factBo);
				     //retrieve BO instance for CM_NEWBILLREVISION BO
				     BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				     boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				     boInstance = BusinessObjectDispatcher.read(boInstance);
				     
				     //Fetch Assessed Units for the configured Assessed UOM
				     if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC"))  {
				    	 logger.info("***** Bill revision Purpose is ********"+ boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
				    	 COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
				    	 Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
				     
				    	 COTSInstanceListNode assessedReadBillNode = null;
				     
				    	 String assessedUnit = "";
				    	 while(iterateAssessedReadBills.hasNext()) {
				    		 assessedReadBillNode = iterateAssessedReadBills.next();
				    		 if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))){
				    				assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
				    				logger.info("***--- ASSESSED UNIT FETCHED ---***"+ assessedUnit);
				    				if (!StringUtilities.isEmptyOrNull(assessedUnit))
					    				assessedUnits = assessedUnits.add( new BigDecimal(assessedUnit));											 
				    		 }
				    	 }
				     }
			 } 
			}
            
		  		// Stored in a field because populateServiceQuantity reads the total from there
		  		// rather than taking it as an argument.
		  		returnAssessedUnits = assessedUnits;
			    //Checking Service Quantity Exists
			    int serviceQuantityIndex = findMatch();
			    
			    if (serviceQuantityIndex >= 0) {
			        
			        // An existing entry with the same UOM, TOU and SQI is replaced whole, so its
			        // earlier quantities are discarded rather than added to.
			        billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
			      } else if (billSegmentServiceQuantityData.size() < 200) {
			        
			        // A new entry is appended only while the list has fewer than 200 entries.
			        billSegmentServiceQuantityData.add(populateServiceQuantity());
			      } else {
			        
			        // At 200 entries nothing is added and a computation overflow error is raised
			        // instead.
			        addError(
			            MessageRepository.serviceQuantityCollectionComputationOverflow());
			      }

	}
	
	/**
	 * Builds the option id from the trimmed feature name, option name and sequence 1, and returns
	 * the trimmed value or an empty string when that option does not exist.
	 */
	private String retreiveFeatureConfigurationValue(String fcName, String optionName) {
	    
	    
	    String optionValue = "";
	    FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(new FeatureConfiguration_Id(fcName.trim()),optionName.trim(),BigInteger.ONE);
	    
	    // The entity lookup guards the query, so firstRow is only read when the option is present.
	    if(notNull(featureConfigurationOption_Id.getEntity())){
	    	Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption "
			      + " where fcOption.id=:featureConfigurationOptionId ");
	    	fcOptionQuery.bindId("featureConfigurationOptionId",featureConfigurationOption_Id);
	      
	    	FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
	    	optionValue = featureConfigurationOption.getValue().trim();
	    }
	    return optionValue;
	  }
    /**
     * Finds the newest fact whose characteristic foreign key value 1 is the account and whose
     * status is not REJECT, EXPIRED or COMPLETE, and returns its trimmed id, or an empty string
     * when none matches.
     */
    private String fetchBillRevisionId(Account account){
    	logger.info("***---Start of fetch Bill Revision Id Function ---***");
	    String factIdStr = "";
	    
	    //FIRST FETCH FACT ID
	    Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact "
	    		+ "where factChar.characteristicValueForeignKey1=:accountId "
	    		+ "and fact.id = factChar.id.fact.id "
	    		+ "and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
	    billRevQuery.bindEntity("accountId", account);
	    
	    billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
	    billRevQuery.addResult("factId", "fact.id");
	    // Descending order on status date makes firstRow the fact whose status changed most
	    // recently.
	    billRevQuery.orderBy("statusUpdateTime", -1);
	    
	    if(notNull(billRevQuery.firstRow())){
		      QueryResultRow resultRow = billRevQuery.firstRow();
		      
		      Fact_Id factId = (Fact_Id)resultRow.get("factId");
		      Fact fact = factId.getEntity();
		      factIdStr = factId.getIdValue().trim();
		      resultRow.getDateTime("statusUpdateTime");
	    	logger.info("***---End of fetch Bill Revision Id Function ---***");
	    }
		      return factIdStr;
    }
  
	  /**
	   * Returns the index of the first entry whose id matches uomIdBase, touIdBase and sqiIdBase,
	   * or -1 when none matches.
	   */
	  private int findMatch() {
	    int i = 0;
	    
	    Iterator iter = getBillSegmentServiceQuantityData().iterator();
	   
	    while (iter.hasNext()) {
	    	
	      BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData)iter.next();
	      BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
	      BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
	      
	      // Entries with a null id are skipped but still counted, so the returned index stays
	      // aligned with the list.
	      if (id != null && 
	    		  matchUOM(id) && 
	          matchTOU(id) && 
	          matchSQI(id)) {
	    	  
	        return i;
	      }
	      ++i;
	    } 
	    return -1;
	  }
	
	  /**
	   * Matches only when both sides are non-null and equal after trimming; a null on either side
	   * means no match.
	   */
	  private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
	    if (notNull(id.getUnitOfMeasure()) && notNull(this.uomIdBase) && 
	        id.getUnitOfMeasure().trim().equals(this.uomIdBase.getIdValue().trim()))
	      return true; 
	    return false;
	  }
	
	  /**
	   * If touIdBase was never set this is always false, so findMatch returns -1 and invoke
	   * appends instead of replacing.
	   */
	  private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
	    if (notNull(id.getTimeOfUse()) && notNull(this.touIdBase) && 
	        id.getTimeOfUse().trim().equals(this.touIdBase.getIdValue().trim()))
	      return true; 
	    return false;
	  }
	
	  /**
	   * Same rule for the service quantity identifier; an unset sqiIdBase also forces an append.
	   */
	  private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
	    if (notNull(id.getServiceQuantityIdentifier()) && notNull(this.sqiIdBase) && 
	        id.getServiceQuantityIdentifier().trim().equals(this.sqiIdBase.getIdValue().trim()))
	      return true; 
	    return false;
	  }
	  
	/**
	 * Builds a new entry holding returnAssessedUnits as both billable and initial quantity, with
	 * no bill segment attached.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
	    BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
	    BillSegmentServiceQuantity_DTO billSegSqDto = 
	      (BillSegmentServiceQuantity_DTO)createDTO(BillSegmentServiceQuantity.class);
	    
	    // A null base id becomes an empty string, so the entry's key fields are always non-null
	    // strings.
	    billSegSqDto.setId((EntityId)new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, 
	    		this.uomIdBase == null ? "" : this.uomIdBase.getIdValue().trim(), 
	    				this.touIdBase == null ? "" : this.touIdBase.getIdValue().trim(), 
	    				this.sqiIdBase == null ? "" : this.sqiIdBase.getIdValue().trim()));
	    billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
	    billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
	    billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
	    
	    return billSegmentSqData;
	  }
 

  public void setApplyRateData(ApplyRateData applyRateData) {
    this.applyRateData = applyRateData;
  }
  
  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
    this.billSegmentItemData = billSegmentItemData;
  }
  
  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
    this.billSegmentReadData = billSegmentReadData;
  }
  
  /**
   * The caller's list is kept by reference, so the set and add calls in invoke change the caller's
   * own list.
   */
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
    this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
  }
  
 
  /**
   * Stored as the SQI used in matching and in new entries, even though the getter does not return
   * it.
   */
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
    this.sqiIdBase = serviceQuantityIdentifierId;
  }
  
  
  public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
    this.touIdBase = timeOfUseId;
  }
  
  /**
   * invoke overwrites this value with the configured UOM before it is used.
   */
  public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
    this.uomIdBase = unitOfMeasureId;
  }
    

	  // Getters
	  @Override
	  public ApplyRateData getApplyRateData() {
		return applyRateData;
	  }
	
	  /**
	   * Returns null; the list given to setBillSegmentItemData is not returned.
	   */
	  @Override
	  public List<BillSegmentItemData> getBillSegmentItemData() {
  		return null;
	  }
	
	  /**
	   * Returns null; the list given to setBillSegmentReadData is not returned.
	   */
	  @Override
	  public List<BillSegmentReadData> getBillSegmentReadData() {
  		return null;
	  }
	
	  @Override
	  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		// Returns the same list object that was set, including any entry invoke replaced or
		// appended.
		return billSegmentServiceQuantityData;
	  }

	  /**
	   * Returns null because characteristic data is never stored.
	   */
	  @Override
	  public List<CharacteristicData> getCharacteristicData() {
		return null;
	  }
	
	
	  /**
	   * Each rule parameter getter returns null because the matching setters store nothing.
	   */
	  @Override
	  public String getSQRuleParameter1() {
  		return null;
	  }
	
	  @Override
	  public String getSQRuleParameter10() {
  		return null;
	  }
	
	  @Override
	  public String getSQRuleParameter2() {
  		return null;
	  }
	
	  @Override
	  public String getSQRuleParameter3() {
  		return null;
	  }

	  @Override
	  public String getSQRuleParameter4() {
  		return null;
	  }

	  @Override
	  public String getSQRuleParameter5() {
  		return null;
	  }

	  @Override
	  public String getSQRuleParameter6() {
  		return null;
	  }

	  @Override
	  public String getSQRuleParameter7() {
  		return null;
	  }

	  @Override
	  public String getSQRuleParameter8() {
  		return null;
	  }

	  @Override
	  public String getSQRuleParameter9() {
  		return null;
	  }

	  /**
	   * Returns null even after setServiceQuantityIdentifierId, which stores its value only in
	   * sqiIdBase.
	   */
	  @Override
	  public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
  		return null;
	  }

	  @Override
	  public ServiceQuantityLookup getServiceQuantityLookup() {
  		// Returns null; no lookup value is ever stored.
  		return null;
	  }

	  @Override
	  public Bool getShouldCreateBillingError() {
  		// Returns null; the error flag given to the setter is not kept.
  		return null;
	  }

	  @Override
	  public TimeOfUse_Id getTimeOfUseId() {
  		// Returns the time of use given to setTimeOfUseId, which invoke does not change.
  		return this.touIdBase;
	  }

	  @Override
	  public UnitOfMeasure_Id getUnitOfMeasureId() {
  		// After invoke this is the configured UOM rather than the value given to
  		// setUnitOfMeasureId.
  		return this.uomIdBase;
	  }

	  /**
	   * The argument is discarded; invoke does not read characteristic data.
	   */
	  @Override
	  public void setCharacteristicData(List<CharacteristicData> characteristicData) {
		  
	  }

	  /**
	   * Like the other rule parameter setters, this discards its argument, since invoke takes its
	   * inputs from feature configuration instead.
	   */
	  @Override
	  public void setSQRuleParameter1(String sqRuleParameter1) {
  		
	  }

	  @Override
	  public void setSQRuleParameter10(String sqRuleParameter10) {
  		
	  }

	  @Override
	  public void setSQRuleParameter2(String sqRuleParameter2) {
  		
	  }
	  
	  

	  @Override
	  public void setSQRuleParameter3(String sqRuleParameter3) {
		 

	  }

	  @Override
	  public void setSQRuleParameter4(String sqRuleParameter4) {
		  

	  }

	  @Override
	  public void setSQRuleParameter5(String sqRuleParameter5) {
		  

	  }

	  @Override
	  public void setSQRuleParameter6(String sqRuleParameter6) {
		  

	  }

	  @Override
	  public void setSQRuleParameter7(String sqRuleParameter7) {
		  

	  }

	  @Override
	  public void setSQRuleParameter8(String sqRuleParameter8) {
		  

	  }

	  @Override
	  public void setSQRuleParameter9(String sqRuleParameter9) {
		  

	  }

	  /**
	   * The argument is discarded; invoke never consults a service quantity lookup.
	   */
	  @Override
	  public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {
		  

	  }

	  /**
	   * The flag is discarded, so it has no effect on whether invoke raises its overflow error.
	   */
	  @Override
	  public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
		  
	  }
	
}
