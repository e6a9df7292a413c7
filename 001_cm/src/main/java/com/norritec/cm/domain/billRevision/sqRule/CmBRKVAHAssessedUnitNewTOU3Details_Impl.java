/*
 * Computes an assessed unit total for the account of the rated service agreement and writes it as
 * a service quantity into the bill segment's list. invoke reads the time of use and unit of
 * measure codes from feature configuration options, then looks for a fact linked to the account by
 * characteristic whose status is not REJECT, EXPIRED or COMPLETE. With no such fact, it sums
 * BillRevisionUnits rows of the newest pending, sent or approved non-adjustment bill revision.
 * With a fact, it reads that fact's business object and sums the matching assessed registers. The
 * total goes into a field that populateServiceQuantity copies into a new entry, which either
 * replaces the entry with the same UOM, TOU and SQI or is appended.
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
	 * Helper methods read instance fields rather than parameters, so invoke must fill uomIdBase,
	 * touIdBase and returnAssessedUnits before findMatch and populateServiceQuantity run.
	 */
	public class CmBRKVAHAssessedUnitNewTOU3Details_Impl extends
	GenericBusinessComponent implements
	CmBRKVAHAssessedUnitNewTOU3Details, ServiceQuantityRuleComponent {
	private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionKVAHAssessedUnitTOU3Details_Impl.class);
	
	// Service Quantity Fields
		private BigDecimal daysBetween;
		/**
		 * Replaced on every invoke before populateServiceQuantity copies it into both the billable
		 * and the initial quantity of the entry.
		 */
		private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
		private ApplyRateData applyRateData;
		private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
		private UnitOfMeasure_Id uomIdBase;
		private TimeOfUse_Id touIdBase;
		/**
		 * Only set through setServiceQuantityIdentifierId; when it is null, matchSQI fails for
		 * every entry, so nothing is replaced and a new entry with an empty SQI is appended.
		 */
		private ServiceQuantityIdentifier_Id sqiIdBase;
		String brStatus = " ";
		String uom = " ";
		String tou = " ";
		Account billRevAccount ;
		BigInteger noOfMonths = BigInteger.ZERO;
		String featureConfigurationOptionValue = "";
		private List<BillSegmentItemData> billSegmentItemData;
		private List<BillSegmentReadData> billSegmentReadData;
		
	
		
		
		
	
		

		
		/**
		 * Every path starts from a zero total, so when no revision, purpose or register matches, a
		 * zero quantity is still written to the list.
		 */
		public void invoke() {
			BigDecimal assessedUnits = BigDecimal.ZERO;
			// An absent option yields an empty string, and that empty, trimmed code still becomes
			// the time of use id and the query value.
			tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT","NT3");
			logger.info("**************************** TOU Value is*******************************"+tou);
			touIdBase = new TimeOfUse_Id(tou.trim());

			uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
			logger.info("****************************UOM Value is*******************************"+uom);
			uomIdBase = new UnitOfMeasure_Id(uom.trim());
			// The account comes from the service agreement on the rate data and keys both the fact
			// lookup and the bill revision query.
			billRevAccount = applyRateData.getServiceAgreement().getAccount();
			logger.info("*************************************************Account ID is**************************************************"+billRevAccount);
			// An empty id means no qualifying fact was found for the account, which selects the
			// bill revision table path below.
			String factId =  fetchBillRevisionId(billRevAccount);
			if (StringUtilities.isEmptyOrNull(factId)) {
				logger.info("***--- This is an Old BR case as No fact Id found ---***");
				// Only revisions that are not adjustment-only and are in PENDING, SENT or APPROVED
				// status qualify.
				Query<QueryResultRow> billRevQuery = this
						.createQuery(
								" from BillRevision billRev  where billRev.account=:accountId  and billRev.isBrAdjOnly=:isAdjOnly and billRev.brStatus in ( :status1, :status2, :status3 ) ");
				billRevQuery.bindEntity("accountId", billRevAccount);
				billRevQuery.bindStringProperty("isAdjOnly",
						BillRevision.properties.isBrAdjOnly, "false");
				billRevQuery.bindLookup("status1",
						com.norritec.cm.api.lookup.BrStatusLookup.constants.PENDING);
				billRevQuery.bindLookup("status2",
						com.norritec.cm.api.lookup.BrStatusLookup.constants.SENT);
				billRevQuery.bindLookup("status3",
						com.norritec.cm.api.lookup.BrStatusLookup.constants.APPROVED);
				billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");

				billRevQuery.addResult("BillRevisionId", "billRev.id");
				// Descending order, so the first row is the most recently created qualifying
				// revision.
				billRevQuery.orderBy("billRevCreationDateTime", -1);

				// When no revision qualifies, the total stays zero.
				if (notNull(billRevQuery.firstRow())) {
					QueryResultRow resultRow = billRevQuery
							.firstRow();

					BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow
							.get("BillRevisionId");
					BillRevision billRevision =billRevision_Id.getEntity();

					// Selects that revision's unit rows whose UOM and TOU equal the trimmed
					// configured codes; every matching row is added, so rows of 120 and 30 give
					// 150.
					Query<BillRevisionUnits> billRevUnitQuery = this
							.createQuery(" from BillRevisionUnits billRevUnit  where billRevUnit.id.billRevision_=:cmBillRevision  and billRevUnit.unitOfMeasure=:unitOfMeasure  and billRevUnit.timeOfUse=:timeOfUse ");

					
					billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
					billRevUnitQuery.bindStringProperty("unitOfMeasure",
							BillRevisionUnits.properties.unitOfMeasure, uom.trim());
					billRevUnitQuery.bindStringProperty("timeOfUse",
							BillRevisionUnits.properties.timeOfUse, tou.trim());
					List<BillRevisionUnits> billRevUnitList = billRevUnitQuery
							.list();

				for (BillRevisionUnits units :billRevUnitList ) {

					assessedUnits = assessedUnits.add(units.getAssessedUnits());
					
					}
				}

			}
			else{
				logger.info("***--- FACT ID FETCHED ---***" + factId);
				// The fact's business object code decides how its data is read; a code other than
				// the two handled below leaves the total at zero.
				Fact fact = new Fact_Id(factId).getEntity();
				String factBo = fact.getBusinessObject().getId().getIdValue()
						.trim();
				logger.info("fetched bo type is" + factBo);
				if(factBo.equalsIgnoreCase("CM_BILLREVISION")){
					
					logger.info("fetched bo type is" + factBo);
					
					// Reads the fact through its business object by factId, so the data area
					// groups can be navigated.
					BusinessObjectInstance boInstance = BusinessObjectInstance
							.create("CM_BILLREVISION");
					boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
					boInstance = BusinessObjectDispatcher.read(boInstance);
					
				// For this business object, only purposes AU, CC or PM are summed, compared
				// case-insensitively after trimming.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")) {
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while(iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						// A register counts when its uomCode matches the configured UOM and its
						// assessedUnits is present and not blank; registers of 40 and 60 with that
						// UOM give 100.
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits")) && !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())) {
							assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
							// The ICU BigDecimal string constructor throws NumberFormatException
							// on non-numeric text, which ends invoke before any quantity is
							// written.
							assessedUnits = assessedUnits.add((new BigDecimal(assessedUnit)));
						}
					}
					
				}				
			}
				else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")){
					
					logger.info("fetched bo type is" + factBo);
					
					BusinessObjectInstance boInstance = BusinessObjectInstance
							.create("CM_NEWBILLREVISION");
					boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
					boInstance = BusinessObjectDispatcher.read(boInstance);
					
				// For this business object, only purposes AU and CC are summed; PM is not accepted
				// here.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")) {
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
					String assessedUnit = "";
					while(iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits")) && !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())) {
							assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
							assessedUnits = assessedUnits.add((new BigDecimal(assessedUnit)));
						}
					}
					
				}				
					
				}
				
			}	
				
				// Stored in a field because populateServiceQuantity reads it instead of taking a
				// parameter.
				returnAssessedUnits = assessedUnits;
		// add new bill segment service quantity or update existing bill segment service quantity
				int serviceQuantityIndex = findMatch();
				// A matching entry is replaced in place, so a repeated run does not duplicate the
				// quantity. Otherwise a new entry is appended only while the list holds fewer than
				// 200 entries; at 200, an overflow error is added instead.
				if (serviceQuantityIndex >= 0)
					billSegmentServiceQuantityData.set(serviceQuantityIndex,
							populateServiceQuantity());
				else if (billSegmentServiceQuantityData.size() < 200)
					billSegmentServiceQuantityData.add(populateServiceQuantity());
				else
					addError(MessageRepository
							.serviceQuantityCollectionComputationOverflow());
		
	}
		/**
		 * Method to fetch Feature Configuration value
		 * @param fcName
		 * @param optionName
		 * @return optionValue
		 */
		private String retreiveFeatureConfigurationValue(String fcName,
				String optionName) {
			// The option sequence is fixed at 1. When that option row does not exist, the empty
			// string is returned, and callers build ids from it.
			String optionValue = "";
			FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
					new FeatureConfiguration_Id(fcName.trim()),
					optionName.trim(), BigInteger.ONE);
			if (notNull(featureConfigurationOption_Id.getEntity())) {
				// Reads the same option again by its id to get its value, which is returned
				// trimmed.
				Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption  where fcOption.id=:featureConfigurationOptionId ");
				fcOptionQuery.bindId("featureConfigurationOptionId",
						featureConfigurationOption_Id);

				FeatureConfigurationOption featureConfigurationOption = fcOptionQuery
						.firstRow();
				optionValue = featureConfigurationOption.getValue().trim();
			}
			return optionValue;

		}

		/**
		 * Matches facts whose first foreign key characteristic value is the account and whose
		 * status is not REJECT, EXPIRED or COMPLETE. It returns the trimmed id of the one with the
		 * newest status time, or an empty string when there is none.
		 */
		private String fetchBillRevisionId(Account account) {
			logger.info("***---Start of fetch Bill Revision Id Function ---***");
			String factIdStr = "";
			Query<QueryResultRow> billRevQuery = createQuery(
					" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
			billRevQuery.bindEntity("accountId", account);
			billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
			billRevQuery.addResult("factId","fact.id");
			// Descending, so the first row carries the most recent status change.
			billRevQuery.orderBy("statusUpdateTime", -1);
			
			
			

			if (notNull(billRevQuery.firstRow())) {
				QueryResultRow resultRow = billRevQuery.firstRow();
				
				Fact_Id factId =  (Fact_Id) resultRow.get("factId");
				
				Fact fact = factId.getEntity();
				
				factIdStr = factId.getIdValue().trim();
				
				resultRow.getDateTime("statusUpdateTime");
				
				logger.info("***---End of fetch Bill Revision Id Function ---***");
			}

			return factIdStr;
		}
		
		/**
		 * Returns the position of the first entry whose key has equal trimmed UOM, TOU and SQI, or
		 * -1; entries without an id are skipped but still counted in the position.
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
				if (id != null && matchUOM(id) && matchTOU(id) && matchSQI(id))
					return i;
				i++;
			}
			return -1;
		}
		
		/**
		 * A null on either side counts as no match, and matchTOU and matchSQI below follow the
		 * same rule for their codes.
		 */
		private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
			if ((notNull(id.getUnitOfMeasure())) && notNull(uomIdBase)
					&& (id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim())))
				return true;
			else
				return false;

		}

		private boolean matchTOU(BillSegmentServiceQuantity_Id id) {

			if ((notNull(id.getTimeOfUse()) && notNull(touIdBase) && (id
					.getTimeOfUse().trim().equals(touIdBase
							.getIdValue().trim()))))
				return true;
			else
				return false;

		}

		private boolean matchSQI(BillSegmentServiceQuantity_Id id) {

			if ((notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase) && (id
					.getServiceQuantityIdentifier().trim().equals(sqiIdBase
							.getIdValue().trim()))))
				return true;
			else
				return false;

		}
		
		
		/**
		 * Keys the new entry with a null bill segment id and the trimmed UOM, TOU and SQI codes,
		 * using an empty string for any unset id. Both quantities get the computed total, so a
		 * total of 150 gives 150 billable and 150 initial.
		 */
		private BillSegmentServiceQuantityData populateServiceQuantity() {
			BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory
					.newInstance();
			BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
			billSegSqDto.setId(new BillSegmentServiceQuantity_Id(
					BillSegment_Id.NULL,
					uomIdBase==null?"":uomIdBase.getIdValue().trim(),
					touIdBase==null?"":touIdBase.getIdValue().trim(),
					sqiIdBase==null?"":sqiIdBase.getIdValue().trim()));
			billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
			billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
			billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);

			return billSegmentSqData;
		}
		
		

		/**
		 * invoke overwrites this with the configured UOM, so a value set here lasts only until
		 * invoke runs.
		 */
		@Override
		public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
			this.uomIdBase = unitOfMeasureId;
			
		}

		@Override
		public UnitOfMeasure_Id getUnitOfMeasureId() {
			return uomIdBase;
		}

		/**
		 * invoke overwrites this with the configured TOU before matching.
		 */
		@Override
		public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
			this.touIdBase = timeOfUseId;
			
		}

		@Override
		public TimeOfUse_Id getTimeOfUseId() {
			return touIdBase;
		}

		/**
		 * Unlike UOM and TOU, invoke does not replace this id, so the value set here alone decides
		 * the SQI used for matching and for new entries.
		 */
		@Override
		public void setServiceQuantityIdentifierId(
				ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
			this.sqiIdBase = serviceQuantityIdentifierId;
			
		}

		@Override
		public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
			return null;
		}

		@Override
		public void setSQRuleParameter1(String sqRuleParameter1) {
			
		}

		@Override
		public String getSQRuleParameter1() {
			return null;
		}

		@Override
		public void setSQRuleParameter2(String sqRuleParameter2) {
			
		}

		@Override
		public String getSQRuleParameter2() {
			return null;
		}

		@Override
		public void setSQRuleParameter3(String sqRuleParameter3) {
			
		}

		@Override
		public String getSQRuleParameter3() {
			return null;
		}

		@Override
		public void setSQRuleParameter4(String sqRuleParameter4) {
			
		}

		@Override
		public String getSQRuleParameter4() {
			return null;
		}

		@Override
		public void setSQRuleParameter5(String sqRuleParameter5) {
			
		}

		@Override
		public String getSQRuleParameter5() {
			return null;
		}

		@Override
		public void setSQRuleParameter6(String sqRuleParameter6) {
			
		}

		@Override
		public String getSQRuleParameter6() {
			return null;
		}

		@Override
		public void setSQRuleParameter7(String sqRuleParameter7) {
			
		}

		@Override
		public String getSQRuleParameter7() {
			return null;
		}

		@Override
		public void setSQRuleParameter8(String sqRuleParameter8) {
			
		}

		@Override
		public String getSQRuleParameter8() {
			return null;
		}

		@Override
		public void setSQRuleParameter9(String sqRuleParameter9) {
			
		}

		@Override
		public String getSQRuleParameter9() {
			return null;
		}

		@Override
		public void setSQRuleParameter10(String sqRuleParameter10) {
			
		}

		@Override
		public String getSQRuleParameter10() {
			return null;
		}

		@Override
		public ServiceQuantityLookup getServiceQuantityLookup() {
			return null;
		}

		@Override
		public void setServiceQuantityLookup(
				ServiceQuantityLookup serviceQuantityLookup) {
			
		}

		/**
		 * invoke adds to or replaces entries in this same list, so the caller's list carries the
		 * result.
		 */
		@Override
		public void setBillSegmentServiceQuantityData(
				List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
			this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
			
		}

		@Override
		public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
			return billSegmentServiceQuantityData;
		}

		@Override
		public void setShouldCreateBillingError(Bool createBillingError) {
			
		}

		@Override
		public Bool getShouldCreateBillingError() {
			return null;
		}

		@Override
		public void setCharacteristicData(
				List<CharacteristicData> characteristicData) {
			
		}

		@Override
		public List<CharacteristicData> getCharacteristicData() {
			return null;
		}

		@Override
		public void setBillSegmentReadData(
				List<BillSegmentReadData> billSegmentReadData) {
			this.billSegmentReadData = billSegmentReadData;
			
		}

		@Override
		public List<BillSegmentReadData> getBillSegmentReadData() {
			return null;
		}

		/**
		 * Must be set before invoke, which takes the account from its service agreement.
		 */
		@Override
		public void setApplyRateData(ApplyRateData applyRateData) {
			this.applyRateData = applyRateData;
			
		}

		@Override
		public ApplyRateData getApplyRateData() {
			return applyRateData;
		}

		@Override
		public void setBillSegmentItemData(
				List<BillSegmentItemData> billSegmentItemData) {
			this.billSegmentItemData = billSegmentItemData;
			
		}

		@Override
		public List<BillSegmentItemData> getBillSegmentItemData() {
			return null;
		}
		

}
