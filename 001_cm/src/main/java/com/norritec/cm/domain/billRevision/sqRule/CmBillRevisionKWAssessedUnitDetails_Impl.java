/*
 * Computes one assessed-units quantity for an account and writes it into the caller's bill segment
 * service quantity list. invoke reads two feature configuration options, one that must be numeric
 * and one giving the unit of measure code, then takes the account from the apply-rate data. It
 * sums assessed units from the newest open fact linked to that account, read through one of two
 * business objects and filtered by purpose. When no such fact exists, it sums the unit rows of the
 * latest pending, sent or approved bill revision that is not adjustment-only. The sum then
 * replaces the list entry whose unit, time of use and identifier all match, or is appended as a
 * new entry.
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

public class CmBillRevisionKWAssessedUnitDetails_Impl extends GenericBusinessComponent implements
		CmBillRevisionKWAssessedUnitDetails, ServiceQuantityRuleComponent {

	private static final Logger logger = LoggerFactory .getLogger(CmBillRevisionKWAssessedUnitDetails_Impl.class);
	private BigDecimal daysBetween;
	/**
	 * Holds the sum from the last invoke as an ICU BigDecimal. populateServiceQuantity copies it
	 * into both the billable and the initial quantity.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Matching key for findMatch and the key of new entries. invoke overwrites it from
	 * configuration, so any value passed to setUnitOfMeasureId has no effect on matching.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	
	/**
	 * Raw value of the BRST option. It is only checked for being numeric; its value decides
	 * nothing else.
	 */
	String brStatus =" ";
	/**
	 * Raw unit of measure code from the KW option. It is trimmed at every use. Fact registers
	 * compare it ignoring case, while the BillRevisionUnits query binds it as an exact value.
	 */
	String uom=" ";
	String tou = " ";
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
    String featureConfigurationOptionValue= "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	@Override
	public void invoke()
 { 
		// Running total. If neither path finds data, zero is still written to the service quantity
		// list.
		BigDecimal assessedUnits = BigDecimal.ZERO;
		// A missing option comes back as "", which the numeric check below also rejects.
		brStatus= retreiveFeatureConfigurationValue("ASSESSEDUNIT" , "BRST");
		logger.info("**************************** brStatus Value is*******************************"+brStatus);	
		uom= retreiveFeatureConfigurationValue("ASSESSEDUNIT" , "KW");
		logger.info("****************************UOM Value is*******************************"+uom);		
		// Built from the trimmed configuration value. This replaces whatever setUnitOfMeasureId
		// stored before.
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		// fails if the status option is not numeric
		new BigInteger(brStatus.trim());
		// Needs applyRateData set beforehand. This account scopes both the fact lookup and the
		// bill revision lookup.
		billRevAccount = this.applyRateData.getServiceAgreement().getAccount();	
				
					logger.info("*************************************************Account ID is**************************************************"+billRevAccount);	
	
				//fetch the latest open fact for the account
				String factId = fetchBillRevisionId(billRevAccount);
				// An empty id means no fact in a non-terminal status is linked to the account, so
				// the bill revision tables are used instead.
				if(StringUtilities.isEmptyOrNull(factId)) {
					logger.info("***--- This is an Old BR case as No fact Id found ---***");
					//sum the assessed units of the latest bill revision
					
					Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev  where billRev.account=:accountId  and billRev.isBrAdjOnly=:isAdjOnly and billRev.brStatus in ( :status1, :status2, :status3 ) ");
					// Candidates are the account's bill revisions that are not adjustment-only and
					// are in one of the three bound statuses.
					billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity) billRevAccount);
					billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
					billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
					billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
					billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
					billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
					billRevQuery.addResult("BillRevisionId", "billRev.id");
					// Sorting by creation time in descending order makes firstRow the most recent
					// matching revision.
					billRevQuery.orderBy("billRevCreationDateTime", -1);
					
						// If no revision qualifies, the total stays zero.
						if (notNull(billRevQuery.firstRow())) {
							QueryResultRow resultRow = billRevQuery.firstRow();
							BillRevision_Id billRevision_Id = (BillRevision_Id)resultRow.get("BillRevisionId");
							BillRevision billRevision = billRevision_Id.getEntity();
							// Every unit row of that revision with the configured unit code is
							// added. For example, rows of 40 and 15 give 55.
							Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit  where billRevUnit.id.billRevision_=:cmBillRevision  and billRevUnit.unitOfMeasure=:unitOfMeasure ");
							billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
							billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, uom.trim());
							List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
							for (BillRevisionUnits units : billRevUnitList) {
								assessedUnits = assessedUnits.add(units
										.getAssessedUnits());
							}
						}
						}
						
					
					else {
						
						logger.info("***--- FACT ID FETCHED ---***"+factId);
						
		// FETCH assessed units from Fact data
						Fact_Id fid;
						 fid = new Fact_Id(factId);

						Fact fact = fid.getEntity();				 
						// The fact's business object code is trimmed and compared ignoring case.
						// Codes other than the two handled below leave the total at zero.
						String factBo = fact.getBusinessObject().getId().getIdValue().trim();
						logger.info("fetched bo type is" + factBo);
					 BusinessObjectInstance boInstance;
						if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {
							logger.info("fetched bo type is" + factBo);

							// The instance is keyed by fact id, and the dispatcher read fills in
							// factDataArea.
							boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
							boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
							boInstance = BusinessObjectDispatcher.read(boInstance);
							// Under CM_BILLREVISION only the purposes AU, CC and PM count. Any
							// other purpose contributes nothing.
							if (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose")
									.getXMLValue().trim().equalsIgnoreCase("AU")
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

								logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
								

								// Each entry of the assessedregisters list under assessedRead is
								// one register that may contribute units.
								COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
								Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
								String assessedUnit = "";
								while(iterateAssessedReadBills.hasNext()){										
									COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
									// The register's uomCode must equal the configured code after
									// trimming, ignoring case. For example, with code X, registers
									// X 12.5, Y 300 and X 7 add up to 19.5.
									if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) &&(notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))))
									{
										assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
										logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
										
										// Blank values are skipped. A non-numeric value makes the
										// BigDecimal constructor throw, which ends invoke.
										if (!StringUtilities.isEmptyOrNull(assessedUnit))
											assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));

									}									
								}
							} 
						} else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
							logger.info("fetched bo type is" + factBo);

							// This read works the same way as the CM_BILLREVISION branch but uses
							// the newer business object.
							boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
							boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
							boInstance = BusinessObjectDispatcher.read(boInstance);
							// Only AU and CC count here, so a PM purpose under this business
							// object adds nothing.
							if (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose")
									.getXMLValue().trim().equalsIgnoreCase("AU")
									|| boInstance
											.getGroup("factDataArea")
											.getFieldAndMD("billRevisionPurpose")
											.getXMLValue().trim()
											.equalsIgnoreCase("CC")
									) {

								logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
								

								COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
								Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
								String assessedUnit = "";
								while(iterateAssessedReadBills.hasNext()){										
									COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
									if(assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) &&(notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))))
									{
										assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
										logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
										
										if (!StringUtilities.isEmptyOrNull(assessedUnit))
											assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));

									}									
								}
							} 
						}

					}
				
		
		// The total is converted to java.math BigDecimal and wrapped back into an ICU BigDecimal
		// for populateServiceQuantity.
		returnAssessedUnits = new BigDecimal(assessedUnits.toBigDecimal());
			
		// findMatch needs the list to be set. It compares against the configured unit and the time
		// of use and identifier from the setters.
		int serviceQuantityIndex = findMatch();
		if (serviceQuantityIndex >= 0) {
			billSegmentServiceQuantityData.set(
					serviceQuantityIndex,
					populateServiceQuantity());
		} 
		else if (billSegmentServiceQuantityData.size() < 200) {				
			billSegmentServiceQuantityData.add( populateServiceQuantity());			
			}
		else {
			addError(MessageRepository
					.serviceQuantityCollectionComputationOverflow());
		}

	}
		
	
	/**
	 * Reads one feature configuration option value, trimmed. It returns "" when no option entity
	 * exists for the given name and option type.
	 */
	private String retreiveFeatureConfigurationValue(String fcName , String optionName)
	{
		String optionValue  = "";
		// The sequence is fixed at 1, so only the first-sequence value of an option is ever read.
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(new FeatureConfiguration_Id(fcName.trim()), optionName.trim(), BigInteger.ONE);
		// The entity check decides between "" and a query on the same id. That query's first row
		// supplies the value.
		if (notNull(featureConfigurationOption_Id.getEntity()))
		{
			Query<FeatureConfigurationOption> fcOptionQuery = 
							this.createQuery(" from FeatureConfigurationOption fcOption  where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
			optionValue = featureConfigurationOption.getValue().trim();
		}
		return optionValue;
	}
	

	/**
	 * Finds facts whose characteristic's first foreign key value is the account and whose status
	 * is not REJECT, EXPIRED or COMPLETE. It returns the trimmed id of the one with the latest
	 * status change, or "" when none exists.
	 */
	private String fetchBillRevisionId(Account account) {
        
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr  = "";
		Query<QueryResultRow> billRevQuery = this.createQuery(" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");

		billRevQuery.bindEntity("accountId", account);
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		// Descending order on status time puts the most recently updated fact in firstRow.
		billRevQuery.orderBy("statusUpdateTime",-1);
		
		if(notNull(billRevQuery.firstRow())) {
		QueryResultRow resultRow =  billRevQuery.firstRow();
		Fact_Id factId = (Fact_Id)resultRow.get("factId");
		Fact fact = factId.getEntity();
		factIdStr = factId.getIdValue().trim();
		resultRow.getDateTime("statusUpdateTime");
		logger.info("***---End of fetch Bill Revision Id Function ---***");
		} 
		return factIdStr;
	}

	/**
	 * Returns the position of the first entry whose id matches on unit, time of use and identifier
	 * together, or -1 for none or an empty list. Entries with a null id are skipped but still
	 * counted, so the index lines up with the list position used by set in invoke.
	 */
	private int findMatch() {
		int i = 0;
		for (Iterator iter = getBillSegmentServiceQuantityData().iterator(); iter.hasNext();) {					
			 BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
			 BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
			 BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (id != null)
				if (matchUOM(id))
					if (matchTOU(id))
						if (matchSQI(id))
							return i;
			i++;
		}
		return -1;
	}

	/**
	 * Returns false when either side is null. Otherwise it compares the trimmed codes exactly,
	 * case included.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getUnitOfMeasure())) {
			if (notNull(uomIdBase)) {

				return id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim());
			}
		}
		return false;
	}

	/**
	 * If no time of use was set, no entry can match, so invoke always appends or hits the 200 cap.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getTimeOfUse())) 
						{
			if (notNull(touIdBase)) {

				return id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim());
			}
		}
		return false;
	}

	/**
	 * Same rule as matchUOM and matchTOU: both sides must be present and equal after trimming.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getServiceQuantityIdentifier())) 
						{
			if (notNull(sqiIdBase)) {
				return id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim());
			}
		}
		return false;
	}

	/**
	 * Builds a new entry that is not yet tied to a bill segment (BillSegment_Id.NULL). Any id left
	 * unset becomes "" in the key. For example, with no time of use set the key is (NULL, unit,
	 * "", identifier).
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		 BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		 BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO)this.createDTO(BillSegmentServiceQuantity.class);
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, uomIdBase==null?"":uomIdBase.getIdValue().trim(), touIdBase==null?"":touIdBase.getIdValue().trim(), sqiIdBase==null?"":sqiIdBase.getIdValue().trim()));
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
	 * After invoke this holds the id built from configuration, not the one given to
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

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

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

	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// Must be non-null for findMatch to match any entry. Otherwise the new entry gets "" as
		// its identifier.
		this.sqiIdBase = serviceQuantityIdentifierId;
	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {

	}

	@Override
	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {

	}

	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		// Must be non-null for findMatch to match any entry. Otherwise the new entry gets "" as
		// its time of use.
		this.touIdBase = timeOfUseId;
	}

	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		// invoke replaces this value with the configured unit code before it is used.
		this.uomIdBase = unitOfMeasureId;
	}
}
