/*
 * Sums assessed units for an account's bill revision and writes the total into the bill segment's
 * service quantity list. invoke reads two feature configuration option values, a status code and a
 * unit of measure code, then looks for the newest open fact linked to the account of the rate
 * data's service agreement. With no fact it sums BillRevisionUnits of the newest qualifying bill
 * revision; with a fact it sums assessed registers read from the fact's business object. findMatch
 * then looks for an existing entry keyed by the same UOM, TOU and SQI, and populateServiceQuantity
 * builds the entry that replaces it or is appended.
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

/**
 * Callers must set applyRateData and the service quantity list before invoke; touIdBase and
 * sqiIdBase come only from their setters, while uomIdBase is overwritten by invoke from
 * configuration.
 */
public class CmBillRevisionKWHAssessedUnitDetails_Impl extends
		GenericBusinessComponent implements
		CmBillRevisionKWHAssessedUnitDetails, ServiceQuantityRuleComponent {

	private final static Logger logger = LoggerFactory
			.getLogger(CmBillRevisionKWHAssessedUnitDetails_Impl.class);
	private BigDecimal daysBetween;
	/**
	 * Total from the latest invoke, written to both the billable and initial quantity of the entry
	 * that populateServiceQuantity builds; starts at zero. It is an ICU BigDecimal, as imported,
	 * not java.math.BigDecimal.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Key parts shared by findMatch and populateServiceQuantity; a null part never matches and
	 * becomes an empty string in a new entry's id.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	/**
	 * Set by invoke from feature configuration; the initial single spaces are replaced on each
	 * run.
	 */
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

		// Fetch assessed units from the bill revision

		BigDecimal assessedUnits = BigDecimal.ZERO;

		// Option values come back trimmed, or as an empty string when the option does not exist.
		brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST");
		logger.info("**************************** brStatus Value is*******************************"
				+ brStatus);

		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KWH");

		logger.info("****************************UOM Value is*******************************"
				+ uom);

		// The configured code replaces any unit of measure given through setUnitOfMeasureId, so
		// matching and the new entry always use the configured value.
		uomIdBase = new UnitOfMeasure_Id(uom.trim());

		// A blank or non-numeric status option makes this throw NumberFormatException before any
		// query runs.
		BigInteger brStatusBigInteger = new BigInteger(brStatus.trim());

		// Throws if applyRateData was never set; the account found here drives both lookup paths
		// below.
		billRevAccount = this.applyRateData.getServiceAgreement().getAccount();

		logger.info("*************************************************Account ID is**************************************************"
				+ billRevAccount);

		String factId = fetchBillRevisionId(billRevAccount);

		// fetchBillRevisionId returns an empty string when no open fact carries this account,
		// which selects the query on BillRevision.
		if (StringUtilities.isEmptyOrNull(factId)) {

			logger.info("***--- This is an Old BR case as No fact Id found ---***");

			// Picks bill revisions of the account that are not adjustment-only and whose status is
			// pending, sent or approved; with the descending order, only the most recently created
			// one is used.
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev " + " where "
					+ "	 billRev.account=:accountId " + " and " + "	 billRev.isBrAdjOnly=:isAdjOnly "
					+ " and " + "	 billRev.brStatus in ( :status1, :status2, :status3 ) ");

			billRevQuery.bindEntity("accountId", billRevAccount);

			// The flag is compared as the string "false" through the property's binding.
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");

			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);

			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// newest bill revision first
			billRevQuery.orderBy("billRevCreationDateTime", -1);

			// When no bill revision qualifies, assessedUnits stays zero and a zero quantity is
			// still written.
			if (notNull(billRevQuery.firstRow())) {
				QueryResultRow resultRow = billRevQuery.firstRow();
				// BillRevision_Id
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
				// BillRevision
				BillRevision billRevision = billRevision_Id.getEntity();

				// Get Billing Revision Units

				Query<BillRevisionUnits> billRevUnitQuery = createQuery(
						" from BillRevisionUnits billRevUnit " + " where " + " billRevUnit.id.billRevision_=:cmBillRevision " + " and "
								+ " billRevUnit.unitOfMeasure=:unitOfMeasure ");

				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure,
						uom.trim());

				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();

				for (Iterator<BillRevisionUnits> iterator = billRevUnitList.iterator(); iterator.hasNext();) {

					BillRevisionUnits units = iterator.next();
					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}

			}

		} else {

			logger.info("***--- FACT ID FETCHED ---***" + factId);

			// The fact's business object code picks how the register data is read; a code other
			// than the two handled below leaves the total at zero.
			Fact fact = (new Fact_Id(factId)).getEntity();

			String factBo = fact.getBusinessObject().getId().getIdValue().trim();

			// Assessed Units Logic for BR BO
			logger.info("fetched bo type is" + factBo);

			if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {

				logger.info("fetched bo type is" + factBo);

				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");

				// The fact id is the key the dispatcher read needs; the read returns the populated
				// instance, which replaces the empty one.
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());

				boInstance = BusinessObjectDispatcher.read(boInstance);

				// Only purposes AU, CC or PM, compared case-insensitively after trimming, are
				// summed; any other purpose leaves the total at zero.
				if ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("AU"))
						|| (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("CC"))
						|| (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("PM"))) {

					logger.info("***** Bill revision Purpose is ********"
							+ boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue()
									.trim());

					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");

					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();

					String assessedUnit = "";

					while (iterateAssessedReadBills.hasNext()) {

						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();

						// Registers are kept when their UOM code matches the configured code after
						// trimming, ignoring case. Example: registers (KWH, "100"), (KWD, "5"),
						// (KWH, "") add up to 100.
						if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim()
								.equalsIgnoreCase(uom.trim())) {

							if (notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {

								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue()
										.trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);

								// Blank values are skipped; a non-numeric value makes the
								// BigDecimal constructor throw.
								if (!StringUtilities.isEmptyOrNull(assessedUnit))
									assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
							}
						}

					}
				}
			} else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {

				logger.info("fetched bo type is" + factBo);

				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");

				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());

				boInstance = BusinessObjectDispatcher.read(boInstance);

				// This business object accepts only purposes AU and CC; the summing below follows
				// the same steps as the branch above.
				if ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("AU"))
						|| (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("CC"))) {

					logger.info("***** Bill revision Purpose is ********"
							+ boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue()
									.trim());

					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");

					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();

					String assessedUnit = "";

					while (iterateAssessedReadBills.hasNext()) {

						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();

						if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim()
								.equalsIgnoreCase(uom.trim())) {

							if (notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {

								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue()
										.trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);

								if (!StringUtilities.isEmptyOrNull(assessedUnit))
									assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
							}
						}

					}
				}
			}
		}

		// Kept in a field because populateServiceQuantity reads it instead of taking a parameter.
		returnAssessedUnits = assessedUnits;

		// Each match helper returns false on a null key part, so if TOU or SQI was never set no
		// entry matches and the code goes on to append.
		int sqIndex = findMatch();

		if (sqIndex >= 0) {
			/*
			 * An existing service quantity with the same UOM, TOU and SQI is
			 * found: replace it with one carrying the assessed units.
			 */

			billSegmentServiceQuantityData.set(sqIndex, populateServiceQuantity());
		} else if (billSegmentServiceQuantityData.size() < 200) {

			/*
			 * No matching service quantity found: add a new one to the bill
			 * segment service quantity details.
			 */
			billSegmentServiceQuantityData.add(populateServiceQuantity());
		} else {
			// Reached only when no entry matched and the list already holds 200 or more entries;
			// the list is then left unchanged.
			addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
		}

		logger.info("**********************************End of CmBillRevisionKWHAssessedUnitDetails_Impl ********************");

	}

	/**
	 * Builds the option id from the trimmed names with sequence 1, checks that the entity exists,
	 * then queries it by that id and returns its trimmed value; an absent option yields an empty
	 * string.
	 */
	private java.lang.String retreiveFeatureConfigurationValue(String fcName, String optionName) {

		String optionValue = "";

		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(), BigInteger.ONE);
		if (notNull(featureConfigurationOption_Id.getEntity())) {

			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption "
					+ " where " + "	 fcOption.id=:featureConfigurationOptionId ");

			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);

			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();

			optionValue = featureConfigurationOption.getValue().trim();
		}

		return optionValue;

	}

	/**
	 * Finds facts whose characteristic foreign key value 1 equals the account and whose status is
	 * not REJECT, EXPIRED or COMPLETE, orders them by status date-time descending and returns the
	 * first id trimmed, or an empty string when there is none.
	 */
	private String fetchBillRevisionId(Account account) {

		logger.info("***---Start of fetch Bill Revision Id Function ---***");

		String factIdStr = "";

		Query<QueryResultRow> billRevQuery = createQuery(
				" from FactCharacteristic factChar , Fact fact " + " where " + "	factChar.characteristicValueForeignKey1=:accountId "
						+ "	and " + " fact.id = factChar.id.fact.id " + " and " + "	fact.status NOT IN ( "
						+ " 'REJECT' , 'EXPIRED' , 'COMPLETE' )");
		billRevQuery.bindEntity("accountId", account);

		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");

		billRevQuery.addResult("factId", "fact.id");

		// most recently updated fact first
		billRevQuery.orderBy("statusUpdateTime", -1);

		if (notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			// Fact_Id
			Fact_Id factId = (Fact_Id) resultRow.get("factId");

			// Pick the top most ID and Use it further...
			Fact fact = factId.getEntity();

			factIdStr = factId.getIdValue().trim();

			resultRow.getDateTime("statusUpdateTime");

			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		return factIdStr;

	}

	/**
	 * Linear scan returning the index of the first entry whose UOM, TOU and SQI all equal this
	 * component's values, or -1. Entries without an id are skipped. Example: with entries keyed
	 * (KWH, T1, S1) and (KWH, T2, S1), and touIdBase T2, the result is 1.
	 */
	private int findMatch() {

		for (int i = 0; i < getBillSegmentServiceQuantityData().size();) {

			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) getBillSegmentServiceQuantityData()
					.get(i);
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (id != null) {
				if (matchUOM(id) && matchTOU(id) && matchSQI(id)) {
					return i;
				}
			}
			i = i + 1;
		}

		return -1;
	}

	/**
	 * True only when both sides are non-null and equal after trimming; unlike the register filter
	 * in invoke, this comparison is case-sensitive.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {

		if (notNull(id.getUnitOfMeasure()) && notNull(this.uomIdBase)) {
			if (id.getUnitOfMeasure().trim().equals(this.uomIdBase.getIdValue().trim())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same rule as matchUOM, applied to time of use.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {

		if (notNull(id.getTimeOfUse()) && notNull(this.touIdBase)) {
			if (id.getTimeOfUse().trim().equals(this.touIdBase.getIdValue().trim())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same rule as matchUOM, applied to the service quantity identifier.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {

		if (notNull(id.getServiceQuantityIdentifier()) && notNull(this.sqiIdBase)) {
			if (id.getServiceQuantityIdentifier().trim().equals(this.sqiIdBase.getIdValue().trim())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds a fresh entry rather than editing the matched one, so a replaced entry loses any
	 * other values it held. The id uses BillSegment_Id.NULL with the UOM, TOU and SQI values, each
	 * empty when null, and both quantities are set to the same total.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {

		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO) createDTO(
				BillSegmentServiceQuantity.class);
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
				this.uomIdBase == null ? "" : this.uomIdBase.getIdValue().trim(),
				this.touIdBase == null ? "" : this.touIdBase.getIdValue().trim(),
				this.sqiIdBase == null ? "" : this.sqiIdBase.getIdValue().trim()));
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		
		return billSegmentSqData;
	}

	public ApplyRateData getApplyRateData() {
		return this.applyRateData;
	}

	@Override
	public ServiceQuantityLookup getServiceQuantityLookup() {
		return null;
	}

	public TimeOfUse_Id getTimeOfUseId() {
		return this.touIdBase;
	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return this.uomIdBase;
	}

	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	/**
	 * Returns the list given to setBillSegmentServiceQuantityData; invoke changes that same list
	 * object, so the caller sees the result there.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {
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
	public Bool getShouldCreateBillingError() {
		return null;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {

		return null;
	}

	@Override
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return null;
	}

	/**
	 * Must be called before invoke, which reads the service agreement's account from this object.
	 */
	public void setApplyRateData(ApplyRateData p) {
		this.applyRateData = p;
	}

	public void setBillSegmentItemData(List<BillSegmentItemData> i) {
		this.billSegmentItemData = i;
	}

	/**
	 * invoke and findMatch work directly on this list; it must be non-null before invoke.
	 */
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> d) {
		this.billSegmentServiceQuantityData = d;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> r) {
		this.billSegmentReadData = r;
	}

	public void setSQRuleParameter1(String s) {

	}

	public void setSQRuleParameter2(String s) {

	}

	public void setSQRuleParameter3(String s) {

	}

	public void setSQRuleParameter4(String s) {

	}

	public void setSQRuleParameter5(String s) {

	}

	public void setSQRuleParameter6(String s) {

	}

	public void setSQRuleParameter7(String s) {

	}

	public void setSQRuleParameter8(String s) {

	}

	public void setSQRuleParameter9(String s) {

	}

	public void setSQRuleParameter10(String s) {

	}

	public void setShouldCreateBillingError(Bool b) {

	}

	public void setCharacteristicData(List<CharacteristicData> c) {

	}

	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// Sets the identifier that findMatch compares and that a new entry's id carries.
		this.sqiIdBase = serviceQuantityIdentifierId;
	}

	public void setServiceQuantityLookup(ServiceQuantityLookup l) {

	}

	public void setTimeOfUseId(TimeOfUse_Id id) {
		// Sets the time of use that findMatch compares and that a new entry's id carries.
		this.touIdBase = id;
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id id) {
		// Any value set here is replaced inside invoke by the configured unit of measure.
		this.uomIdBase = id;
	}
}
