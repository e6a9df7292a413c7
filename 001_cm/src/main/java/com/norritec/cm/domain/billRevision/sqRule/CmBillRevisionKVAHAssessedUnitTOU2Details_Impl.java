/*
 * Computes a bill segment service quantity by summing assessed units recorded against the
 * account's bill revisions. invoke reads the unit of measure, time of use and a status option from
 * feature configuration, then asks fetchBillRevisionId for the account's latest open fact. With no
 * open fact it sums bill revision unit rows; otherwise it sums matching registers from the fact's
 * business object. The sum is kept in returnAssessedUnits, and populateServiceQuantity copies it
 * into an entry that findMatch either places over a matching entry or appends. Callers must set
 * the apply rate data and the service quantity list before invoke runs.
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
 * Bill Rev KVAH Assessed Unit Rule.
 * 
 * Takes the latest open bill revision fact of the account. If there is none,
 * sums the assessed units of the latest pending/sent/approved bill revision
 * for the configured UOM and TOU. Otherwise reads the fact's business object
 * and, for a matching bill revision purpose, sums the assessed units of the
 * registers with the configured UOM. The sum is set as the service quantity.
 * 
 * Bill Revision Feature Configuration: ASSESSEDUNIT, options BRST, TOU2 and
 * KVAH.
 * 
 */

