/*
 * Works out a total of assessed units for the account behind the rate being applied and stores it
 * as a service quantity in the caller's list. invoke first reads the time-of-use and
 * unit-of-measure codes from feature configuration. It then calls fetchBillRevisionId to find the
 * account's most recently updated open fact. With no fact, it adds up BillRevisionUnits rows of
 * the newest pending, sent or approved bill revision; with a fact, it reads the fact as a business
 * object and adds up matching assessed register values. The total goes into returnAssessedUnits,
 * and findMatch decides whether populateServiceQuantity replaces an existing entry or appends one.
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

public class CmBRKWHAssessedUnitNewTOU3Details_Impl extends
		GenericBusinessComponent implements CmBRKWHAssessedUnitNewTOU3Details,
		ServiceQuantityRuleComponent {

	private static final Logger logger = LoggerFactory.getLogger(CmBRKWHAssessedUnitNewTOU3Details_Impl.class);

	private BigDecimal daysBetween;
	/**
	 * Holds the most recent total; populateServiceQuantity copies it into both the billable and
	 * the initial quantity, so invoke assigns it before building any entry.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * uomIdBase and touIdBase are overwritten by invoke from feature configuration, while
	 * sqiIdBase comes only from setServiceQuantityIdentifierId; together they form the key that
	 * findMatch compares and populateServiceQuantity writes.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	String brStatus = " ";
	/**
	 * Raw option values from feature configuration, trimmed wherever they are used in queries and
	 * comparisons.
	 */
	String uom = " ";
	String tou = " ";
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	/**
	 * Requires setApplyRateData and setBillSegmentServiceQuantityData beforehand, since it reads
	 * the service agreement from the first and updates the second in place.
	 */
	public void invoke() {
		BigDecimal assessedUnits = BigDecimal.ZERO;

		// A missing option comes back as an empty string, so the stored key then carries an empty
		// time-of-use code instead of failing here.
		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "NT3");
		logger.info("**************************** TOU Value is*******************************"
				+ tou);
		touIdBase = new TimeOfUse_Id(tou.trim());

		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KWH");
		logger.info("****************************UOM Value is*******************************"
				+ uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		// The account of the service agreement is the key for both the fact lookup and the bill
		// revision lookup below.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		logger.info("*************************************************Account ID is**************************************************"
				+ billRevAccount);
		// An empty id selects the BillRevision path; any non-empty id selects the fact path.
		String factId = fetchBillRevisionId(billRevAccount);
		if (StringUtilities.isEmptyOrNull(factId)) {
			// Code for Old BR.
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			// Only revisions with isBrAdjOnly false and a status of PENDING, SENT or APPROVED
			// qualify.
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev "
					+ " where billRev.account=:accountId "
					+ " and billRev.isBrAdjOnly=:isAdjOnly "
					+ " and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity) billRevAccount);
			billRevQuery.bindStringProperty("isAdjOnly",
					BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery
					.bindLookup("status3", BrStatusLookup.constants.APPROVED);
			billRevQuery.addResult("billRevCreationDateTime",
					"billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// A descending creation time makes the first row the newest qualifying revision, and
			// all older ones are ignored.
			billRevQuery.orderBy("billRevCreationDateTime", -1);

			// With no qualifying revision, the total stays zero and a zero quantity is still
			// stored below.
			if (notNull(billRevQuery.firstRow())) {
				QueryResultRow resultRow = billRevQuery.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow
						.get("BillRevisionId");

				BillRevision billRevision = billRevision_Id
						.getEntity();

				// Limits the units to this revision and to the trimmed unit-of-measure and
				// time-of-use codes read from feature configuration.
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit "
						+ " where billRevUnit.id.billRevision_=:cmBillRevision "
						+ " and billRevUnit.unitOfMeasure=:unitOfMeasure "
						+ " and billRevUnit.timeOfUse=:timeOfUse ");

				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure",
						BillRevisionUnits.properties.unitOfMeasure, uom.trim());
				billRevUnitQuery.bindStringProperty("timeOfUse",
						BillRevisionUnits.properties.timeOfUse, tou.trim());

				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery
						.list();

				// Every matching row adds to the total; for example, rows of 120 and 30 give 150.
				for (BillRevisionUnits units : billRevUnitList) {
					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}
			}
		}
		else {
			/*
			 * Code for New BR start here STEPS: 1. fetch Fact 2. determine the
			 * BO type 3. If the BO is CM_BILLREVISION or CM_NEWBILLREVISION
			 * enter in if(condition) 4. declare a BOinstance and set xmlvalue
			 * 5. check for Bill Revision purpose 6. start the loop and iterate
			 * through assessedregisters group list 7. guard it with If
			 * condition to match uom 8. calculate assessed units based on uom
			 */

			// 1. fetch Fact
			logger.info("***--- FACT ID FETCHED ---***" + factId);
			Fact fact = new Fact_Id(factId).getEntity();
			// 2. fetch the BO TYPE
			String factBo = fact.getBusinessObject().getId().getIdValue()
					.trim();
			logger.info("fetched bo type is" + factBo);
			// Only CM_BILLREVISION and CM_NEWBILLREVISION are handled; a fact of any other
			// business object leaves the total at zero.
			if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_BILLREVISION");
				// 4.
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				// The read fills the instance from the stored fact identified by factId, so the
				// data area groups below exist only after this call.
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// This business object accepts purposes AU, CC and PM, ignoring case and
				// surrounding spaces; any other purpose leaves the total at zero.
				if (boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose").getXMLValue()
						.trim().equalsIgnoreCase("AU")
						|| boInstance
								.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue().trim()
								.equalsIgnoreCase("CC")
						|| boInstance
								.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue().trim()
								.equalsIgnoreCase("PM")) {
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
						// A register counts only if its uomCode equals uom ignoring case, and its
						// assessedUnits field is present and not blank. Blank values are skipped
						// because the BigDecimal constructor would throw on them.
						if ((assessedReadBillNode.getFieldAndMD("uomCode")
								.getXMLValue().trim()).equalsIgnoreCase(uom
								.trim())
								&& (notNull(assessedReadBillNode
										.getFieldAndMD("assessedUnits")))
								&& !StringUtilities.isBlankOrNull(assessedReadBillNode
										.getFieldAndMD("assessedUnits").getXMLValue())) {
							assessedUnit = assessedReadBillNode
									.getFieldAndMD("assessedUnits")
									.getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***"
									+ assessedUnit);
							// Values add across registers; for example, matching registers holding
							// "10.5" and "4" give 14.5.
							assessedUnits = assessedUnits.add(new BigDecimal(
									assessedUnit));
						}
					}
				}
			} else if (factBo
					.equalsIgnoreCase("CM_NEWBILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_NEWBILLREVISION");
				// 4.
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// Unlike CM_BILLREVISION, this business object accepts only purposes AU and CC, so
				// a PM revision contributes nothing here.
				if (boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose").getXMLValue()
						.trim().equalsIgnoreCase("AU")
						|| boInstance
								.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue().trim()
								.equalsIgnoreCase("CC")) {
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
						// Same register filter as in the CM_BILLREVISION branch: uomCode must
						// match ignoring case and assessedUnits must be present and non-blank.
						if ((assessedReadBillNode.getFieldAndMD("uomCode")
								.getXMLValue().trim()).equalsIgnoreCase(uom
								.trim())
								&& (notNull(assessedReadBillNode
										.getFieldAndMD("assessedUnits")))
								&& !StringUtilities.isBlankOrNull(assessedReadBillNode
										.getFieldAndMD("assessedUnits").getXMLValue())) {
							assessedUnit = assessedReadBillNode
									.getFieldAndMD("assessedUnits")
									.getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***"
									+ assessedUnit);
							assessedUnits = assessedUnits.add(new BigDecimal(
									assessedUnit));
						}
					}
				}
			}
		}

		// Stored in the field so that populateServiceQuantity, which takes no arguments, can read
		// the total.
		returnAssessedUnits = assessedUnits;
		int serviceQuantityIndex = findMatch();
		// An entry already keyed with the same three codes is replaced in place, so repeated runs
		// with unchanged codes do not duplicate it.
		if (serviceQuantityIndex >= 0) {
			billSegmentServiceQuantityData.set(serviceQuantityIndex,
					populateServiceQuantity());
		} else if (billSegmentServiceQuantityData.size() < 200) {
			billSegmentServiceQuantityData.add(populateServiceQuantity());
		} else {
			this.addError(MessageRepository
					.serviceQuantityCollectionComputationOverflow());
		}
	}

	/**
	 * Builds the option key from the trimmed configuration name, the trimmed option name and
	 * BigInteger.ONE as the third key part. It returns the trimmed option value, or an empty
	 * string when no such option exists.
	 */
	private String retreiveFeatureConfigurationValue(String fcName,
			String optionName) {
		String optionValue = "";
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()),
				optionName.trim(), BigInteger.ONE);

		// Checking that the entity exists first means a missing option returns the empty default,
		// so the query's first row is never null when it is read.
		if (notNull(featureConfigurationOption_Id.getEntity())) {
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption "
					+ " where fcOption.id=:featureConfigurationOptionId ");

			fcOptionQuery.bindId("featureConfigurationOptionId",
					(EntityId) featureConfigurationOption_Id);

			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery
					.firstRow();

			optionValue = featureConfigurationOption.getValue().trim();
		}

		return optionValue;
	}

	// below function is to fetch FactId of Latest Bill Revision according to
	// Status Update Date Time
	private String fetchBillRevisionId(Account account) {
		logger.info("***---Start of fetch Bill Revision Id Function ---***");

		String factIdStr = "";

		// Joins facts to characteristics whose first foreign key value is the account, and leaves
		// out facts in REJECT, EXPIRED or COMPLETE status.
		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact"
				+ " where factChar.characteristicValueForeignKey1=:accountId "
				+ " and fact.id = factChar.id.fact.id "
				+ " and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");

		billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity) account);
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		// Sorting by status date-time descending makes the first row the most recently updated
		// open fact; without any row the method returns an empty string.
		billRevQuery.orderBy("statusUpdateTime", -1);

		if (notNull(billRevQuery.firstRow())) {

			QueryResultRow resultRow = billRevQuery.firstRow();

			Fact_Id factId = (Fact_Id) resultRow.get("factId");

			Fact fact = factId.getEntity();

			// The id is trimmed so that invoke can pass it directly to Fact_Id and the business
			// object's factId field.
			factIdStr = factId.getIdValue().trim();

			resultRow.getDateTime("statusUpdateTime");
			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}

		return factIdStr;
	}

	/**
	 * Walks the caller's list in order and returns the index of the first entry whose id matches
	 * all three base codes; entries with a null id are skipped, and -1 means none matched. For
	 * example, if only the second entry matches, the first raises i to 1 and the second returns 1.
	 */
	private int findMatch() {
		int i = 0;
		for (Iterator iter = getBillSegmentServiceQuantityData().iterator(); iter
				.hasNext();) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter
					.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData
					.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto
					.getId();
			if ((id == null) || !matchUOM(id) || !matchTOU(id)
					|| !matchSQI(id))
				i++;
			else
				return i;
		}

		return -1;
	}

	/**
	 * Returns false when either side is null, so an unset base id never matches. The comparison is
	 * exact and case-sensitive after trimming, unlike the case-insensitive register check in
	 * invoke.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getUnitOfMeasure()) && notNull(uomIdBase)
				&& id.getUnitOfMeasure().trim()
						.equals(uomIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	/**
	 * Same rule as matchUOM, applied to the time-of-use code: both sides must be non-null and
	 * equal after trimming.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getTimeOfUse()) && notNull(touIdBase)
				&& id.getTimeOfUse().trim()
						.equals(touIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	/**
	 * If setServiceQuantityIdentifierId was never called, sqiIdBase is null and this always fails,
	 * so findMatch returns -1 and invoke appends instead of replacing.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getServiceQuantityIdentifier())
				&& notNull(sqiIdBase)
				&& id.getServiceQuantityIdentifier().trim()
						.equals(sqiIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	/**
	 * Builds a fresh entry keyed by BillSegment_Id.NULL and the three trimmed base codes, with an
	 * empty string for any unset id, and sets both quantities to returnAssessedUnits.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory
				.newInstance();

		BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
		billSegSqDto.setId((EntityId) new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
				uomIdBase == null ? "" : uomIdBase.getIdValue().trim(), touIdBase == null ? ""
						: touIdBase.getIdValue().trim(),
				sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);

		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}

	public ApplyRateData getApplyRateData() {
		return applyRateData;
	}

	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;
	}

	public List<CharacteristicData> getCharacteristicData() {
		return null;
	}

	public String getSQRuleParameter1() {
		return null;
	}

	public String getSQRuleParameter10() {
		return null;
	}

	public String getSQRuleParameter2() {
		return null;
	}

	public String getSQRuleParameter3() {
		return null;
	}

	public String getSQRuleParameter4() {
		return null;
	}

	public String getSQRuleParameter5() {
		return null;
	}

	public String getSQRuleParameter6() {
		return null;
	}

	public String getSQRuleParameter7() {
		return null;
	}

	public String getSQRuleParameter8() {
		return null;
	}

	public String getSQRuleParameter9() {
		return null;
	}

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return null;
	}

	public ServiceQuantityLookup getServiceQuantityLookup() {
		return null;
	}

	public Bool getShouldCreateBillingError() {
		return null;
	}

	/**
	 * Reflects the last setTimeOfUseId value or, once invoke has run, the code read from feature
	 * configuration.
	 */
	public TimeOfUse_Id getTimeOfUseId() {
		return touIdBase;
	}

	/**
	 * Reflects the last setUnitOfMeasureId value or, once invoke has run, the code read from
	 * feature configuration.
	 */
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return uomIdBase;
	}

	public void setApplyRateData(ApplyRateData arg0) {
		applyRateData = arg0;
	}

	public void setBillSegmentItemData(List<BillSegmentItemData> arg0) {
		billSegmentItemData = arg0;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> arg0) {
		billSegmentReadData = arg0;
	}

	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> arg0) {
		// The list is kept by reference; invoke sets or appends entries in it directly, so it must
		// be non-null and modifiable before invoke runs.
		billSegmentServiceQuantityData = arg0;
	}

	public void setCharacteristicData(List<CharacteristicData> arg0) {
	}

	public void setSQRuleParameter1(String arg0) {
	}

	public void setSQRuleParameter10(String arg0) {
	}

	public void setSQRuleParameter2(String arg0) {
	}

	public void setSQRuleParameter3(String arg0) {
	}

	public void setSQRuleParameter4(String arg0) {
	}

	public void setSQRuleParameter5(String arg0) {
	}

	public void setSQRuleParameter6(String arg0) {
	}

	public void setSQRuleParameter7(String arg0) {
	}

	public void setSQRuleParameter8(String arg0) {
	}

	public void setSQRuleParameter9(String arg0) {
	}

	public void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id arg0) {
		// The only source of the service quantity identifier; invoke never changes it, and it
		// becomes the third key part of the stored entry.
		sqiIdBase = arg0;
	}

	public void setServiceQuantityLookup(ServiceQuantityLookup arg0) {
	}

	public void setShouldCreateBillingError(Bool arg0) {
	}

	public void setTimeOfUseId(TimeOfUse_Id arg0) {
		// Any value set here is replaced when invoke reads the time-of-use code from feature
		// configuration.
		touIdBase = arg0;
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id arg0) {
		// Any value set here is replaced when invoke reads the unit-of-measure code from feature
		// configuration.
		uomIdBase = arg0;
	}
}
