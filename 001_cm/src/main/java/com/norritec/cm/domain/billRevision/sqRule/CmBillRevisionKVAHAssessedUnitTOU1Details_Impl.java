/*
 * Works out an assessed unit quantity for a bill segment and writes it into the segment's service
 * quantity list. invoke reads status, time-of-use and unit-of-measure codes from the ASSESSEDUNIT
 * feature configuration, then asks fetchBillRevisionId for the account's most recent open fact.
 * With no fact it sums unit rows of a BillRevision; with one it reads the fact through its
 * business object and sums the matching assessed registers. The total goes into
 * returnAssessedUnits, then findMatch looks for an existing entry with the same UOM, TOU and SQI
 * key, and populateServiceQuantity builds the entry that replaces it or is appended.
 * setApplyRateData and setBillSegmentServiceQuantityData must be called before invoke, which
 * dereferences both.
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
 * Service quantity rule component whose interface setters hold its inputs; only apply-rate data,
 * the service quantity list and the three id fields are kept, and the other setters discard their
 * values.
 */
public class CmBillRevisionKVAHAssessedUnitTOU1Details_Impl extends
		GenericBusinessComponent implements
		CmBillRevisionKVAHAssessedUnitTOU1Details, ServiceQuantityRuleComponent {
	private final static Logger logger = LoggerFactory
			.getLogger(CmBillRevisionKVAHAssessedUnitTOU1Details_Impl.class);

	private BigDecimal daysBetween;

	/**
	 * Total from the last invoke; populateServiceQuantity copies it into the entry, so invoke must
	 * set it before building that entry.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;

	private ApplyRateData applyRateData;

	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;

	/**
	 * Replaced in invoke by the configured unit-of-measure code, so a value passed to
	 * setUnitOfMeasureId only lasts until invoke runs.
	 */
	private UnitOfMeasure_Id uomIdBase;

	private TimeOfUse_Id touIdBase;

	/**
	 * Only set through setServiceQuantityIdentifierId; while null, matchSQI never matches and new
	 * entries get an empty SQI.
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
		// Starts at zero, so when no revision, fact or matching register is found, the entry is
		// written with a quantity of zero.
		BigDecimal assessedUnits = BigDecimal.ZERO;

		brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST");
		logger.info("**************************** brStatus Value is*******************************"
				+ brStatus);

		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "TOU1");
		logger.info("**************************** TOU Value is*******************************"
				+ tou);

		// Overwrites any time-of-use set by the caller; findMatch and populateServiceQuantity then
		// key the entry on this configured code.
		touIdBase = new TimeOfUse_Id(tou.trim());

		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info("**************************** UOM Value is*******************************"
				+ uom);

		uomIdBase = new UnitOfMeasure_Id(uom.trim());

		// The BRST option must hold a decimal integer string, because BigInteger parsing throws
		// NumberFormatException for anything else, including an empty value.
		BigInteger brStatusId = new BigInteger(brStatus.trim());

		// applyRateData must already be set; the account of its service agreement is the key for
		// both the fact lookup and the old revision query.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		logger.info("*************************************************Account ID is**************************************************"
				+ billRevAccount);
		String factId = fetchBillRevisionId(billRevAccount);

		// An empty fact id, which fetchBillRevisionId returns when no open fact exists, selects
		// the BillRevision table path instead of the business object path.
		if (StringUtilities.isEmptyOrNull(factId)) { // Old BR TYPE

			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			// Limits candidates to the account's revisions not flagged adjustment-only whose
			// status is pending, sent or approved.
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev "
					+ " where billRev.account=:accountId "
					+ " and billRev.isBrAdjOnly=:isAdjOnly "
					+ " and billRev.brStatus in ( :status1, :status2, :status3 ) ");

			billRevQuery.bindEntity("accountId", billRevAccount);
			billRevQuery.bindStringProperty("isAdjOnly",
					BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);

			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// Rows are ordered by creation time with direction -1, and only the first row is used,
			// so a single revision supplies the units.
			billRevQuery.orderBy("billRevCreationDateTime", -1);
			// With no qualifying revision the block is skipped and the quantity stays zero.
			if (notNull(billRevQuery.firstRow())) {
				QueryResultRow resultRow = billRevQuery.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow
						.get("BillRevisionId");
				BillRevision billRevision = billRevision_Id.getEntity();

				// Unit rows must match the revision and both trimmed configured codes; every
				// matching row is added, so two rows of 40 and 60 give 100.
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit "
						+ " where billRevUnit.id.billRevision_=:cmBillRevision "
						+ " and billRevUnit.unitOfMeasure=:unitOfMeasure "
						+ " and billRevUnit.timeOfUse=:timeOfUse ");

				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure",
						BillRevisionUnits.properties.unitOfMeasure, uom.trim());
				billRevUnitQuery.bindStringProperty("timeOfUse",
						BillRevisionUnits.properties.timeOfUse, tou.trim());

				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
				for (BillRevisionUnits units : billRevUnitList) {
					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}
			}
		} else { // NEW BR TYPE
			logger.info("***--- FACT ID FETCHED ---***" + factId);
			Fact_Id fact_Id = new Fact_Id(factId);
			Fact fact = fact_Id.getEntity();
			// The business object code of the fact decides which structure is read; any code other
			// than the two handled leaves the total at zero.
			String factBo = fact.getBusinessObject().getId().getIdValue().trim();
			logger.info("fetched bo type is" + factBo);
			if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_BILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// Only purposes AU, CC or PM are summed, compared case-insensitively after
				// trimming; any other purpose leaves the total at zero.
				if (boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("AU")
						|| boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("CC")
						|| boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("PM")) {
					logger.info("***** Bill revision Purpose is ********"
							+ boInstance.getGroup("factDataArea")
									.getFieldAndMD("billRevisionPurpose")
									.getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup(
							"factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills
								.next();
						// Only the unit-of-measure code is compared here, not time-of-use;
						// registers with KVAH values "120.5" and "30" plus one of another code
						// give 150.5.
						if (assessedReadBillNode.getFieldAndMD("uomCode")
								.getXMLValue().trim().equalsIgnoreCase(uom.trim())
								&& notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {
							assessedUnit = assessedReadBillNode.getFieldAndMD(
									"assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***"
									+ assessedUnit);
							// Blank values are skipped, while a non-numeric value makes the
							// BigDecimal constructor throw.
							if (!StringUtilities.isEmptyOrNull(assessedUnit))
								assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
						}
					}
				}
			} else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_NEWBILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// This business object accepts purposes AU and CC only, so a PM purpose leaves the
				// total at zero here.
				if (boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("AU")
						|| boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("CC")) {
					logger.info("***** Bill revision Purpose is ********"
							+ boInstance.getGroup("factDataArea")
									.getFieldAndMD("billRevisionPurpose")
									.getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup(
							"factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills
								.next();
						if (assessedReadBillNode.getFieldAndMD("uomCode")
								.getXMLValue().trim().equalsIgnoreCase(uom.trim())
								&& notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {
							assessedUnit = assessedReadBillNode.getFieldAndMD(
									"assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***"
									+ assessedUnit);
							if (!StringUtilities.isEmptyOrNull(assessedUnit))
								assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
						}
					}
				}
			}
		}

		// Saved in the field because populateServiceQuantity reads the total from there rather
		// than taking a parameter.
		returnAssessedUnits = assessedUnits;
		// A match replaces the entry in place, keeping its list position, so the same key never
		// appears twice after this rule runs.
		int serviceQuantityIndex = findMatch();
		if (serviceQuantityIndex >= 0) {
			getBillSegmentServiceQuantityData().set(serviceQuantityIndex,
					populateServiceQuantity());
		} else if (getBillSegmentServiceQuantityData().size() < 200) {
			getBillSegmentServiceQuantityData().add(populateServiceQuantity());
		} else {
			// add a collection overflow error
			addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
		}

	}

	/**
	 * Builds the option key from the configuration name, option type and sequence 1, and returns
	 * the trimmed option value, or an empty string when that option does not exist.
	 */
	private String retreiveFeatureConfigurationValue(String fcName,
			String optionName) {

		String optionValue = "";

		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),
				BigInteger.ONE);

		// read the option value only when the option exists
		if (notNull(featureConfigurationOption_Id.getEntity())) {
			// Re-reads the option by the same key through a query to get its value.
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption "
					+ " where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId",
					featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery
					.firstRow();
			optionValue = featureConfigurationOption.getValue().trim();
		}
		return optionValue;
	}

	/**
	 * Finds facts whose characteristic foreign key value equals the account and whose status is
	 * not REJECT, EXPIRED or COMPLETE, and returns the trimmed id of the first row by status time
	 * (direction -1), or an empty string when none match.
	 */
	private String fetchBillRevisionId(Account account) {

		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr = "";
		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
		billRevQuery.bindEntity("accountId", account);
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		billRevQuery.orderBy("statusUpdateTime", -1);
		if (notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			Fact_Id factId = (Fact_Id) resultRow.get("factId");
			Fact fact = factId.getEntity();
			factIdStr = factId.getIdValue().trim();
			resultRow.getDateTime("statusUpdateTime");
			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		return factIdStr;
	}

	/**
	 * Returns the list position of the first entry whose UOM, TOU and SQI all equal this
	 * component's ids, or -1; entries with a null id are skipped but still counted, so with [null
	 * id, other key, match] the result is 2.
	 */
	private int findMatch() {
		int i = 0;
		for (Iterator iter = getBillSegmentServiceQuantityData().iterator(); iter
				.hasNext();) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter
					.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData
					.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (id != null)
				if (matchUOM(id) && matchTOU(id) && matchSQI(id)) {
					return i;
				}
			i++;
		}

		return -1;
	}

	/**
	 * True only when both codes are non-null and equal after trimming, so "KVAH " matches "KVAH";
	 * the comparison is case-sensitive, unlike the register match in invoke.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getUnitOfMeasure())
				&& notNull(this.getUnitOfMeasureId())
				&& id.getUnitOfMeasure().trim()
						.equals(getUnitOfMeasureId().getIdValue().trim()))
			return true;
		return false;
	}

	/**
	 * Same rule as matchUOM, applied to the time-of-use code configured by invoke.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getTimeOfUse()) && notNull(this.getTimeOfUseId())
				&& id.getTimeOfUse().trim()
						.equals(getTimeOfUseId().getIdValue().trim()))
			return true;
		return false;
	}

	/**
	 * Compares against the caller-supplied identifier; a null on either side means no match, so
	 * findMatch can only replace when an SQI was set.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getServiceQuantityIdentifier())
				&& notNull(sqiIdBase)
				&& id.getServiceQuantityIdentifier().trim()
						.equals(sqiIdBase.getIdValue().trim()))
			return true;
		return false;
	}

	/**
	 * Builds a fresh entry keyed by a null bill segment id and the trimmed UOM, TOU and SQI codes,
	 * with empty strings for any null id.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {

		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory
				.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);

		// set ID values
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
				this.getUnitOfMeasureId() == null ? "" : this.getUnitOfMeasureId()
						.getIdValue().trim(),
				this.getTimeOfUseId() == null ? "" : this.getTimeOfUseId()
						.getIdValue().trim(),
				sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));

		// Billable and initial quantities are both the assessed total, so the entry carries no
		// separate adjustment between them.
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}

	@Override
	public ApplyRateData getApplyRateData() {
		return applyRateData;
	}

	/**
	 * Item data, read data, characteristics, rule parameters, lookup and billing error flag are
	 * not exposed; these getters return null.
	 */
	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	/**
	 * Returns the caller's list itself, which invoke changes in place by set or add.
	 */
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
	 * Reflects the configured TOU1 value once invoke has run, not necessarily what setTimeOfUseId
	 * received.
	 */
	@Override
	public TimeOfUse_Id getTimeOfUseId() {
		return touIdBase;
	}

	/**
	 * Reflects the configured KVAH value once invoke has run, not necessarily what
	 * setUnitOfMeasureId received.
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
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	/**
	 * Characteristics, rule parameters, lookup and billing error flag are accepted and discarded
	 * by these empty setters.
	 */
	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
	}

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
	 * The only source of the SQI used for matching and for new entries.
	 */
	@Override
	public void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		this.sqiIdBase = serviceQuantityIdentifierId;
	}

	@Override
	public void setServiceQuantityLookup(
			ServiceQuantityLookup serviceQuantityLookup) {
	}

	@Override
	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
	}

	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		this.touIdBase = timeOfUseId;
	}

	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		this.uomIdBase = unitOfMeasureId;
	}

}
