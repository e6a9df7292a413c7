/*
 * Computes a total of assessed units for an account's bill revision and stores it as a service
 * quantity in the bill segment's shared collection. invoke reads time-of-use and unit-of-measure
 * codes from feature configuration, finds the account through the rate data, and then sums either
 * BillRevisionUnits rows from the latest qualifying BillRevision or assessed register values from
 * a fact's business object. findMatch, populateServiceQuantity and the three match helpers then
 * replace or add one entry keyed by unit of measure, time of use and service quantity identifier.
 * The caller must set the rate data, the service quantity list and the identifier before calling
 * invoke.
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
 * This is to pull the total Assessed Rate KVAH
 */
public class CmBRKVAHAssessedUnitNewTOU4Details_Impl extends GenericBusinessComponent implements CmBRKVAHAssessedUnitNewTOU4Details, ServiceQuantityRuleComponent {
	
	private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionKVAHAssessedUnitTOU3Details_Impl.class);

	private BigDecimal daysBetween;
	/**
	 * Total from the most recent invoke; populateServiceQuantity copies it into both quantities of
	 * the new entry, so it must be assigned before that method runs.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
	private ApplyRateData applyRateData ;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData ;
	/**
	 * These three ids form the key that findMatch compares and populateServiceQuantity writes; the
	 * unit and time-of-use ids set by the caller are replaced inside invoke.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	String brStatus =" ";
	/**
	 * Raw feature configuration codes, kept untrimmed and trimmed at each use in queries and
	 * comparisons.
	 */
	String uom =" ";
	String tou =" ";
	Account billRevAccount;	
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	
	

	/**
	 * Each call rebuilds the total from zero in a local variable, so repeated calls do not add to
	 * earlier results; only the entry in the shared list carries over between calls.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void invoke() {

		BigDecimal assessedUnits = BigDecimal.ZERO;			
		// When the option row does not exist the helper returns an empty string, and the id below
		// is then built from that empty code.
		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "NT4");
		logger.info("**************************** TOU Value is*******************************"+tou);
		touIdBase = new TimeOfUse_Id(tou.trim());
		
		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info("****************************UOM Value is*******************************"+uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
		
		
		// applyRateData must be set before invoke, because the account reached through its service
		// agreement drives every lookup that follows.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		logger.info("*************************************************Account ID is**************************************************"+billRevAccount);
						
			// An empty result means no open fact is linked to the account, which selects the
			// BillRevision table path; any non-empty id selects the business object path.
			String factId = fetchBillRevisionId(billRevAccount);
			if (StringUtilities.isEmptyOrNull(factId))
			{
				logger.info("***--- This is an Old BR case as No fact Id found ---***");
				/****This is the older implementation, for the old BR case****/
				
				Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev  where billRev.account=:accountId  and billRev.isBrAdjOnly=:isAdjOnly and billRev.brStatus in ( :status1, :status2, :status3 ) ");
				billRevQuery.bindEntity("accountId", billRevAccount); 
				billRevQuery.bindStringProperty("isAdjOnly",BillRevision.properties.isBrAdjOnly,"false");	
				billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
				billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
				billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
				billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
				billRevQuery.addResult("BillRevisionId", "billRev.id");
				// Sorting by creation time with -1 puts the newest revision first, so only the
				// most recent pending, sent or approved revision that is not adjustment-only is
				// used.
				billRevQuery.orderBy("billRevCreationDateTime", -1);

				// If no revision qualifies, the total stays zero and a zero quantity is still
				// written.
				if (notNull(billRevQuery.firstRow())){
					QueryResultRow resultRow = billRevQuery.firstRow();
					BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
					BillRevision billRevision = billRevision_Id.getEntity();
					

					// Only unit rows of that revision whose unit of measure and time of use equal
					// the configured codes are read, both bound as trimmed strings.
					Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit  where billRevUnit.id.billRevision_=:cmBillRevision  and billRevUnit.unitOfMeasure=:unitOfMeasure  and billRevUnit.timeOfUse=:timeOfUse ");
					billRevUnitQuery.bindEntity("cmBillRevision", billRevision); 
					billRevUnitQuery.bindStringProperty("unitOfMeasure",BillRevisionUnits.properties.unitOfMeasure,uom.trim());	
					billRevUnitQuery.bindStringProperty("timeOfUse",BillRevisionUnits.properties.timeOfUse,tou.trim());
					List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
					// Every matching row is added; for example, rows of 40 and 60 give a total of
					// 100.
					for ( BillRevisionUnits units : billRevUnitList ){
						assessedUnits=assessedUnits.add(units.getAssessedUnits());
					}			
						
				}
				
			}else{
				logger.info("***--- FACT ID FETCHED ---***"+factId);
				// The fact's business object code decides which schema is read below; a code other
				// than the two handled leaves the total at zero.
				Fact fact = (new Fact_Id(factId)).getEntity();
				String factBo = fact.getBusinessObject().getId().getIdValue().trim();
				logger.info("fetched bo type is"+factBo);
				
				if(factBo.equalsIgnoreCase("CM_BILLREVISION")){
					logger.info("fetched bo type is"+factBo);
					BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
					// Setting factId before the dispatcher read is what lets the read fill the
					// instance's factDataArea for that fact.
					boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
					
					boInstance = BusinessObjectDispatcher.read(boInstance);
					
					
					// Only purposes AU, CC and PM, compared after trimming and ignoring case, lead
					// to summing; any other purpose leaves the total at zero.
					if (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")  || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")){
						logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					
						
						// Registers come from the assessedregisters list inside the assessedRead
						// group of factDataArea.
						COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
						Iterator<COTSInstanceListNode> iterateAssessedReadBills =assessedReadGrp.getList("assessedregisters").iterator();
						/****This is the updated code for the new BR****/
						
						String assessedUnit = "";
						while(iterateAssessedReadBills.hasNext()){
							COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
							
							// Registers are filtered by unit of measure only, ignoring case, and
							// time of use is not checked here. Each non-blank value must parse as a number;
							// for example, matching registers of 120.5 and 30 add to 150.5.
							if ( assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))){
								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
								if (!StringUtilities.isEmptyOrNull(assessedUnit))
									assessedUnits =assessedUnits.add(new BigDecimal(assessedUnit));
							}
						
						}
						
					}
				
				}else if(factBo.equalsIgnoreCase("CM_NEWBILLREVISION")){
					logger.info("fetched bo type is"+factBo);
					BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
					boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
					
					boInstance = BusinessObjectDispatcher.read(boInstance);
					
					
					// In this branch only purposes AU and CC are summed, so PM is not accepted
					// here.
					if (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") || boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC") ){
						logger.info("***** Bill revision Purpose is ********"+boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					
						
						COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
						Iterator<COTSInstanceListNode> iterateAssessedReadBills =assessedReadGrp.getList("assessedregisters").iterator();
						/****This is the updated code for the new BR****/
						
						String assessedUnit = "";
						while(iterateAssessedReadBills.hasNext()){
							COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
							
							// Uses the same unit-of-measure filter and numeric parsing as the
							// CM_BILLREVISION branch.
							if ( assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) && notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))){
								assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***"+assessedUnit);
								if (!StringUtilities.isEmptyOrNull(assessedUnit))
									assessedUnits =assessedUnits.add(new BigDecimal(assessedUnit));
							}
						
						}
						
					}
				
				}

			}
			
			
			// Stored in the field so populateServiceQuantity can read it without parameters.
			returnAssessedUnits = assessedUnits;

		// findMatch reads the list set by the caller, so that list must be non-null before invoke
		// runs.
		int serviceQuantityIndex = findMatch();

		// Replacing the matched position keeps one entry per key, so invoking the rule again for
		// the same key updates its quantity instead of adding another.
		if (serviceQuantityIndex >= 0) {
			// If a matching service quantity is found, replace it.
			billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
		}
		else {
			// No matching service quantity was found.
			// Verify the maximum service quantity limit has not been exceeded.

			if (billSegmentServiceQuantityData.size() < 200) {
				// Add the new service quantity to the collection
				billSegmentServiceQuantityData.add(populateServiceQuantity());
			}
			else {
				// Exceeded the max limit - generate an error message in the application logs
				addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
			}
		}	


	}
	
	
	/**
	 * Builds the option id with sequence 1, checks that the entity exists, then reads that row by
	 * the same id and returns its trimmed value; it returns an empty string when the option is
	 * absent.
	 */
	private String retreiveFeatureConfigurationValue(String fcName,String optionName)
	{
		String optionValue = "";
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(new FeatureConfiguration_Id(fcName.trim()), optionName.trim(), BigInteger.ONE);
		if (notNull(featureConfigurationOption_Id.getEntity()))
		{
			Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption  where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
			FeatureConfigurationOption  featureConfigurationOption = fcOptionQuery.firstRow();
			optionValue = featureConfigurationOption.getValue().trim();
		}
		return optionValue;
	}
	
	
	/**
	 * Looks for facts with any characteristic whose first foreign key value equals the account,
	 * skipping facts in status REJECT, EXPIRED or COMPLETE. The newest by status time wins, and
	 * its trimmed id is returned; with no match the result is an empty string.
	 */
	private String fetchBillRevisionId(Account account)
	{
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr = "";
		
		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
		billRevQuery.bindEntity("accountId", account); 
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		// Descending order on status time makes the first row the most recently updated open fact.
		billRevQuery.orderBy("statusUpdateTime", -1);

		if (notNull(billRevQuery.firstRow())){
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
	 * Scans the list in order and returns the position of the first entry whose id matches unit of
	 * measure, time of use and service quantity identifier; entries with a null id are skipped,
	 * and -1 means no match.
	 */
	private int findMatch() {

		int i = 0;
		Iterator iter = getBillSegmentServiceQuantityData().iterator();
		while (iter.hasNext()) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			if (id != null) {
				if (matchUOM(id)) {
					if (matchTOU(id)) {
						if (matchSQI(id)) {
							// The post-increment returns the current position before adding one;
							// for example, a match at the third entry returns 2.
							return i++;
						}
					}
				}
			}
			i++;
		}
		return -1;
	}


	/**
	 * Compares trimmed codes with case kept, so "KVAH" and "kvah" do not match here even though
	 * the register filter in invoke ignores case. Either side being null gives false.
	 */
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getUnitOfMeasure())
				&& notNull(uomIdBase)
				&& id.getUnitOfMeasure().trim().equals(
						uomIdBase.getIdValue().trim())) {
			return true;
		}

		return false;
	}

	/**
	 * Same rule as matchUOM applied to time of use: both values present and equal after trimming.
	 */
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getTimeOfUse())
				&& notNull(touIdBase)
				&& id.getTimeOfUse().trim().equals(
						touIdBase.getIdValue().trim())) {
			return true;
		}

		return false;
	}

	/**
	 * Same rule applied to the service quantity identifier, which only the setter supplies, so an
	 * unset identifier means no entry can match.
	 */
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		if (notNull(id.getServiceQuantityIdentifier())
				&& notNull(sqiIdBase)
				&& id.getServiceQuantityIdentifier().trim().equals(
						sqiIdBase.getIdValue().trim())) {
			return true;
		}

		return false;
	}

	/**
	 * Builds a new entry with no bill segment id and the three key codes, using an empty code
	 * where an id is null, and sets both billable and initial quantity to the stored total; a
	 * total of 150.5 gives 150.5 for each.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory
				.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);
		
		billSegSqDto
				.setId(new BillSegmentServiceQuantity_Id(
						BillSegment_Id.NULL,
						notNull(uomIdBase) ?
								uomIdBase.getIdValue().trim() : "", notNull(touIdBase) ?
						         touIdBase.getIdValue().trim() : "", notNull(sqiIdBase) ?
						        sqiIdBase.getIdValue().trim() : ""
				));
		
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);

		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);		

		return billSegmentSqData;
	}

	@Override
	public ApplyRateData getApplyRateData()
	{
		return applyRateData;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData()
	{
		return null;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData()
	{
		return null;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData()
	{
		return billSegmentServiceQuantityData;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter1()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter10()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter2()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter3()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter4()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter5()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter6()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter7()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter8()
	{
		return null;
	}

	@Override
	public String getSQRuleParameter9()
	{
		return null;
	}

	@Override
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId()
	{
		return null;
	}

	@Override
	public ServiceQuantityLookup getServiceQuantityLookup()
	{
		return null;
	}

	@Override
	public Bool getShouldCreateBillingError()
	{
		return null;
	}

	/**
	 * After invoke this returns the time-of-use id read from feature configuration rather than any
	 * value set earlier.
	 */
	@Override
	public TimeOfUse_Id getTimeOfUseId()
	{
		return touIdBase;
	}

	/**
	 * After invoke this returns the unit-of-measure id read from feature configuration rather than
	 * any value set earlier.
	 */
	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId()
	{
		return uomIdBase;
	}

	/**
	 * The rate data is read but not changed by invoke; only its service agreement's account is
	 * used.
	 */
	@Override
	public void setApplyRateData(ApplyRateData arg0)
	{
		this.applyRateData = arg0;		
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> arg0)
	{
		this.billSegmentItemData = arg0;		
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> arg0)
	{
		this.billSegmentReadData = arg0;		
	}
	
	/**
	 * invoke calls set and add on this same list reference, so the caller sees the new or replaced
	 * entry without reading it back.
	 */
	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0)
	{
		this.billSegmentServiceQuantityData = arg0;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> arg0)
	{
		
	}

	@Override
	public void setSQRuleParameter1(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter10(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter2(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter3(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter4(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter5(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter6(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter7(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter8(String arg0)
	{
				
	}

	@Override
	public void setSQRuleParameter9(String arg0)
	{
				
	}

	/**
	 * The only source of the identifier used in matching and in new entries; invoke never changes
	 * it.
	 */
	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id arg0)
	{
		this.sqiIdBase = arg0;
	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup arg0)
	{
		
	}

	@Override
	public void setShouldCreateBillingError(Bool arg0)
	{
						
	}

	/**
	 * Any value set here is replaced by the configured time of use on the next invoke.
	 */
	@Override
	public void setTimeOfUseId(TimeOfUse_Id arg0)
	{
		this.touIdBase = arg0;
	}

	/**
	 * Any value set here is replaced by the configured unit of measure on the next invoke.
	 */
	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id arg0)
	{
		this.uomIdBase = arg0;
	}




}
