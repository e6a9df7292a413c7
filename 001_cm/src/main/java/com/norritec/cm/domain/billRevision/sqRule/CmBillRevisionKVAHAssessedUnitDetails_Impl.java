/*
 * Computes the total assessed units for a configured unit of measure and writes that total as a
 * service quantity into the bill segment's list. invoke reads the UOM code from feature
 * configuration and takes the account from the apply rate data. It then takes the total either
 * from the newest qualifying bill revision record or from the assessed register list of the latest
 * open fact for that account, depending on whether such a fact exists. The total is kept in
 * returnAssessedUnits, and populateServiceQuantity turns it into an entry that replaces the one
 * findMatch locates by UOM, TOU and SQI, or is appended to the list.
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

public class CmBillRevisionKVAHAssessedUnitDetails_Impl extends
		GenericBusinessComponent implements
		CmBillRevisionKVAHAssessedUnitDetails, ServiceQuantityRuleComponent {
	private static final Logger logger = LoggerFactory
			.getLogger(CmBillRevisionKVAHAssessedUnitDetails_Impl.class);
	private BigDecimal daysBetween;
	/**
	 * Total computed by invoke and read by populateServiceQuantity; it stays zero when no source
	 * yields units, and it is the ICU BigDecimal type from the import.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Unit of measure used for matching and for the new entry's id; invoke overwrites any value
	 * given through setUnitOfMeasureId with the configured code.
	 */
	private UnitOfMeasure_Id uomIdBase;
	/**
	 * Set by the caller; like the SQI below, it takes part in matching and is copied into the new
	 * entry's id.
	 */
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	String brStatus = " ";
	/**
	 * Configured UOM code, compared after trimming against bill revision unit rows and register
	 * uomCode values.
	 */
	String uom = " ";
	String tou = " ";
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	/**
	 * Dereferences applyRateData and billSegmentServiceQuantityData without a null check, so both
	 * must be set before the call.
	 */
	public void invoke() {
		BigDecimal assessedUnits = BigDecimal.ZERO;
		String assessedUnit = "";
		this.brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT",
				"BRST");
		logger.info(
				"**************************** brStatus Value is*******************************"
						+ this.brStatus);
		// The KVAH option of the ASSESSEDUNIT feature configuration supplies the UOM code that
		// drives every comparison below.
		this.uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info(
				"****************************UOM Value is*******************************"
						+ this.uom);
		this.uomIdBase = new UnitOfMeasure_Id(this.uom.trim());
		// Fails fast if the configured status is not numeric
		new BigInteger(this.brStatus.trim());

		this.billRevAccount = this.applyRateData.getServiceAgreement()
				.getAccount();
		logger.info(
				"*************************************************Account ID is**************************************************"
						+ this.billRevAccount);

		// An empty id means no open fact references the account, and that case selects the bill
		// revision table path below.
		String factId = fetchBillRevisionId(this.billRevAccount);

		if (StringUtilities.isEmptyOrNull(factId)) {
			logger.info(
					"***--- This is an Old BR case as No fact Id found ---***");

			// Selects bill revisions of the account that are not adjustment-only and are pending,
			// sent or approved; only the first row of the creation-time ordering (direction -1) is
			// used.
			Query<QueryResultRow> billRevQuery = createQuery(
					" from BillRevision billRev  where billRev.account=:accountId  and billRev.isBrAdjOnly=:isAdjOnly and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId",
					this.billRevAccount);
			billRevQuery.bindStringProperty("isAdjOnly",
					BillRevision.properties.isBrAdjOnly, "false");

			billRevQuery.bindLookup("status1",
					BrStatusLookup.constants.PENDING);

			billRevQuery.bindLookup("status2",
					BrStatusLookup.constants.SENT);

			billRevQuery.bindLookup("status3",
					BrStatusLookup.constants.APPROVED);

			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			billRevQuery.orderBy("billRevCreationDateTime", -1);

			if (notNull(billRevQuery.firstRow())) {
				QueryResultRow resultRow = billRevQuery
						.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow
						.get("BillRevisionId");
				BillRevision billRevision = billRevision_Id.getEntity();

				// Sums the assessed units of each unit row of that revision whose UOM equals the
				// configured code; for example, rows of 12 and 3.5 give 15.5. No revision, or no
				// matching rows, leaves the total at zero.
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(
						" from BillRevisionUnits billRevUnit  where billRevUnit.id.billRevision_=:cmBillRevision  and billRevUnit.unitOfMeasure=:unitOfMeasure ");
				billRevUnitQuery.bindEntity("cmBillRevision",
						billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure",
						BillRevisionUnits.properties.unitOfMeasure,
						this.uom.trim());
				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery
						.list();
				for (BillRevisionUnits units : billRevUnitList) {
					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}
			}
		} else {
			logger.info("***--- FACT ID FETCHED ---***" + factId);
			// The fact's business object id chooses how its data area is read; a business object
			// other than the two handled below leaves the total at zero.
			Fact fact = new Fact_Id(factId).getEntity();
			String factBo = fact.getBusinessObject().getId().getIdValue().trim();
			logger.info("fetched bo type is" + factBo);

			if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {
				logger.info("fetched bo type is" + factBo);

				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_BILLREVISION");
				// The instance is keyed by fact id and filled by the dispatcher read before its
				// groups are inspected.
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// For this business object only the purposes AU, CC and PM count; any other
				// purpose leaves the total at zero.
				if ((((String) boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose")
						.getXMLValue()).trim()).equalsIgnoreCase("AU")
						|| (((String) boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue()).trim()).equalsIgnoreCase("CC")
						|| (((String) boInstance.getGroup("factDataArea")
								.getFieldAndMD("billRevisionPurpose")
								.getXMLValue()).trim()).equalsIgnoreCase("PM")) {
					logger.info(
							"***** Bill revision Purpose is ********" + ((String) boInstance
									.getGroup("factDataArea")
									.getFieldAndMD("billRevisionPurpose")
									.getXMLValue()).trim());

					COTSInstanceNode assessedReadGrp = boInstance
							.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();
					// Adds each register whose uomCode matches the configured code, ignoring case;
					// for example, registers KVAH 10.5, KWH 7 and kvah 4 with code KVAH give 14.5.
					// Blank values are skipped, and a non-numeric value throws from the BigDecimal
					// constructor and ends invoke.
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills
								.next();

						if (((String) assessedReadBillNode
								.getFieldAndMD("uomCode").getXMLValue())
								.trim().equalsIgnoreCase(this.uom.trim())) {
							if (notNull(assessedReadBillNode
									.getFieldAndMD("assessedUnits"))) {
								assessedUnit = ((String) assessedReadBillNode
										.getFieldAndMD("assessedUnits")
										.getXMLValue()).trim();
								logger.info(
										"***--- ASSESSED UNIT FETCHED ---***"
												+ assessedUnit);
								if (!StringUtilities.isEmptyOrNull(assessedUnit))
									assessedUnits = assessedUnits
											.add(new BigDecimal(assessedUnit));
							}
						}
					}
				}

			} else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
				logger.info("fetched bo type is" + factBo);

				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create("CM_NEWBILLREVISION");

				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());

				boInstance = BusinessObjectDispatcher.read(boInstance);

				// For this business object only AU and CC count; PM is not accepted here, unlike
				// in the branch above.
				if ((((String) boInstance.getGroup("factDataArea")
						.getFieldAndMD("billRevisionPurpose")
						.getXMLValue()).trim()).equalsIgnoreCase("AU")
						|| (((String) boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose")
								.getXMLValue()).trim()).equalsIgnoreCase("CC")) {
					logger.info(
							"***** Bill revision Purpose is ********" + ((String) boInstance
									.getGroup("factDataArea")
									.getFieldAndMD("billRevisionPurpose")
									.getXMLValue()).trim());

					COTSInstanceNode assessedReadGrp = boInstance
							.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					// Same accumulation as in the branch above, over this business object's
					// assessed register list.
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills
								.next();

						if (((String) assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue()).trim().equalsIgnoreCase(this.uom.trim())) {
							if (notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {
								assessedUnit = ((String) assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue()).trim();
								logger.info(
										"***--- ASSESSED UNIT FETCHED ---***"
												+ assessedUnit);
								if (!StringUtilities.isEmptyOrNull(assessedUnit))
									assessedUnits = assessedUnits
											.add(new BigDecimal(assessedUnit));
							}
						}
					}
				}
			}
		}

		this.returnAssessedUnits = assessedUnits;
		// Replaces the first entry with the same UOM, TOU and SQI, so a repeated run overwrites
		// its own entry instead of adding another.
		int serviceQuantityIndex = findMatch();
		if (0 <= serviceQuantityIndex) {
			this.billSegmentServiceQuantityData.set(serviceQuantityIndex,
					populateServiceQuantity());
		} else if (this.billSegmentServiceQuantityData.size() < 200) {
			this.billSegmentServiceQuantityData
					.add(populateServiceQuantity());
		} else {
			addError(MessageRepository
					.serviceQuantityCollectionComputationOverflow());
		}
	}

	/**
	 * Reads sequence 1 of the named option of the named feature configuration and returns its
	 * trimmed value, or an empty string when that option does not exist; other sequences are not
	 * consulted.
	 */
	private String retreiveFeatureConfigurationValue(String fcName,
			String optionName) {
		String optionValue = "";
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),
				BigInteger.ONE);

		if (notNull(featureConfigurationOption_Id.getEntity())) {
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(
					" from FeatureConfigurationOption fcOption  where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId",
					featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery
					.firstRow();
			optionValue = (featureConfigurationOption.getValue()).trim();
		}
		return optionValue;
	}

	/**
	 * Finds facts whose characteristic foreign key value 1 equals the account and whose status is
	 * not REJECT, EXPIRED or COMPLETE, ordered on status date time with direction -1. It returns
	 * the first row's trimmed fact id, or an empty string when none qualifies.
	 */
	private String fetchBillRevisionId(Account account) {
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr = "";

		Query<QueryResultRow> billRevQuery = createQuery(
				" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");

		billRevQuery.bindEntity("accountId", account);

		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");

		billRevQuery.addResult("factId", "fact.id");
		billRevQuery.orderBy("statusUpdateTime", -1);

		if (notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery
					.firstRow();

			Fact_Id factId = (Fact_Id) resultRow.get("factId");
			Fact fact = factId.getEntity();
			factIdStr = factId.getIdValue().trim();

			resultRow.getDateTime("statusUpdateTime");
			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}

		return factIdStr;
	}

	/**
	 * Walks the list by position, also counting entries whose DTO id is null so the returned index
	 * lines up with the list; returns -1 when nothing matches.
	 */
	private int findMatch() {
		int i = 0;
		for (Iterator iter = getBillSegmentServiceQuantityData().iterator(); iter
				.hasNext(); i++) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter
					.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData
					.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (null != id)
				if ((matchUOM(id)) && (matchTOU(id)) && (matchSQI(id)))
					return i;
		}
		return -1;
	}

	/**
	 * Each of the three match helpers needs both sides non-null and compares trimmed values
	 * case-sensitively, so an unset TOU or SQI means no entry can match and invoke appends a new
	 * one.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if ((notNull(id.getUnitOfMeasure())) && (notNull(this.uomIdBase)))
			if ((id.getUnitOfMeasure()).trim().equals(this.uomIdBase.getIdValue().trim()))
				return true;
		return false;
	}

	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if ((notNull(id.getTimeOfUse())) && (notNull(this.touIdBase)))
			if ((id.getTimeOfUse()).trim().equals(this.touIdBase.getIdValue().trim()))
				return true;

		return false;
	}

	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if ((notNull(id.getServiceQuantityIdentifier()))
				&& (notNull(this.sqiIdBase))) {
			if (((id.getServiceQuantityIdentifier()).trim())
					.equals(this.sqiIdBase.getIdValue().trim()))
				return true;
		}

		return false;
	}

	/**
	 * Builds a new entry tied to no bill segment (BillSegment_Id.NULL). Its id carries the trimmed
	 * UOM, TOU and SQI, with null identifiers written as empty strings, and both billable and
	 * initial quantity are set to the computed total.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		
		
		BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
		
		
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, (this.uomIdBase == null) ? "" : this.uomIdBase.getIdValue().trim(), (this.touIdBase == null) ? "" : this.touIdBase.getIdValue().trim(), (this.sqiIdBase == null) ? "" : this.sqiIdBase.getIdValue().trim()));
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}

	public ApplyRateData getApplyRateData() {
		return this.applyRateData;
	}

	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	/**
	 * Returns the same list the caller set, which invoke updates in place.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return this.billSegmentServiceQuantityData;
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

	public TimeOfUse_Id getTimeOfUseId() {
		return this.touIdBase;
	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return this.uomIdBase;
	}

	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;
	}

	public void setBillSegmentItemData(
			List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
	}

	public void setBillSegmentReadData(
			List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		// The list is kept by reference, so invoke's set and add calls change the caller's own
		// list.
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
	}

	public void setSQRuleParameter1(String sqRuleParameter1) {
	}

	public void setSQRuleParameter10(String sqRuleParameter10) {
	}

	public void setSQRuleParameter2(String sqRuleParameter2) {
	}

	public void setSQRuleParameter3(String sqRuleParameter3) {
	}

	public void setSQRuleParameter4(String sqRuleParameter4) {
	}

	public void setSQRuleParameter5(String sqRuleParameter5) {
	}

	public void setSQRuleParameter6(String sqRuleParameter6) {
	}

	public void setSQRuleParameter7(String sqRuleParameter7) {
	}

	public void setSQRuleParameter8(String sqRuleParameter8) {
	}

	public void setSQRuleParameter9(String sqRuleParameter9) {
	}

	public void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// The stored identifier takes part in findMatch and is written into the new entry's id.
		this.sqiIdBase = serviceQuantityIdentifierId;
	}

	public void setServiceQuantityLookup(
			ServiceQuantityLookup serviceQuantityLookup) {
	}

	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
	}

	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		this.touIdBase = timeOfUseId;
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		// Any value set here is replaced in invoke by the configured UOM code.
		this.uomIdBase = unitOfMeasureId;
	}
}
