/*
 * Sums assessed units for the account of the service agreement being rated and writes the total
 * into the caller's bill segment service quantity list as one SQ. invoke reads the UOM and status
 * options from a feature configuration, then looks for the newest open fact linked to the account.
 * If it finds one, it sums the assessed registers in that fact's business object. If it finds
 * none, it sums the BillRevisionUnits rows of the newest pending, sent or approved bill revision.
 * The total is kept in a field that populateServiceQuantity reads, and findMatch decides whether
 * the new SQ replaces an existing entry or is appended. Apply rate data and the SQ list must be
 * set before invoke, and TOU and SQI should be set too, because they take part in matching and in
 * the built ID.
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

public class CmBillRevisionKVAAssessedUnitDetails_Impl extends GenericBusinessComponent implements CmBillRevisionKVAAssessedUnitDetails, ServiceQuantityRuleComponent {
	
	/**
	 * Shared by all instances; invoke logs each configuration value and the branch it takes at
	 * info level.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionKVAAssessedUnitDetails_Impl.class);
	
	private BigDecimal daysBetween;
	/**
	 * Result of the latest invoke, copied by populateServiceQuantity into both quantities of the
	 * built SQ. It starts at zero, so an SQ built before any invoke carries zero.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	/**
	 * Rating context from the caller; invoke reads the account through its service agreement, so
	 * it must be set before invoke.
	 */
	private ApplyRateData applyRateData;
	/**
	 * List owned by the caller; invoke replaces or appends entries in place, so the caller sees
	 * the change through its own reference.
	 */
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	
	/**
	 * Used for matching and for the built SQ ID. setUnitOfMeasureId stores a value here, but
	 * invoke replaces it with the configured UOM.
	 */
	private UnitOfMeasure_Id uomIdBase;
	/**
	 * Set only through setTimeOfUseId; while it is null, matchTOU is always false and the built ID
	 * gets an empty time of use.
	 */
	private TimeOfUse_Id touIdBase;
	/**
	 * Set only through setServiceQuantityIdentifierId; null behaves the same way as for the time
	 * of use.
	 */
	private ServiceQuantityIdentifier_Id sqiIdBase;
	
	/**
	 * Read from configuration and checked only for being numeric; the bill revision query binds
	 * fixed status lookups instead.
	 */
	String brStatus = " ";
	/**
	 * Configured UOM code, trimmed at each use in queries and comparisons.
	 */
	String uom = " ";
	String tou = " ";
	/**
	 * Key for both the fact lookup and the bill revision query.
	 */
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	/**
	 * Works in three steps: read configuration, sum units from one source, write the SQ. The total
	 * starts at zero, so when no fact or revision is found, or the purpose or business object does
	 * not qualify, an SQ holding zero is still written.
	 */
	@Override		
	public void invoke() {

		BigDecimal assessedUnits = BigDecimal.ZERO;

		// When the option is missing the helper returns "", and the numeric check below then
		// throws NumberFormatException.
		brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST"); 
		// this is br_status value fetched from Assessed unit feature configuration
		logger.info("**************************** brStatus Value is*******************************" + brStatus);
		
		
		// If this option is missing, the UOM ID is empty and can match only an existing SQ whose
		// trimmed UOM is also empty.
		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVA");
		// this is UOM value fetched from Assessed unit feature configuration
		logger.info("****************************UOM Value is*******************************" + uom);
		
		// unit of measure used to match and build the service quantity
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		
		// fails when the configured status is not numeric
		new BigInteger(brStatus.trim());

		// applyRateData must be set first; when it is null, this line throws NullPointerException.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		
		logger.info("*************************************************Account ID is**************************************************" +
				billRevAccount);
		
		// An empty result means no open fact is linked to the account, which selects the bill
		// revision table path.
		String factId = fetchBillRevisionId(billRevAccount);
		
		if(StringUtilities.isEmptyOrNull(factId)){
			
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			
			// Revisions of this account that are not adjustment-only and are pending, sent or
			// approved.
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev "
					+ " where billRev.account=:accountId "
					+ " and billRev.isBrAdjOnly=:isAdjOnly "													
							+" and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", billRevAccount);			
			// The flag is bound as the string "false", converted through the property's own type.
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
			
			
			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// Newest creation time first, so firstRow is the latest revision and only that
			// revision's units are summed.
			billRevQuery.orderBy("billRevCreationDateTime", -1);
			
			
			// A null first row means no qualifying revision exists, and the total stays zero.
			if(notNull(billRevQuery.firstRow())){
				
				QueryResultRow resultRow = billRevQuery.firstRow();
				
				BillRevision_Id billRevision_Id =	(BillRevision_Id) resultRow.get("BillRevisionId");
				
				BillRevision billRevision =	billRevision_Id.getEntity();
				
				// Only unit rows whose UOM equals the configured code are summed; for example,
				// rows of 10 and 5.5 give 15.5.
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit" +
						" where billRevUnit.id.billRevision_=:cmBillRevision " +
						" and billRevUnit.unitOfMeasure=:unitOfMeasure "); 
				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, uom.trim());
				
				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
				
				for(BillRevisionUnits units: billRevUnitList){
					
					assessedUnits = assessedUnits.add(units.getAssessedUnits()) ;
					
				}
				
			}
			
		}
		else{
			
			logger.info("***--- FACT ID FETCHED ---***" + factId);

			// The fact's business object decides which schema is read; any other business object
			// leaves the total at zero.
			Fact fact = new Fact_Id(factId).getEntity();

			String factBo = fact.getBusinessObject().getId().getIdValue().trim();
			
			logger.info("fetched bo type is" + factBo);
						
			// Compared after trim and ignoring case.
			if(factBo.equalsIgnoreCase("CM_BILLREVISION")){
				
				logger.info("fetched bo type is" + factBo);
				
				// The instance is read by its factId, which fills factDataArea for the checks
				// below.
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);						
				
				// Only the purposes AU, CC and PM are summed for this business object; any other
				// value leaves the total at zero.
				if(((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()).equalsIgnoreCase("AU")) || ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()).equalsIgnoreCase("CC")) || ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()).equalsIgnoreCase("PM"))){
					
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					
					// Visits every entry of the assessedregisters list inside the assessedRead
					// group.
					Iterator<COTSInstanceListNode>			iterateAssessedReadBills	= assessedReadGrp.getList("assessedregisters").iterator();
					
					String assessedUnit = "";
					
					while(iterateAssessedReadBills.hasNext()){
						
						COTSInstanceListNode	assessedReadBillNode	= iterateAssessedReadBills.next();
							
						// An entry counts only when its uomCode equals the configured UOM,
						// ignoring case and surrounding spaces. With configured code U, entries
						// U/"12", U/"" and V/"30" add only 12. Non-numeric text makes the
						// BigDecimal constructor throw NumberFormatException.
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))){
							assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
						    logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
						    if (!StringUtilities.isEmptyOrNull(assessedUnit))
							    assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit)) ;
						}
					}
				}
				
			}else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")){
				
				logger.info("fetched bo type is" + factBo);
				
				// Same read and summation as the CM_BILLREVISION branch, except that only the
				// purposes AU and CC qualify here.
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);						
				
				if(((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()).equalsIgnoreCase("AU")) || ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()).equalsIgnoreCase("CC"))){
					
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					
					Iterator<COTSInstanceListNode>			iterateAssessedReadBills	= assessedReadGrp.getList("assessedregisters").iterator();
					
					String assessedUnit = "";
					
					while(iterateAssessedReadBills.hasNext()){
						
						COTSInstanceListNode	assessedReadBillNode	= iterateAssessedReadBills.next();
							
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))){
							assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
						    logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
						    if (!StringUtilities.isEmptyOrNull(assessedUnit))
							    assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit)) ;
						}
					}
				}
				
			}
			
		}
		
			// Stored in the field because populateServiceQuantity reads the field, not this local.
			returnAssessedUnits = assessedUnits;	
							
			// Index of the first existing SQ whose UOM, TOU and SQI all equal this rule's values,
			// or -1 if there is none.
			int serviceQuantityIndex = findMatch();

			if (serviceQuantityIndex >= 0) {
				// Replacing at the same index keeps the list's size and order.
				getBillSegmentServiceQuantityData().set(serviceQuantityIndex, populateServiceQuantity());
			} else {

				// Appends only while the list has fewer than 200 entries. With 199 entries the new
				// SQ becomes the 200th; with 200 entries nothing is added and the overflow message
				// goes to addError.
				if (getBillSegmentServiceQuantityData().size() < 200) {
					getBillSegmentServiceQuantityData().add(
							populateServiceQuantity());
				} else { // now in error mode
					addError(MessageRepository
							.serviceQuantityCollectionComputationOverflow());
				}
			}
		
		logger.info("**********************************End of CmBillRevisionKVAAssessedUnitDetails_Impl ********************");
	}

	/**
	 * Looks up the option with sequence 1 under the given configuration and returns its trimmed
	 * value, or "" when the option entity does not exist.
	 */
	private String retreiveFeatureConfigurationValue(String fcName, String optionName) {
		String optionValue = "";
		FeatureConfigurationOption_Id featureConfigurationOption_Id =  new FeatureConfigurationOption_Id(new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),BigInteger.ONE);
		// The existence check comes first, so the query runs only for an option that exists; the
		// query selects by that same ID.
		if(notNull(featureConfigurationOption_Id.getEntity())){
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption "
					+ " where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
			optionValue = featureConfigurationOption.getValue().trim();
		}
		return optionValue;

	}
	