public class CmBillRevisionKVAHAssessedUnitTOU2Details_Impl extends GenericBusinessComponent
		implements
			CmBillRevisionKVAHAssessedUnitTOU2Details,
			ServiceQuantityRuleComponent {

	private static final Logger logger = LoggerFactory
			.getLogger(CmBillRevisionKVAHAssessedUnitTOU2Details_Impl.class);

	private BigDecimal daysBetween;
	/**
	 * Carries the sum from invoke to populateServiceQuantity. It starts at zero, so an entry built
	 * before any invoke would hold zero.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Used both to match existing entries and to key the new one. The setters can store these two
	 * ids, but invoke replaces both with the feature configuration values before either is read.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	/**
	 * Set only through setServiceQuantityIdentifierId. While it is null, matchSQI fails for every
	 * entry, so invoke can only append and never replace.
	 */
	private ServiceQuantityIdentifier_Id sqiIdBase;

	/**
	 * Raw option strings read at the start of each invoke; the blank defaults are always
	 * overwritten before use.
	 */
	String brStatus = " ";
	String uom = " ";
	String tou = " ";

	/**
	 * Account of the service agreement being rated, set by invoke and used as the key of both bill
	 * revision searches.
	 */
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";

	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	@Override
	public void invoke() {

		// Stays zero when no source yields units, and a zero quantity is still written to the
		// list.
		BigDecimal assessedUnits = BigDecimal.ZERO;

		// A missing option comes back as an empty string. For BRST this makes the BigInteger check
		// below throw, which stops invoke before any quantity is written.
		brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST");
		logger.info(
				"**************************** brStatus Value is*******************************"
						+ brStatus);
		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "TOU2");
		logger.info(
				"**************************** TOU Value is*******************************"
						+ tou);
		// An absent TOU2 option gives an empty id. That id matches only entries whose time of use
		// trims to empty, and it filters the unit query below on an empty value.
		touIdBase = new TimeOfUse_Id(tou.trim());

		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info(
				"**************************** UOM Value is*******************************"
						+ uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		// The BRST option must be numeric
		new BigInteger(brStatus.trim());

		// applyRateData is dereferenced directly, so setApplyRateData must have been called first
		// or this line throws a NullPointerException.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		logger.info(
				"*************************************************Account ID is**************************************************"
						+ billRevAccount);

		// An empty result means the account has no open fact, which selects the bill revision
		// table path.
		String factId = fetchBillRevisionId(billRevAccount);

		if (StringUtilities.isEmptyOrNull(factId)) {
			logger.info(
					"***--- This is an Old BR case as No fact Id found ---***");

			// Considers only revisions that are not adjustment-only and are pending, sent or
			// approved. Revisions in any other status are ignored by this path.
			Query<QueryResultRow> billRevQuery = createQuery(
					" from BillRevision billRev "
							+ " where billRev.account=:accountId "
							+ " and billRev.isBrAdjOnly=:isAdjOnly "
							+ " and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", billRevAccount);
			billRevQuery.bindStringProperty("isAdjOnly",
					BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3",
					BrStatusLookup.constants.APPROVED);
			billRevQuery.addResult("billRevCreationDateTime",
					"billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");

			// Sorting on creation time with -1 makes firstRow the latest revision, so only that
			// one revision contributes units.
			billRevQuery.orderBy("billRevCreationDateTime", -1);

			// If the account has no such revision, nothing is summed and the quantity becomes
			// zero.
			if (notNull(billRevQuery.firstRow())) {

				QueryResultRow resultRow = billRevQuery.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow
						.get("BillRevisionId");
				BillRevision billRevision = billRevision_Id.getEntity();

				// Unit rows must belong to the chosen revision and carry exactly the configured
				// UOM and TOU, both trimmed.
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(
						(" from BillRevisionUnits billRevUnit "
								+ " where billRevUnit.id.billRevision_=:cmBillRevision "
								+ " and billRevUnit.unitOfMeasure=:unitOfMeasure "
								+ " and billRevUnit.timeOfUse=:timeOfUse "));

				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure",
						BillRevisionUnits.properties.unitOfMeasure,
						uom.trim());

				billRevUnitQuery.bindStringProperty("timeOfUse",
						BillRevisionUnits.properties.timeOfUse, tou.trim());
				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery
						.list();

				// Adds every matching row, for example 120.5 and 79.5 give 200.0.
				for (BillRevisionUnits units : billRevUnitList) {

					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}
			}
		} else {
			logger.info(
					"***--- FACT ID FETCHED ---***" + factId);
			// The id string from fetchBillRevisionId is turned back into an entity so its business
			// object code can pick the branch.
			Fact_Id factId1 = new Fact_Id(factId);
			Fact fact = factId1.getEntity();
			String factBo = fact.getBusinessObject().getId().getIdValue()
					.trim();
			logger.info("fetched bo type is" + factBo);

			// CM_BILLREVISION accepts purposes AU, CC and PM, while the CM_NEWBILLREVISION branch
			// accepts only AU and CC. A fact of any other business object leaves the sum at zero.
			if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_BILLREVISION");
				// The business object is read by its fact id, so the key must be set before
				// BusinessObjectDispatcher.read. The returned instance then replaces the empty
				// one.
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);

				// Purpose codes are trimmed and compared without case, so " au " counts as AU. Any
				// other purpose adds nothing.
				if (boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU")
						|| boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue().trim().equalsIgnoreCase("CC")
						|| boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue().trim().equalsIgnoreCase("PM")) {
					logger.info(
							"***** Bill revision Purpose is ********" + boInstance
									.getGroup("factDataArea")
									.getFieldAndMD("billRevisionPurpose")
									.getXMLValue().trim());
					// The registers under factDataArea/assessedRead are the only source of units
					// in this path.
					COTSInstanceNode assessedReadGrp = boInstance
							.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills
								.next();
						// Only the unit of measure is compared here, trimmed and without case; no
						// time of use is checked. For example, with UOM KVAH the registers kvah
						// 50, KVAH 30 and KWH 10 give 80.
						if (assessedReadBillNode.getFieldAndMD("uomCode")
								.getXMLValue().trim().equalsIgnoreCase(uom.trim())
								&& notNull(assessedReadBillNode
										.getFieldAndMD("assessedUnits"))) {
							assessedUnit = assessedReadBillNode
									.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info(
									"***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
							// An empty value adds nothing. Other text must be a number, or the
							// BigDecimal constructor throws.
							if (!StringUtilities.isEmptyOrNull(assessedUnit))
								assessedUnits = assessedUnits
										.add(new BigDecimal(assessedUnit));
						}
					}
				}
			} else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {

				// Same steps as the CM_BILLREVISION branch, except that purpose PM is not
				// accepted.
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_NEWBILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);

				if (boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU")
						|| boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue().trim().equalsIgnoreCase("CC")) {
					logger.info(
							"***** Bill revision Purpose is ********" + boInstance
									.getGroup("factDataArea")
									.getFieldAndMD("billRevisionPurpose")
									.getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance
							.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills
								.next();
						if (assessedReadBillNode.getFieldAndMD("uomCode")
								.getXMLValue().trim().equalsIgnoreCase(uom.trim())
								&& notNull(assessedReadBillNode
										.getFieldAndMD("assessedUnits"))) {
							assessedUnit = assessedReadBillNode
									.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info(
									"***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
							// Empty values are skipped here as in the first branch, and any other
							// non-numeric text makes the BigDecimal constructor throw.
							if (!StringUtilities.isEmptyOrNull(assessedUnit))
								assessedUnits = assessedUnits
										.add(new BigDecimal(assessedUnit));
						}
					}
				}
			}

		}
		// Must be set before populateServiceQuantity runs, because that method reads the field
		// rather than taking the sum as an argument.
		returnAssessedUnits = assessedUnits;
		// Returns the index of an entry with the same UOM, TOU and SQI, or -1 when none matches.
		int serviceQuantityIndex = findMatch();

		// Replacing at the same index keeps the list order and prevents a second entry for the
		// same key.
		if (serviceQuantityIndex >= 0) {
			billSegmentServiceQuantityData.set(serviceQuantityIndex,
					populateServiceQuantity());
		} else if (billSegmentServiceQuantityData
				.size() < Integer.valueOf(200).intValue()) {
			billSegmentServiceQuantityData.add(populateServiceQuantity());
		} else {
			addError(
					MessageRepository.serviceQuantityCollectionComputationOverflow());
		}
	}

	/**
	 * Returns the trimmed value of the named option, or an empty string when the option does not
	 * exist.
	 */
	private String retreiveFeatureConfigurationValue(String fcName,
			String optionName) {
		String optionValue = "";
		// Only the option at sequence 1 is looked up, so options stored at other sequence numbers
		// are never read.
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),
				BigInteger.ONE);
		// The existence check keeps firstRow from returning null below. A value stored as " KVAH "
		// comes back as "KVAH".
		if (notNull(featureConfigurationOption_Id.getEntity())) {
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(
					" from FeatureConfigurationOption fcOption "
							+ " where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId",
					featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery
					.firstRow();
			optionValue = featureConfigurationOption.getValue().trim();

		}
		return optionValue;
	}

	/*
	 * Function to fetch the latest open fact Id (not rejected, expired or
	 * complete) for the respective account.
	 *
	 */

	private String fetchBillRevisionId(Account account) {
		// Facts are joined to the account through the first foreign key value of their
		// characteristics. Facts of any business object can be returned, and invoke handles only
		// two of them.
		logger.info("***---Start of fetch Bill Revision Id Function ---***");

		String factIdStr = "";

		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar" + " , Fact fact"
				+ " where factChar.characteristicValueForeignKey1=:accountId" + " and fact.id = factChar.id.fact.id"
				+ " and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");

		billRevQuery.bindEntity("accountId", account);

		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");

		// Sorting on status time with -1 makes firstRow the fact whose status changed last.
		billRevQuery.orderBy("statusUpdateTime", -1);

		if (notNull(billRevQuery.firstRow())) {

			QueryResultRow resultRow = billRevQuery.firstRow();
			Fact_Id factId = (Fact_Id) resultRow.get("factId");

			Fact fact = factId.getEntity();

			// The id is returned as a trimmed string, and an empty string means no open fact
			// exists.
			factIdStr = factId.getIdValue().trim();

			resultRow.getDateTime("statusUpdateTime");

			logger.info("***---End of fetch Bill Revision Id Function ---***");

		}
		return factIdStr;
	}

	/**
	 * Scans the list in order and returns the first index whose id matches on all three keys.
	 * Entries with a null id are skipped. For example, if only the third entry matches, the result
	 * is 2.
	 */
	private int findMatch() {
		int i = 0;

		Iterator iter = getBillSegmentServiceQuantityData().iterator();
		while (iter.hasNext()) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter
					.next();

			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData
					.getBillSegmentServiceQuantityDto();

			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if ((id != null) && matchUOM(id) && matchTOU(id) && matchSQI(id)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Comparison trims both sides but is case-sensitive, unlike the register check in invoke. A
	 * null on either side means no match.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getUnitOfMeasure()) && notNull(uomIdBase)
				&& id.getUnitOfMeasure().trim()
						.equals(uomIdBase.getIdValue().trim())) {
			return true;
		}
		return false;
	}

	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getTimeOfUse()) && notNull(touIdBase)
				&& id.getTimeOfUse().trim()
						.equals(touIdBase.getIdValue().trim())) {
			return true;
		}
		return false;
	}

	/**
	 * Because this needs sqiIdBase, entries never match until setServiceQuantityIdentifierId has
	 * supplied a value.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase)
				&& id.getServiceQuantityIdentifier().trim()
						.equals(sqiIdBase.getIdValue().trim())) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new entry keyed by BillSegment_Id.NULL and the three ids, with a null id turned
	 * into an empty string. Billable and initial quantities both receive the same sum, for example
	 * 80 and 80.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory
				.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(
				BillSegmentServiceQuantity.class);
		billSegSqDto
				.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
						uomIdBase == null ? "" : uomIdBase.getIdValue().trim(),
						touIdBase == null ? "" : touIdBase.getIdValue().trim(),
						sqiIdBase == null ? ""
								: sqiIdBase.getIdValue().trim()));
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
	 * Returns null whatever was set; invoke needs no item data.
	 */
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

	/**
	 * The ten rule parameters are not used. Each getter returns null, and each setter discards its
	 * argument.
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
	 * After invoke this reflects the TOU2 feature option, because invoke overwrites the field.
	 */
	@Override
	public TimeOfUse_Id getTimeOfUseId() {
		return touIdBase;
	}

	/**
	 * After invoke this reflects the KVAH feature option rather than any value passed to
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
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;

	}

	/**
	 * The list is kept by reference, so invoke's set and add calls change the caller's own list.
	 */
	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;

	}

	/**
	 * Characteristic data is ignored by this rule.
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
	 * This is the only way the SQI reaches matching and the new entry.
	 */
	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		this.sqiIdBase = serviceQuantityIdentifierId;

	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {

	}

	@Override
	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {

	}

	/**
	 * Overwritten by invoke from the TOU2 option, so a value set here lasts only until invoke
	 * runs.
	 */
	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		this.touIdBase = timeOfUseId;
	}

	/**
	 * Overwritten by invoke from the KVAH option, like the time of use.
	 */
	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		this.uomIdBase = unitOfMeasureId;

	}

}
