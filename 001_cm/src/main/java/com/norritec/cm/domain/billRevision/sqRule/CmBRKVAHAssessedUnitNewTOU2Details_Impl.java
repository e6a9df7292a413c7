/*
 * Computes an assessed-units total for a bill segment and writes it into the caller's service
 * quantity list. invoke reads time-of-use and unit-of-measure codes from options of the
 * "ASSESSEDUNIT" feature configuration and takes the account from the rate data. It then looks for
 * the newest open fact tied to that account. With no fact it sums BillRevisionUnits rows of the
 * newest matching bill revision; with a fact it sums assessed registers from the fact's business
 * object. The total then replaces the entry with the same unit, time of use and identifier, or is
 * appended, or raises an overflow error, so setApplyRateData and setBillSegmentServiceQuantityData
 * must be called before invoke.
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

public class CmBRKVAHAssessedUnitNewTOU2Details_Impl extends
	GenericBusinessComponent implements CmBRKVAHAssessedUnitNewTOU2Details, ServiceQuantityRuleComponent {

	private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionKVAHAssessedUnitTOU3Details_Impl.class);
	private BigDecimal daysBetween;
	/**
	 * Total from the last invoke; populateServiceQuantity uses it as both billable and initial
	 * quantity, and it stays zero until invoke runs.
	 */
	private BigDecimal returnAssessedUnits =  BigDecimal.ZERO; 
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Although setUnitOfMeasureId fills this, invoke always overwrites it from feature
	 * configuration before it is used.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	/**
	 * Only setServiceQuantityIdentifierId fills this; while it is null, matchSQI is false for
	 * every entry, so findMatch never matches and each invoke appends a new entry with an empty
	 * identifier.
	 */
	private ServiceQuantityIdentifier_Id sqiIdBase;
	String brStatus = " ";
	/**
	 * Untrimmed option values; each use trims them first.
	 */
	String uom = " ";
	String tou = " ";
	Account billRevAccount;
	BigInteger noOfMonths =  BigInteger.ZERO ;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;
	
	@Override
	public void invoke() {
		// Accumulator for both lookup paths; if no source row qualifies it stays zero and a zero
		// quantity is still written below.
		BigDecimal assessedUnits = BigDecimal.ZERO;
	
		
		// retreiveFeatureConfigurationValue returns an empty string when the option row does not
		// exist, so touIdBase then wraps an empty code and only entries with an empty time of use
		// can match.
		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "NT2");
		logger.info("**************************** TOU Value is*******************************"+tou);
		touIdBase = new TimeOfUse_Id(tou.trim());
		
		// Read before the fact lookup because both summing paths and the matching step depend on
		// this code.
		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info("****************************UOM Value is*******************************"+uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
	
		// Dereferences the rate data directly, so invoke fails if setApplyRateData was not called.
		billRevAccount = getApplyRateData().getServiceAgreement().getAccount(); 
		logger.info("*************************************************Account ID is**************************************************"+billRevAccount);

		
		// Returns an empty string when the account has no fact outside the excluded statuses,
		// which sends control into the bill revision path below.
		String factId = fetchBillRevisionId(billRevAccount);
		logger.info("***--- FACT ID FETCHED ---***"+factId);
		
		if(StringUtilities.isEmptyOrNull(factId)){
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			// Picks bill revisions of the account that are not adjustment-only and are pending,
			// sent or approved.
			Query<QueryResultRow> billRevQuery = createQuery(
					" from BillRevision billRev " + 
							" where billRev.account=:accountId " + 
							" and billRev.isBrAdjOnly=:isAdjOnly " +
							" and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", billRevAccount);
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly,"false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
			
			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// Orders by creation time descending, so firstRow is the newest qualifying revision
			// and older revisions contribute nothing.
			billRevQuery.orderBy("billRevCreationDateTime",-1);
			
			if(notNull(billRevQuery.firstRow())){

				QueryResultRow resultRow = billRevQuery.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
				BillRevision billRevision = billRevision_Id.getEntity();
				
				//Fetch Bill rev Details
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(
						" from BillRevisionUnits billRevUnit "+
								" where billRevUnit.id.billRevision_=:cmBillRevision "+
								" and billRevUnit.unitOfMeasure=:unitOfMeasure "+
								" and billRevUnit.timeOfUse=:timeOfUse ");
					    
				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				// Both codes are bound trimmed, so only units rows for exactly this unit and time
				// of use are summed.
				billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure , uom.trim());
				billRevUnitQuery.bindStringProperty("timeOfUse", BillRevisionUnits.properties.timeOfUse , tou.trim());
				
				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
				// Adds every matching row, e.g. rows of 100 and 50 give 150.
				for(BillRevisionUnits units : billRevUnitList){
					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}
			}
		}
		else{
			logger.info("***--- FACT ID FETCHED ---***"+factId);
			Fact fact = new Fact_Id(factId).getEntity();
			// The business object code decides which structure is read; a code other than the two
			// handled leaves the total at zero.
			String factBo = fact.getBusinessObject().getId().getIdValue().trim();
			
			logger.info("fetched bo type is"+factBo);
			if(factBo.equalsIgnoreCase("CM_BILLREVISION")){
				logger.info("fetched bo type is"+factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
				// The business object is read by its fact id, which fills the factDataArea group
				// inspected below.
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// For this business object only purposes "AU", "CC" and "PM" are summed, compared
				// case-insensitively after trimming; any other purpose leaves the total at zero.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || 
						boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC") ||
						boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")){
					logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").
							getGroup("assessedRead");
					
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.
							getList("assessedregisters").iterator();
					
					String assessedUnit = "";
					while(iterateAssessedReadBills.hasNext()){
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();	

						// A register counts only when its uomCode equals the configured unit
						// ignoring case and its units text is not empty; time of use is not
						// checked on this path.
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) 
								&& !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())){
								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
								// Sums across all qualifying registers, e.g. "120.5" and "30" give
								// 150.5; text that is not a number makes the BigDecimal
								// constructor throw.
								assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
							}
					}
				}
			}
			else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")){
				logger.info("fetched bo type is"+factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// This business object accepts only purposes "AU" and "CC", unlike the branch
				// above.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || 
						boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")){
					logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").
							getGroup("assessedRead");
					
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.
							getList("assessedregisters").iterator();
					
					String assessedUnit = "";
					while(iterateAssessedReadBills.hasNext()){
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();	

						// Same register filter as the other branch: matching unit code and
						// non-empty units text.
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())){
								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
								assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
							}
					}
				}
			}
		}
		
				
		    // Stored in a field because populateServiceQuantity reads it rather than taking a
		    // parameter.
		    returnAssessedUnits = assessedUnits ;
	
			// check if matched
			int serviceQuantityIndex = findMatch();
			// Replacing at the found index keeps one entry per unit, time of use and identifier
			// and keeps list order.
			if(serviceQuantityIndex >= 0){ // match found
				getBillSegmentServiceQuantityData().set(serviceQuantityIndex,populateServiceQuantity());
			}
			else if(getBillSegmentServiceQuantityData().size() < 200){	
				getBillSegmentServiceQuantityData().add(populateServiceQuantity());
			}
			else{
				// At 200 entries the quantity is not written and an error is added instead.
				addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
			}
		
	}
	
	/*Retreiving the Feature Configuration Value for the passed Feature and the Option Type*/
	private String retreiveFeatureConfigurationValue(String fcName, String optionName){
		// Empty result means the option is absent; only the option with sequence 1 is read.
		String optionValue = "";
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(), BigInteger.ONE);

		// getEntity checks the option exists before querying; the query then reads the same id, so
		// firstRow returns that row.
		if(notNull(featureConfigurationOption_Id.getEntity())){
			Query<FeatureConfigurationOption> fcOptionQuery= createQuery(
			 		" from FeatureConfigurationOption fcOption " +
			 				" where fcOption.id=:featureConfigurationOptionId ");
					fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
					FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
					optionValue = featureConfigurationOption.getValue().trim();

					
		}
		
		return optionValue;
	}
	
	/*fetching the lates Bill revision Id*/
	private String fetchBillRevisionId(Account account){
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		Fact_Id factId;
		Fact fact;
		String factIdStr = "";
		Query<QueryResultRow> billRevQuery = createQuery(
				" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId"+
				" and fact.id = factChar.id.fact.id"+
				" and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
				
		billRevQuery.bindEntity("accountId", account);
		
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		
		// Descending order puts the most recently updated fact first; other facts for the account
		// are ignored.
		billRevQuery.orderBy("statusUpdateTime",-1);
		
		if(notNull(billRevQuery.firstRow())){

			QueryResultRow resultRow = billRevQuery.firstRow();
			 factId = (Fact_Id) resultRow.get("factId");
			 fact = factId.getEntity();
			 factIdStr = factId.getIdValue().trim();
			 resultRow.getDateTime("statusUpdateTime");
		logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		
		return factIdStr;
	}


	// Find  Service Quantity where UOM, TOU, and SQI match
	// If found, returns index of match in BillSegmentServiceQuantityData
	// If not found returns -1
	private int findMatch() {
		int i = 0;
		Iterator iter = getBillSegmentServiceQuantityData().iterator();
		while (iter.hasNext()){
			BillSegmentServiceQuantityData billSegSqData= (BillSegmentServiceQuantityData) iter.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto= billSegSqData.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (id != null){
				if (matchUOM(id) && matchTOU(id) && matchSQI(id)){ 
					return i;  // on match return i
				}
			}
			i++;
		}
		return -1; 
	}

	/**
	 * Matches only when both sides are non-null and the trimmed codes are equal; the comparison is
	 * case-sensitive, unlike the register filter in invoke.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id){
		if (notNull(id.getUnitOfMeasure()) && 
				notNull(uomIdBase) && id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim())){
			return true;
		}
		return false;
	}
	/**
	 * Same rule as matchUOM, applied to the time-of-use code.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id){
		if (notNull(id.getTimeOfUse()) &&
				notNull(touIdBase) && id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim())){
			return true;
		}
		return false;
	}
	/**
	 * Same rule for the identifier; it fails whenever sqiIdBase was never set.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id){
		if (notNull(id.getServiceQuantityIdentifier()) &&
				notNull(sqiIdBase) && id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim())){
			return true;
		}
		return false;
	}


	/**
	 * Builds a new entry keyed by BillSegment_Id.NULL and the three codes, using an empty string
	 * for any id that is null, and puts the current total in both quantity fields.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity(){
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(
				BillSegment_Id.NULL,uomIdBase==null?"":uomIdBase.getIdValue().trim(),
						touIdBase==null?"":touIdBase.getIdValue().trim(),
								sqiIdBase==null?"":sqiIdBase.getIdValue().trim()));
		// Billable and initial quantities are both set to the same total; nothing adjusts one
		// against the other.
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}

	

	@Override
	public ApplyRateData getApplyRateData() {
		return this.applyRateData;
	}
	
	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}
	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}
	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		// Hands back the same list reference set by the caller, which invoke changes in place.
		return this.billSegmentServiceQuantityData;
	}
	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return null;
	}
	@Override
	public String getSQRuleParameter1() {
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
	public String getSQRuleParameter10() {
		return null;
	}
	@Override
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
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
	/**
	 * After invoke this holds the code read from feature configuration, not any value passed to
	 * setTimeOfUseId.
	 */
	@Override
	public TimeOfUse_Id getTimeOfUseId() {
		return this.touIdBase;
	}
	/**
	 * After invoke this holds the code read from feature configuration, not any value passed to
	 * setUnitOfMeasureId.
	 */
	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return this.uomIdBase;
	}
	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
		
	}
	
	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		// The reference is kept, not copied, so the set and add calls in invoke change the
		// caller's own list.
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
		
	}
	@Override
	public void setBillSegmentReadData(
			List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
		
	}
	@Override
	public void setBillSegmentItemData(
			List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
		
	}
	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;
	}
	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		// invoke replaces this value from feature configuration, so it only lasts until invoke
		// runs.
		this.uomIdBase = unitOfMeasureId;
		
	}
	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		// invoke replaces this value from feature configuration, so it only lasts until invoke
		// runs.
		this.touIdBase = timeOfUseId;
		
	}
	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {
		
	}
	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// Must be called before invoke for an existing entry to be found and replaced; without it
		// entries are always appended.
		this.sqiIdBase = serviceQuantityIdentifierId;
		
	}
	@Override
	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
		
	}
	@Override
	public void setSQRuleParameter1(String SQRuleParameter1) {
		
	}
	@Override
	public void setSQRuleParameter2(String SQRuleParameter2) {
		
	}
	@Override
	public void setSQRuleParameter3(String SQRuleParameter3) {
		
	}
	@Override
	public void setSQRuleParameter4(String SQRuleParameter4) {
		
	}
	@Override
	public void setSQRuleParameter5(String SQRuleParameter5) {
		
	}
	@Override
	public void setSQRuleParameter6(String SQRuleParameter6) {
		
	}
	@Override
	public void setSQRuleParameter7(String SQRuleParameter7) {
		
	}
	@Override
	public void setSQRuleParameter8(String SQRuleParameter8) {
		
	}
	@Override
	public void setSQRuleParameter9(String SQRuleParameter9) {
		
	}
	@Override
	public void setSQRuleParameter10(String SQRuleParameter10) {
		
	}
}