/**
 * Finds the fact with the latest status time among facts that have a characteristic whose first
 * foreign key value is this account, and returns its trimmed ID or "".
 */
private String fetchBillRevisionId(Account account){
		
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		
		String factIdStr = "";
		
		// Facts in REJECT, EXPIRED or COMPLETE status are left out, and every other status counts.
		// The characteristic type is not filtered, so any fact characteristic pointing at the
		// account qualifies.
		Query<QueryResultRow> billRevQuery = createQuery( " from FactCharacteristic factChar , " +
				"Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = " +
				"factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");								
		billRevQuery.bindEntity("accountId", account);
		
		
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		// Descending status time, so the first row is the most recently updated fact.
		billRevQuery.orderBy("statusUpdateTime", -1);
		
		
		if(notNull(billRevQuery.firstRow())){
			
			QueryResultRow resultRow = billRevQuery.firstRow();
			
			Fact_Id factId =	(Fact_Id) resultRow.get("factId");
			
			Fact fact =	factId.getEntity();
			
			factIdStr = factId.getIdValue().trim();
			
			resultRow.getDateTime("statusUpdateTime");
			
			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		
		return factIdStr;
	}


	/**
	 * Linear search that returns on the first match. The counter also counts entries with null
	 * IDs, so the returned index equals the list position.
	 */
	private int findMatch() {
		int i = 0;
		Iterator iter = getBillSegmentServiceQuantityData().iterator();
			while (iter.hasNext()) {
				BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
				
				BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
				
				BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
				
				// Entries without an ID can never match.
				if (id != null) { // Only interested in SQs that have identification on them 
					
					// All three components must match, and a null on either side of any component
					// fails the match.
					if (matchUOM(id)) {
						
						if (matchTOU(id)) {
							
							if (matchSQI(id)) {
								return i;// assuming that there will only be one matching SQ and hence no further checking
							}                                                                                  
						}
					}
				}
				i++;
			}
		
		return -1;
	}

	/**
	 * 
	 * @param id
	 * @return match status
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		// Trimmed, case-sensitive comparison; null on either side means no match.
		if (notNull(id.getUnitOfMeasure()) &&  notNull(uomIdBase)
				&& (id.getUnitOfMeasure().trim()).equals(uomIdBase.getIdValue().trim())) {
			return true;
		}
		return false;
	}
	/**
	 * 
	 * @param id
	 * @return match status
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		// Same rule for the time of use. If setTimeOfUseId was never called, no existing SQ
		// matches, and invoke appends or raises the overflow error.
		if (notNull(id.getTimeOfUse())
				&& notNull(touIdBase)
				&& (id.getTimeOfUse().trim()).equals(touIdBase.getIdValue().trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param id
	 * @return match status
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		// Same rule for the service quantity identifier.
		if (notNull(id.getServiceQuantityIdentifier())
				&& notNull(sqiIdBase)
				&& (id.getServiceQuantityIdentifier().trim()).equals(sqiIdBase.getIdValue().trim())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Each call builds a new SQ data object around a new DTO. Its ID has no bill segment and takes
	 * the current UOM, TOU and SQI, with a null value replaced by "".
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {

		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();

		// Creating new DTO required for Service Quantity
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);
		
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
				uomIdBase == null ? "" : uomIdBase.getIdValue().trim(),
				touIdBase == null ? "" : touIdBase.getIdValue().trim(),
				sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));
		// Billable and initial quantity both get the same computed total.
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}


	@Override
	public ApplyRateData getApplyRateData() {
		return applyRateData;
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
		return billSegmentServiceQuantityData;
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
		return touIdBase;
	}

	/**
	 * After invoke this returns the configured UOM, not the value last passed to
	 * setUnitOfMeasureId.
	 */
	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return uomIdBase;
	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;
	}

	@Override
	public void setBillSegmentItemData(
			List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
	}

	@Override
	public void setBillSegmentReadData(
			List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> arg0) {
		
	}

	/**
	 * The value is discarded; invoke reads no SQ rule parameter.
	 */
	@Override
	public void setSQRuleParameter1(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter10(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter2(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter3(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter4(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter5(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter6(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter7(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter8(String arg0) {
		
	}

	@Override
	public void setSQRuleParameter9(String arg0) {
		
	}

	@Override
	public void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// Used by matchSQI and by the ID of every SQ built afterwards.
		this.sqiIdBase = serviceQuantityIdentifierId;
	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup arg0) {
		
	}

	@Override
	public void setShouldCreateBillingError(Bool arg0) {
		
	}

	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		// Used by matchTOU and by the ID of every SQ built afterwards.
		this.touIdBase = timeOfUseId;
	}

	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		// Replaced by the configured UOM at the next invoke.
		this.uomIdBase = unitOfMeasureId;
		
	}

}
