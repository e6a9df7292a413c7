/*
 * Computes an assessed-unit quantity for the account being rated and writes it into the bill
 * segment's service quantity list. invoke first loads the TOU and UOM codes from feature
 * configuration, then looks for the account's latest open fact. With no such fact it sums units
 * from the newest qualifying BillRevision's unit rows; otherwise it reads the fact's business
 * object and sums matching assessed registers. The total is stored in a field, and findMatch with
 * populateServiceQuantity then either replaces the entry keyed by the same UOM, TOU and SQI or
 * appends a new one. Inputs must be set through the setters before invoke, and invoke overwrites
 * the UOM and TOU set there.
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

/**
 * State passes between invoke and its helpers through fields: invoke sets the TOU, UOM and total,
 * and findMatch, the match helpers and populateServiceQuantity read them.
 */
public class CmBRKWHAssessedUnitNewTOU1Details_Impl 
	extends GenericBusinessComponent 
		implements CmBRKWHAssessedUnitNewTOU1Details,ServiceQuantityRuleComponent 
{
	private static final Logger logger = LoggerFactory.getLogger(CmBRKWHAssessedUnitNewTOU1Details_Impl.class);
		
	private BigDecimal daysBetween;
	/**
	 * Total from the last invoke. populateServiceQuantity writes it as both billable and initial
	 * quantity, and it stays zero when no source yields units.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Keys of the service quantity entry. The SQI comes only from its setter, while invoke
	 * overwrites UOM and TOU. A null key never matches in findMatch and becomes an empty string in
	 * populateServiceQuantity.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	/**
	 * Raw configured codes; uom and tou are trimmed wherever they are bound into queries or
	 * compared with registers.
	 */
	String brStatus=" ", uom=" ", tou=" ";
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;		
	
	
	@Override
	public void invoke() {

			// Running total. It stays zero if no source row matches, and a zero total is still
			// written into the service quantity list.
			BigDecimal assessedUnits = BigDecimal.ZERO;

			// TOU code is option NT1 of feature configuration ASSESSEDUNIT. A missing option
			// yields an empty string, not null, so the trim below does not throw.
			tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT","NT1");
			touIdBase = new TimeOfUse_Id(tou.trim());
			logger.info("**************************** TOU Value is*******************************"+tou);

			// UOM code is option KWH of the same feature configuration. It is read the same way,
			// with an empty string when the option is absent.
			uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT","KWH");
			logger.info("****************************UOM Value is*******************************"+uom);
			uomIdBase = new UnitOfMeasure_Id(uom.trim());

			// Needs applyRateData set before invoke; if it was never set, this line throws a
			// NullPointerException.
			billRevAccount = applyRateData.getServiceAgreement().getAccount();
			logger.info("*************************************************Account ID is**************************************************"+billRevAccount);

			// An empty or null result means the account has no open fact, which selects the
			// BillRevision path. Otherwise the fact's business object type decides where units
			// come from.
			String factId = fetchBillRevisionId(billRevAccount);	
			if(StringUtilities.isEmptyOrNull(factId)) {
				logger.info("***--- This is an Old BR case as No fact Id found ---***");
				
				// Selects the account's bill revisions that are not adjustment-only and are
				// pending, sent or approved. orderBy with -1 sorts creation time newest first, so
				// firstRow is the latest such revision.
				Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev " +
						" where billRev.account=:accountId " +
						" and billRev.isBrAdjOnly=:isAdjOnly" +
						" and billRev.brStatus in ( :status1, :status2, :status3 ) ");
				billRevQuery.bindEntity("accountId", billRevAccount);
				billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly,"false");
				billRevQuery.bindLookup("status1",BrStatusLookup.constants.PENDING);
				billRevQuery.bindLookup("status2",BrStatusLookup.constants.SENT);
				billRevQuery.bindLookup("status3",BrStatusLookup.constants.APPROVED);
				billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
				billRevQuery.addResult("BillRevisionId", "billRev.id");
				billRevQuery.orderBy("billRevCreationDateTime", -1);
				
				// With no qualifying revision the total stays zero.
				if (notNull(billRevQuery.firstRow())) {
					QueryResultRow resultRow = billRevQuery.firstRow();
					BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
					BillRevision billRevision = billRevision_Id.getEntity();
					
					// Unit rows of that revision are filtered on both UOM and TOU, unlike the fact
					// path, which compares UOM only.
					Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit " +
							" where billRevUnit.id.billRevision_=:cmBillRevision " +
							" and billRevUnit.unitOfMeasure=:unitOfMeasure " +
							" and billRevUnit.timeOfUse=:timeOfUse ");
					billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
					billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, uom.trim());
					billRevUnitQuery.bindStringProperty("timeOfUse", BillRevisionUnits.properties.timeOfUse, tou.trim());
					
					List<BillRevisionUnits> billRevUnitList =  billRevUnitQuery.list();

					for(BillRevisionUnits units : billRevUnitList) {
						//sum up the assessed units of all matching rows
						assessedUnits = assessedUnits.add(units.getAssessedUnits());
					}
				}
			} else {
				logger.info("***--- FACT ID FETCHED ---***" + factId);
				
				// The fact is loaded to learn which business object type holds its data. Any type
				// other than the two checked leaves the total at zero.
				Fact_Id factIdentifier = new Fact_Id(factId);
				Fact fact = factIdentifier.getEntity();
				String factBo = fact.getBusinessObject().getId().getIdValue().trim();
				logger.info("fetched bo type is"+factBo);
								
				if (factBo.equalsIgnoreCase("CM_BILLREVISION")){
					logger.info("fetched bo type is"+factBo);
					// The business object read fills the factDataArea group, which holds the
					// purpose and the assessed registers.
					BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");	
					boInstance.getFieldAndMD("factId")	.setXMLValue(factId.trim());
					boInstance = BusinessObjectDispatcher.read(boInstance);
					
					// Only purposes AU, CC or PM, trimmed and compared ignoring case, contribute
					// units. Any other purpose leaves the total at zero.
					if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU")|| boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")||boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")){
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					
						COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
						Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();					
						COTSInstanceListNode assessedReadBillNode;
						String assessedUnit="";

						// Each register whose uomCode equals the configured UOM, ignoring case,
						// adds its assessedUnits. Blank values are skipped, and a non-numeric
						// value makes the BigDecimal constructor throw. For example, with UOM U,
						// registers (u, 10.5), (U, 4) and (U, blank) sum to 14.5. TOU is not
						// compared on this path.
						while (iterateAssessedReadBills.hasNext()) {
							assessedReadBillNode = iterateAssessedReadBills.next();

							if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) ){
								if(!StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())) {
									assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
									logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
									assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));									
								}
							}
						}
					}
				}else if ( factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
					logger.info("fetched bo type is"+factBo);
					// Reads the fact the same way as the CM_BILLREVISION branch, but only purposes
					// AU and CC qualify here, not PM.
					BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");	
					boInstance.getFieldAndMD("factId")	.setXMLValue(factId.trim());
					boInstance = BusinessObjectDispatcher.read(boInstance);
					
					if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU")|| boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")){
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					
						COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
						Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();					
						COTSInstanceListNode assessedReadBillNode;
						String assessedUnit="";

						while (iterateAssessedReadBills.hasNext()) {
							assessedReadBillNode = iterateAssessedReadBills.next();

							if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) ){
								if(!StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())) {
									assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
									logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
									assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));									
								}
							}
						}
					}
				
			}

		}
			// Stored in a field because populateServiceQuantity takes no arguments and reads it
			// from there.
			returnAssessedUnits = assessedUnits;
			// Index of the existing entry with the same UOM, TOU and SQI, or -1 when there is
			// none.
			int serviceQuantityIndex = findMatch();
			
			if (serviceQuantityIndex >= 0) {
				// Replaces the whole entry, so quantities it held before give way to the new
				// total.
				this.billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
			} 
			else { 
				// Appends only while the list has fewer than 200 entries. With 199 present, the
				// new entry makes 200; at 200 the overflow error is added instead and nothing is
				// written.
				if (this.billSegmentServiceQuantityData.size() < 200){
					this.billSegmentServiceQuantityData.add(populateServiceQuantity());
				}
				else {
					addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
				}
					
			}
		
	}
	
	/**
	 * Returns the trimmed value of the named feature configuration option at sequence 1, or an
	 * empty string when that option does not exist. The getEntity call only checks that the option
	 * exists; the value itself is read through a query on the same id.
	 */
	private String retreiveFeatureConfigurationValue (String fcName, String optionName  ){
		String optionValue = "";
		
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
				new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),BigInteger.ONE);
		if (notNull(featureConfigurationOption_Id.getEntity())){
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption " +
					" where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
			optionValue = featureConfigurationOption.getValue().trim();
		}
		return optionValue;
	}

	/**
	 * Returns the id of the account's open fact with the latest status time, where open means a
	 * status other than REJECT, EXPIRED or COMPLETE. The fact is linked through a fact
	 * characteristic whose first foreign key value is the account. Returns an empty string when
	 * there is none.
	 */
	private String fetchBillRevisionId(Account account){
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr = "";
		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact" +
				" where factChar.characteristicValueForeignKey1=:accountId" +
			  " and fact.id = factChar.id.fact.id" +
			  " and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
			billRevQuery.bindEntity("accountId", account);
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		billRevQuery.orderBy("statusUpdateTime", -1);
		
		//Fetch the fact id of the most recently updated open fact for the account.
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
	 * Walks the service quantity list in order and returns the index of the first entry whose id
	 * matches on UOM, TOU and SQI, skipping entries with a null id. For example, a list [(U,T,S1),
	 * (U,T,S2)] with base SQI S2 returns 1.
	 */
	private int findMatch() {
		int i = 0;
		for (Iterator iter = getBillSegmentServiceQuantityData().iterator(); iter.hasNext();) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (id != null && matchUOM(id) && matchTOU(id) && matchSQI(id)) {
				return i;
			}
			++i;
		}
		return -1;
	}

	/**
	 * True only when both values are present and equal after trimming, compared case-sensitively.
	 * A null uomIdBase therefore never matches, and invoke appends rather than replaces.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if ((notNull(id.getUnitOfMeasure()) && (notNull(this.uomIdBase)))&&(id.getUnitOfMeasure().trim().equals(this.uomIdBase.getIdValue().trim())))
			return true;
		return false;
	}

	/**
	 * Same rule for TOU: both values must be non-null and equal after trimming.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if ((notNull(id.getTimeOfUse()) && (notNull(this.touIdBase)))&&(id.getTimeOfUse().trim().equals(this.touIdBase.getIdValue().trim())))
			return true;
		return false;
	}

	/**
	 * Same rule for SQI. Because sqiIdBase comes only from its setter, leaving it unset makes
	 * every invoke append a new entry.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if ((notNull(id.getServiceQuantityIdentifier()) && (notNull(this.sqiIdBase)))&&(id.getServiceQuantityIdentifier().trim().equals(this.sqiIdBase.getIdValue().trim())))
			return true;
		return false;
	}

	/**
	 * Builds a fresh entry with no bill segment id, keyed by the base UOM, TOU and SQI, using an
	 * empty string for any that is null. Billable and initial quantity are both set to the current
	 * total.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(
				BillSegment_Id.NULL, 
				(this.uomIdBase == null) ? "" : this.uomIdBase.getIdValue().trim(), 
				(this.touIdBase == null) ? "" : this.touIdBase.getIdValue().trim(), 
				(this.sqiIdBase == null) ? "" : this.sqiIdBase.getIdValue().trim()));
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;		
	}

		
	
	/*ServiceQuantityRuleComponent Getters and Setters*/
	
	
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
		// Returns the same list object that invoke edits in place.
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
		// After invoke this is the TOU read from feature configuration, not necessarily the value
		// passed to setTimeOfUseId.
		return touIdBase;
	}

	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		// After invoke this is the UOM read from feature configuration, not necessarily the value
		// passed to setUnitOfMeasureId.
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
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		// Kept by reference, so the entries invoke replaces or appends are visible to whoever
		// holds the list.
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {}

	/**
	 * Rule parameters are accepted and discarded; invoke takes its codes from feature
	 * configuration instead.
	 */
	@Override
	public void setSQRuleParameter1(String sqRuleParameter1) {}

	@Override
	public void setSQRuleParameter10(String sqRuleParameter10) {}

	@Override
	public void setSQRuleParameter2(String sqRuleParameter2) {}

	@Override
	public void setSQRuleParameter3(String sqRuleParameter3) {}

	@Override
	public void setSQRuleParameter4(String sqRuleParameter4) {}

	@Override
	public void setSQRuleParameter5(String sqRuleParameter5) {}

	@Override
	public void setSQRuleParameter6(String sqRuleParameter6) {}

	@Override
	public void setSQRuleParameter7(String sqRuleParameter7) {}

	@Override
	public void setSQRuleParameter8(String sqRuleParameter8) {}

	@Override
	public void setSQRuleParameter9(String sqRuleParameter9) {}

	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// Sole source of the SQI key, since invoke never assigns it.
		this.sqiIdBase = serviceQuantityIdentifierId;
	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {}

	@Override
	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {}

	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		this.touIdBase = timeOfUseId;		
	}

	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		this.uomIdBase = unitOfMeasureId;
	}
}
