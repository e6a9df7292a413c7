/*
 * Sums assessed units for the rate's account and writes the total as a service quantity into the
 * bill segment's service quantity list. invoke first reads TOU and UOM codes from feature
 * configuration, then asks fetchBillRevisionId for the newest open fact linked to the account.
 * With no fact, it sums BillRevisionUnits rows from the newest pending, sent or approved bill
 * revision that is not adjustment-only; with a fact, it reads the fact's business object and sums
 * assessed units from registers whose UOM matches. The total is kept in returnAssessedUnits, and
 * findMatch and populateServiceQuantity then replace or append the matching list entry. The caller
 * must set ApplyRateData and the service quantity list before invoke.
 */
package com.norritec.cm.domain.billRevision.sqRule;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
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

public class CmBRKWHAssessedUnitNewTOU2Details_Impl extends GenericBusinessComponent
								implements CmBRKWHAssessedUnitNewTOU2Details, ServiceQuantityRuleComponent {
	/**
	 * LOG Variable
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmBRKWHAssessedUnitNewTOU2Details_Impl.class);
	private BigDecimal daysBetween;
	/**
	 * Holds the total computed by invoke; populateServiceQuantity takes no arguments and reads it
	 * from here, so it must be assigned before that method runs.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * These three base IDs are compared by matchUOM, matchTOU and matchSQI and are copied into
	 * each entry that populateServiceQuantity builds.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	String brStatus=" ";
	/**
	 * Raw configuration codes; they are trimmed again at every use in queries and comparisons.
	 */
	String uom=" ";
	String tou=" ";
	/**
	 * Account of the service agreement being rated; it is the key for both the fact lookup and the
	 * bill revision query.
	 */
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue="";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;


	
	@Override
	public void invoke() {
		// Starts at zero, so a zero quantity is still written when no revision, fact or matching
		// register is found.
		BigDecimal assessedUnits = BigDecimal.ZERO;
		// Read the TOU and UOM codes from the feature configuration
		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "NT2");
		logger.info("**************************** TOU Value is*******************************"+tou);
		// Replaces any value given through setTimeOfUseId, so a TOU set before invoke does not
		// survive it; the UOM on the next lines is handled the same way.
		touIdBase = new TimeOfUse_Id(tou.trim());
		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KWH");
		logger.info("****************************UOM Value is*******************************"+uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		
		// Needs setApplyRateData to have been called; the account is reached through the service
		// agreement.
		billRevAccount = getApplyRateData().getServiceAgreement().getAccount();
		logger.info("*************************************************Account ID is**************************************************"+billRevAccount);
		String factId = fetchBillRevisionId(billRevAccount);
		logger.info("***--- FACT ID FETCHED ---***"+factId);
		// fetchBillRevisionId returns an empty string when the account has no fact outside the
		// excluded statuses, which sends control to the BillRevision entity path.
		if(StringUtilities.isEmptyOrNull(factId)) {
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev " +
			" where billRev.account=:accountId " +
			" and billRev.isBrAdjOnly=:isAdjOnly " +
			" and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", billRevAccount);
			// The flag is bound as the string "false", so only revisions not marked
			// adjustment-only are considered.
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// Sort the result based on bill revision creation date in descending order.
			billRevQuery.orderBy("billRevCreationDateTime",-1);

			// Because of the descending creation-time order, only the newest qualifying revision
			// is read; older ones are ignored even if they hold units.
			if(notNull(billRevQuery.firstRow()))
			{
				QueryResultRow resultRow  = billRevQuery.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
				BillRevision billRevision = billRevision_Id.getEntity();
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit " +
					" where billRevUnit.id.billRevision_=:cmBillRevision " +
					" and billRevUnit.unitOfMeasure=:unitOfMeasure " +
					" and billRevUnit.timeOfUse=:timeOfUse ");
					billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
					billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, uom.trim());
					billRevUnitQuery.bindStringProperty("timeOfUse", BillRevisionUnits.properties.timeOfUse, tou.trim());
					// Every unit row with the configured UOM and TOU is added; for example, rows
					// of 120.5 and 30 give 150.5.
					List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
					for(BillRevisionUnits units : billRevUnitList) {
						assessedUnits = assessedUnits.add(units.getAssessedUnits());
					}
				
			}
		}else {
			logger.info("***--- FACT ID FETCHED ---***"+factId);
			Fact fact = new Fact_Id(factId).getEntity();
			// The fact's business object code picks the branch; a fact with any other business
			// object leaves the total at zero.
			String factBo = fact.getBusinessObject().getId().getIdValue().trim();
			logger.info("fetched bo type is" + factBo);
			if(factBo.equalsIgnoreCase("CM_BILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				// The instance is keyed by the fact ID and read through the dispatcher to fill
				// factDataArea before any field is inspected.
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// This business object accepts the purposes AU, CC and PM; any other purpose
				// leaves the total at zero.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") 
						|| boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")
						|| boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")){
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						// Match the register's UOM code against the configured UOM
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim())){
							if(!StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())){
								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
								// A blank value is skipped. A non-numeric string makes the
								// BigDecimal constructor throw NumberFormatException.
								assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
							}
						}
					}
				}
			}else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// Unlike the CM_BILLREVISION branch, PM is not accepted for this business object.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") 
						|| boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")){
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						// Match the register's UOM code against the configured UOM
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim())){
							if(!StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())){
								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
								// Summing works as in the branch above; for example, registers
								// with "10" and "2.5" give 12.5.
								assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
							}
						}
					}
				}
			}
		}
		returnAssessedUnits = assessedUnits;
		// findMatch returns the list position of an entry whose UOM, TOU and SQI all match, or -1
		// when none does.
		int serviceQuantityIndex = findMatch();
		if (serviceQuantityIndex >= 0) {
			// Replacing in place keeps the list size unchanged, so running the rule again
			// overwrites its earlier entry instead of adding a second one.
			getBillSegmentServiceQuantityData().set(serviceQuantityIndex, populateServiceQuantity());
		}else{
			// The list is capped at 200 entries; at 200 or more an error is added instead and the
			// computed total is not recorded.
			if (getBillSegmentServiceQuantityData().size() < 200) {
				getBillSegmentServiceQuantityData().add(populateServiceQuantity());	
			}else {
				addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
			}
		}
	}
	/**
	 * Builds the option ID with sequence 1, so only that sequence of the option is read; it
	 * returns an empty string when the option does not exist.
	 */
	private String retreiveFeatureConfigurationValue(String fcName, String optionName) {
		String optionValue = "";
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),BigInteger.ONE);
		if (notNull(featureConfigurationOption_Id.getEntity())) {
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption " +
				 " where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
			// The value is trimmed here, and callers trim it again before building IDs.
			optionValue = featureConfigurationOption.getValue().trim(); 
		}
		return optionValue;
	}

	/**
	 * Joins fact characteristics whose first foreign key value is the account with their facts,
	 * drops facts in REJECT, EXPIRED or COMPLETE status, and returns the trimmed ID of the fact
	 * with the latest status time, or an empty string.
	 */
	private String fetchBillRevisionId(Account account) {
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr = "";
		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
		billRevQuery.bindEntity("accountId", account);
		billRevQuery.addResult("statusUpdateTime","fact.statusDateTime");
		billRevQuery.addResult("factId","fact.id");
		// Sort the result based on fact status date time in descending order.
		billRevQuery.orderBy("statusUpdateTime",-1);
		if(notNull(billRevQuery.firstRow()))
		{
			QueryResultRow resultRow  = billRevQuery.firstRow();
			Fact_Id factId = (Fact_Id) resultRow.get("factId");
			Fact fact = factId.getEntity();
			factIdStr = factId.getIdValue().trim();
			resultRow.getDateTime("statusUpdateTime");
			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		return factIdStr;
	}

	/**
	 * The counter advances for every element, including those with a null ID, so the returned
	 * index stays aligned with the list for the set call in invoke; a match on the third element
	 * returns 2.
	 */
	private int findMatch() {
		int i = 0;
		Iterator iter = getBillSegmentServiceQuantityData().iterator();
		while (iter.hasNext()) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			// An element without an ID never matches; all three key parts must be equal for a hit.
			if ((id != null) && matchUOM(id) && matchTOU(id) && matchSQI(id))
				return i;
			i++;
		}
		return -1;
	}

	/**
	 * Compares trimmed codes and returns false when either side is null; matchTOU and matchSQI
	 * follow the same rule.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getUnitOfMeasure()) && notNull(uomIdBase) && id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getTimeOfUse()) && notNull(touIdBase) && id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	/**
	 * sqiIdBase is only set through setServiceQuantityIdentifierId, so if that setter is never
	 * called this returns false, findMatch returns -1, and invoke appends a new entry rather than
	 * replacing one.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase) && id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}
	/**
	 * Builds a new entry keyed by BillSegment_Id.NULL and the current base IDs, using an empty
	 * string for any base ID that is null, and sets both billable and initial quantity to
	 * returnAssessedUnits.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO)createDTO(BillSegmentServiceQuantity.class);
		billSegSqDto.setId(
			new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL
				,uomIdBase == null ? "" : uomIdBase.getIdValue().trim()
				,touIdBase == null ? "" : touIdBase.getIdValue().trim()
				,sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));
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

	/**
	 * Before invoke this returns what setTimeOfUseId stored; after invoke it returns the ID built
	 * from feature configuration.
	 */
	@Override
	public TimeOfUse_Id getTimeOfUseId() {
		return touIdBase;
	}

	/**
	 * Like getTimeOfUseId, the value is replaced by the configured UOM once invoke runs.
	 */
	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return uomIdBase;
	}

	@Override
	public void setApplyRateData(ApplyRateData value) {
		this.applyRateData = value;
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> value) {
		this.billSegmentItemData = value;
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> value) {
		this.billSegmentReadData = value;
	}

	/**
	 * invoke updates this list in place through set or add, so the caller sees the new entry in
	 * the same list object it passed in.
	 */
	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> value) {
		this.billSegmentServiceQuantityData = value;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> value) {
		
	}

	@Override
	public void setSQRuleParameter1(String value) {
		
	}

	@Override
	public void setSQRuleParameter10(String value) {
		
	}

	@Override
	public void setSQRuleParameter2(String value) {
		
	}

	@Override
	public void setSQRuleParameter3(String value) {
		
	}

	@Override
	public void setSQRuleParameter4(String value) {
		
	}

	@Override
	public void setSQRuleParameter5(String value) {
		
	}

	@Override
	public void setSQRuleParameter6(String value) {
		
	}

	@Override
	public void setSQRuleParameter7(String value) {
		
	}

	@Override
	public void setSQRuleParameter8(String value) {
		
	}

	@Override
	public void setSQRuleParameter9(String value) {
		
	}

	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id value) {
		// The only assignment of sqiIdBase, which feeds matchSQI and the SQI part of each new
		// entry's ID.
		this.sqiIdBase = value;
	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup value) {
		
	}

	@Override
	public void setShouldCreateBillingError(Bool value) {
		
	}

	@Override
	public void setTimeOfUseId(TimeOfUse_Id value) {
		// Overwritten by the configured TOU at the next invoke; setUnitOfMeasureId below behaves
		// the same way for the UOM.
		this.touIdBase=value;
	}

	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id value) {
		this.uomIdBase=value;
	}
}
