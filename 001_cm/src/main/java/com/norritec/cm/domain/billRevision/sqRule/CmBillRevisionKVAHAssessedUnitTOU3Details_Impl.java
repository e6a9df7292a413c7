/*
 * Computes an assessed-units service quantity for a bill segment and writes it into the caller's
 * service quantity list, as a service quantity rule component. invoke reads the unit of measure,
 * time of use and status codes from options of the ASSESSEDUNIT feature configuration. It then
 * looks for the account's newest open fact. With no fact, it sums the unit rows of the newest
 * qualifying BillRevision; with a fact, it reads the fact's business object and sums its assessed
 * registers. The total is stored, keyed by UOM, TOU and SQI, either over a matching list entry or
 * as a new one. The caller must call setApplyRateData and setBillSegmentServiceQuantityData before
 * invoke, and setServiceQuantityIdentifierId to supply the SQI part of the key.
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
import com.norritec.base.api.datatypes.DateTime;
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

public class CmBillRevisionKVAHAssessedUnitTOU3Details_Impl extends
		GenericBusinessComponent implements
		CmBillRevisionKVAHAssessedUnitTOU3Details, ServiceQuantityRuleComponent {//NOSONAR

	private final static Logger logger = LoggerFactory.getLogger(CmBillRevisionKVAHAssessedUnitTOU3Details_Impl.class);
	
	private BigDecimal daysBetween;
	/**
	 * Total from the latest invoke; populateServiceQuantity copies it into both quantities of the
	 * entry it builds, so it must be assigned before that call.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
    /**
     * Must be set before invoke, which reads the service agreement's account from it to find the
     * bill revision data.
     */
    private ApplyRateData applyRateData;
    /**
     * List owned by the caller and changed in place by invoke, either by replacing one entry or by
     * appending one.
     */
    private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
    /**
     * Set by setUnitOfMeasureId, but invoke overwrites it with the configured UOM, so the match
     * and the new entry use the configured code.
     */
    private UnitOfMeasure_Id uomIdBase;
	/**
	 * Like uomIdBase, any value from setTimeOfUseId is replaced by the configured TOU3 option
	 * during invoke.
	 */
	private TimeOfUse_Id touIdBase;
	/**
	 * Only setServiceQuantityIdentifierId fills this. While it is null, matchSQI never succeeds,
	 * so invoke always appends an entry whose SQI part is an empty string.
	 */
	private ServiceQuantityIdentifier_Id sqiIdBase;
	String brStatus = " ";
	String uom = " ";
	String tou = " ";
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;
    
	@Override
    public void invoke() {
		BigDecimal assessedUnits = BigDecimal.ZERO;
		// Each option lookup returns an empty string when the option row is absent; the values are
		// trimmed again before use as identifiers.
		brStatus=retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST");
		logger.info("**************************** brStatus Value is*******************************"+brStatus);
		tou=retreiveFeatureConfigurationValue("ASSESSEDUNIT", "TOU3");
		logger.info("**************************** TOU Value is*******************************"+tou);
		touIdBase = new TimeOfUse_Id(tou.trim());
		uom=retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info("**************************** UOM Value is*******************************"+uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		// The BRST option must hold integer text, because the BigInteger constructor throws
		// NumberFormatException on anything else, including an empty string.
		BigInteger statusInteger = new BigInteger(brStatus.trim());
		billRevAccount = applyRateData.getServiceAgreement().getAccount(); 
		logger.info("*************************************************Account ID is**************************************************"+billRevAccount);
		// An empty result selects the older BillRevision tables below; any other result selects
		// the fact-based path.
		String factId = fetchBillRevisionId(billRevAccount);
		logger.info("***--- FACT ID FETCHED ---***"+factId);
		if(StringUtilities.isEmptyOrNull(factId)){
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			//##############################Extracting old BR Case Assessed Units#################################
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev "
					+" where billRev.account=:accountId "
					+" and billRev.isBrAdjOnly=:isAdjOnly "
					+" and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", billRevAccount);
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly,"false");
			billRevQuery.bindLookup("status1",BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2",BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3",BrStatusLookup.constants.APPROVED);
			//create result first
			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			//sorting result based on creationDateTime field in Descending order.
			billRevQuery.orderBy("billRevCreationDateTime",-1);
			// With no matching revision the total stays zero, yet a zero entry is still written
			// into the list below.
			if(notNull(billRevQuery.firstRow())){
				QueryResultRow resultRow=billRevQuery.firstRow();
				final BillRevision_Id billRevision_Id = (BillRevision_Id)resultRow.get("BillRevisionId");
				final BillRevision billRevision = billRevision_Id.getEntity();
				
				// Unit rows of that single revision are filtered by both the configured UOM and
				// TOU, so rows for other time-of-use periods are not counted.
				Query<BillRevisionUnits> billRevUnitQuery= createQuery(" from BillRevisionUnits billRevUnit"
						+" where billRevUnit.id.billRevision_=:cmBillRevision"
						+" and billRevUnit.unitOfMeasure=:unitOfMeasure"
						+" and billRevUnit.timeOfUse=:timeOfUse ");
			    billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
			    billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, uom.trim());
			    billRevUnitQuery.bindStringProperty("timeOfUse", BillRevisionUnits.properties.timeOfUse, tou.trim());
			    List<BillRevisionUnits> billRevUnitList = (List<BillRevisionUnits>)billRevUnitQuery.list();
			    // Adds every matching row, so two rows holding 40 and 60 give 100.
			    for(BillRevisionUnits units:billRevUnitList){
			    	assessedUnits=assessedUnits.add(units.getAssessedUnits());
			    }
			}
		}else{
			//####################Extracting new BR Case Assessed Units######################
			logger.info("***--- FACT ID FETCHED ---***"+factId);
			// Only the business object code of the fact decides the branch. Codes other than the
			// two handled below leave the total at zero.
			Fact fact= (new Fact_Id(factId)).getEntity();
			String factBo=fact.getBusinessObject().getId().getIdValue().trim();
			logger.info("fetched bo type is"+factBo);
			if(factBo.equalsIgnoreCase("CM_BILLREVISION")){
				logger.info("fetched bo type is"+factBo);
				// The business object is read by its factId key, which loads the factDataArea
				// group used below.
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
				  boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				  boInstance = BusinessObjectDispatcher.read( boInstance );
				  // Purposes AU, CC and PM are accepted for this business object, compared without
				  // regard to case after trimming. Any other purpose leaves the total at zero.
				  if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU")||boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")||boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")){
					logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					// Each register in the assessedregisters list is looked at once, and only
					// matching ones are added.
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while(iterateAssessedReadBills.hasNext()){
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						// Registers are matched on UOM only, ignoring case; no time-of-use test
						// applies here, unlike the older path. Registers whose assessedUnits text
						// is blank are skipped.
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim())
								&& notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))
								&& !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())){
						assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
						logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
							// The register text is parsed as a decimal. For example, two registers
							// with the configured UOM holding 120.5 and 79.5, and one with another
							// UOM holding 300, give 200.0.
							assessedUnits=assessedUnits.add(new BigDecimal(assessedUnit));
						} 
					 }
				} 
			}else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")){
				logger.info("fetched bo type is"+factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				  boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				  boInstance = BusinessObjectDispatcher.read( boInstance );
				  // Same register summing as the CM_BILLREVISION branch, except only purposes AU
				  // and CC are accepted here; PM is not.
				  if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU")||boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")){
				  	logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while(iterateAssessedReadBills.hasNext()){
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim())
								&& notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))
								&& !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())){
						assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
						logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
							assessedUnits=assessedUnits.add(new BigDecimal(assessedUnit));
						} 
					 }
				} 
			}
		}
		returnAssessedUnits=assessedUnits;
		// The match uses the configured UOM and TOU plus the injected SQI, so an earlier rule's
		// entry with the same key is overwritten rather than duplicated.
		int serviceQuantityIndex = findMatch();
        if (serviceQuantityIndex >= 0) {
            // Replaces the entry in place, keeping list order; for example, a match at position 1
            // of a three-entry list swaps out only that entry.
            billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
        } else if (billSegmentServiceQuantityData.size() < 200) {
            billSegmentServiceQuantityData.add(populateServiceQuantity());
        } else {
            addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
        }
	}

	/**
     * This function will Fetch FeatureConfiguration Parameter Values.
     * @return feature configuration value
     */
	private String retreiveFeatureConfigurationValue(String fcName, String optionName){
		// Returned unchanged when the option is missing, so callers receive an empty string rather
		// than null.
		String optionValue = "";
		// The option key is the configuration name, option type and sequence 1, so only the first
		// option of each type is read.
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(), BigInteger.ONE);
		//Proceed only if the option is found.
		if(notNull(featureConfigurationOption_Id.getEntity())){
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery("from FeatureConfigurationOption fcOption "
					+ " where fcOption.id=:featureConfigurationOptionId ");

			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);

			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();

			optionValue = featureConfigurationOption.getValue().trim();
		}
		 return optionValue;
	}
	
	/**
     * This function will Fetch Bill Revision Fact ID by Account ID.
     * @return latest fact id, or an empty string if none is found
     */
	private String fetchBillRevisionId(Account account){
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr = "";
		// Finds facts whose first foreign-key characteristic value points at the account, skipping
		// those in REJECT, EXPIRED or COMPLETE status.
		Query<QueryResultRow> billRevQuery = createQuery("from FactCharacteristic factChar , Fact fact "
					    +"where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id "
					    +"and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
		billRevQuery.bindEntity("accountId",account);
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		// Newest status change first, so when several open facts exist for the account only the
		// most recently updated one is used.
		billRevQuery.orderBy("statusUpdateTime",-1);
		if(notNull(billRevQuery.firstRow())){
			QueryResultRow resultRow=billRevQuery.firstRow();
			Fact_Id factId = (Fact_Id)resultRow.get("factId");
			Fact fact = factId.getEntity();
			// The trimmed id string is what invoke passes back into Fact_Id and into the business
			// object's factId field.
			factIdStr=factId.getIdValue().trim();
			DateTime lastStatusUpdatedDateTime = resultRow.getDateTime("statusUpdateTime");
			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		return factIdStr;
		
	}
	
	/**
	 * Scans the caller's list in order and returns the position of the first entry whose key
	 * matches all three of UOM, TOU and SQI, or -1 if none does.
	 */
	private int findMatch() {//NOSONAR
        int i = 0;
        for (java.util.Iterator iter = getBillSegmentServiceQuantityData().iterator(); iter.hasNext(); i++) {
            BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
            BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
            BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
            // Entries without an id are skipped. Because each matcher needs both sides non-null, a
            // null base id means no entry can match.
            if (id != null && matchUOM(id) && matchTOU(id) && matchSQI(id)) {
                return i;
            }
        }

        return -1;
    }

	/**
	 * Compares trimmed values with case-sensitive equals, unlike the case-insensitive UOM test
	 * used on business object registers.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
        if (notNull(id.getUnitOfMeasure()) && notNull(uomIdBase) 
            && id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim())) {
            return true;
        }
        return false;
    }
	
	/**
	 * Same rule as matchUOM, applied to the time-of-use code.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
        if (notNull(id.getTimeOfUse()) && notNull(touIdBase) 
            && id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim())) {
            return true;
        }
        return false;
    }
	
	/**
	 * Same rule as matchUOM, applied to the service quantity identifier; a null sqiIdBase gives
	 * false.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
        if (notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase) 
            && id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim())) {
            return true;
        }
        return false;
    }

	/**
	 * Builds a fresh list entry keyed by a null bill segment id with the current UOM, TOU and SQI,
	 * where any null id becomes an empty string.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
        BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
        // The DTO is made through createDTO so that its type is the BillSegmentServiceQuantity
        // entity's DTO.
        BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
        //Id populated with service quantity identifier and Time of Use and Unit of Measure
        billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
                uomIdBase == null ? "" : uomIdBase.getIdValue().trim(), touIdBase == null ? "" : touIdBase
                        .getIdValue().trim(), sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));
        //Billable Service Quantity populated with Computed Service Quantity
        billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
       
        //Initial Service Quantity populated with Computed Service Quantity
        billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
       
        // Both billable and initial quantities carry the same total, so a later rule sees no
        // difference between them.
        billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
        return billSegmentSqData;
    }
	
	@Override
	public ApplyRateData getApplyRateData() {
        return applyRateData;
    }

    @Override
    public List<BillSegmentItemData> getBillSegmentItemData() {
        // Item data, read data and characteristic data are not returned by this component; each of
        // these getters returns null.
        return null;
    }

    @Override
    public List<BillSegmentReadData> getBillSegmentReadData() {
        return null;
    }

    @Override
    public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
        return billSegmentServiceQuantityData;
    }

    @Override
    public List<CharacteristicData> getCharacteristicData() {
        return null;
    }

    @Override
    public String getSQRuleParameter1() {
        // None of the ten rule parameters is read or kept. Each parameter getter returns null, and
        // each matching setter ignores its argument.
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

    @Override
    public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
    	// Returns null even when setServiceQuantityIdentifierId has stored an SQI in sqiIdBase.
    	return null;
    }

	@Override
	public ServiceQuantityLookup getServiceQuantityLookup() {
		return null;
	}

	@Override
	public Bool getShouldCreateBillingError() {
		return null;
	}

	@Override
	public TimeOfUse_Id getTimeOfUseId() {
		// After invoke this reports the configured TOU rather than any value passed to
		// setTimeOfUseId.
		return touIdBase;
	}

	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		// After invoke this reports the configured UOM rather than any value passed to
		// setUnitOfMeasureId.
		return uomIdBase;
	}

	@Override
	public void setApplyRateData(final ApplyRateData applyRateData) {
		this.applyRateData =applyRateData;
	}

    @Override
    public void setBillSegmentItemData(final List<BillSegmentItemData> billSegmentItemData) {
        this.billSegmentItemData = billSegmentItemData;
    }

    @Override
    public void setBillSegmentReadData(final List<BillSegmentReadData> billSegmentReadData) {
    	this.billSegmentReadData = billSegmentReadData;
    }

    @Override
    public void setBillSegmentServiceQuantityData(final List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
        // The list is kept by reference, so the changes made by invoke are seen by the caller.
        this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
    }

    @Override
    public void setCharacteristicData(final List<CharacteristicData> characteristicData) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter1(final String ruleParameter1) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter10(final String ruleParameter10) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter2(final String ruleParameter2) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter3(final String ruleParameter3) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter4(final String ruleParameter4) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter5(final String ruleParameter5) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter6(final String ruleParameter6) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter7(final String ruleParameter7) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter8(final String ruleParameter8) {
        //Intentionally left blank
    }

    @Override
    public void setSQRuleParameter9(final String ruleParameter9) {
        //Intentionally left blank
    }

    @Override
    public void setServiceQuantityIdentifierId(final ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
    	// Supplies the SQI part of the key for findMatch and populateServiceQuantity; invoke does
    	// not change it.
    	sqiIdBase = serviceQuantityIdentifierId;
    }

    @Override
    public void setServiceQuantityLookup(final ServiceQuantityLookup serviceQuantityLookup) {
        //Intentionally left blank
    }

    @Override
    public void setShouldCreateBillingError(final Bool shouldCreateBillingError) {
        //Intentionally left blank
    }

    @Override
    public void setTimeOfUseId(final TimeOfUse_Id timeOfUseId) {
    	// Overwritten by the next invoke with the configured TOU3 option value.
    	touIdBase = timeOfUseId;
    }

    @Override
    public void setUnitOfMeasureId(final UnitOfMeasure_Id unitOfMeasureId) {
    	// Overwritten by the next invoke with the configured KVAH option value.
    	uomIdBase = unitOfMeasureId;
    }

}
