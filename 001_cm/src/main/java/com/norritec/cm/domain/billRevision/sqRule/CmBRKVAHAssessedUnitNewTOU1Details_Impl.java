/*
 * Sums assessed units for the account being rated and writes the total into the bill segment
 * service quantity list as a single entry. invoke first reads a time-of-use code and a
 * unit-of-measure code from feature configuration options, then asks fetchBillRevisionId for an
 * open fact linked to the account. With no fact, it sums BillRevisionUnits rows of the newest
 * pending, sent or approved BillRevision. With a fact, it reads the fact's business object and
 * sums the matching assessed registers. findMatch then finds an existing entry with the same UOM,
 * TOU and SQI, which populateServiceQuantity replaces, or else a new entry is appended. The fields
 * uom, tou, uomIdBase, touIdBase and returnAssessedUnits carry state from invoke into these
 * helpers.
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

public class CmBRKVAHAssessedUnitNewTOU1Details_Impl
  extends GenericBusinessComponent
  implements CmBRKVAHAssessedUnitNewTOU1Details, ServiceQuantityRuleComponent
{
  private static final com.norritec.shared.logging.Logger logger = com.norritec.shared.logging.LoggerFactory.getLogger(CmBillRevisionKVAHAssessedUnitTOU3Details_Impl.class);
  private BigDecimal daysBetween;
  /**
   * Total from the most recent invoke, read by populateServiceQuantity. It starts at zero and uses
   * the ICU BigDecimal type rather than java.math.
   */
  private BigDecimal returnAssessedUnits = BigDecimal.ZERO;

  private ApplyRateData applyRateData;

  /**
   * Supplied by the caller and changed in place by invoke, so it must be non-null before invoke
   * runs.
   */
  private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;

  /**
   * Overwritten by invoke from feature configuration, so a value given to setUnitOfMeasureId does
   * not survive an invoke.
   */
  private UnitOfMeasure_Id uomIdBase;
  
  /**
   * Overwritten by invoke from feature configuration in the same way as uomIdBase.
   */
  private TimeOfUse_Id touIdBase;
  
  /**
   * Set only through setServiceQuantityIdentifierId. While it is null, matchSQI never matches and
   * new entries get an empty identifier code.
   */
  private ServiceQuantityIdentifier_Id sqiIdBase;
  

  @Override
  public void invoke() {
	  	// Starts at zero, so when no revision, fact, purpose or register matches, the service
	  	// quantity written is zero.
	  	BigDecimal assessedUnits = BigDecimal.ZERO;
		// If the option does not exist, the helper returns an empty string and the TOU id is built
		// from that.
		tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "NT1");
		
		touIdBase = new TimeOfUse_Id(tou.trim());
		logger.info("**************************** TOU Value is*******************************" + tou);
		uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KVAH");
		logger.info("****************************UOM Value is*******************************" + uom);
		uomIdBase = new UnitOfMeasure_Id(uom.trim());
	  
			
		// Needs applyRateData to be set, with a service agreement and account behind it.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		logger.info("*************************************************Account ID is**************************************************" +billRevAccount);
		// An empty string means no open fact is linked to the account.
		String factId = fetchBillRevisionId(billRevAccount);
		if(StringUtilities.isEmptyOrNull(factId)) {
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			// Selects revisions for this account that are not adjustment-only and are in one of
			// three statuses, returning creation time and id.
			Query<QueryResultRow> billRevQuery = createQuery(
					" from " + "BillRevision" + " billRev " + " where " + "billRev.account=:accountId " + " and "
							+ "billRev.isBrAdjOnly=:isAdjOnly and " + "billRev.brStatus" + " in ( :status1, :status2,"
							+ " :status3 ) ");
			billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity) billRevAccount);
			// The flag is bound as the string "false" against the isBrAdjOnly property.
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");

			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);

			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);

			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);

			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");

			billRevQuery.addResult("BillRevisionId", "billRev.id");

			// latest bill revision first
			billRevQuery.orderBy("billRevCreationDateTime", -1);
			
	        // Only the newest revision is used and older qualifying revisions are ignored. With
	        // none found, the total stays zero.
	        if (notNull(billRevQuery.firstRow())) {
	        	QueryResultRow resultRow = billRevQuery.firstRow();
	        	BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
	        	
	    
	        	
	        	BillRevision billRevision = billRevision_Id.getEntity();
	        	// Narrows the units to this revision and to the trimmed uom and tou codes read
	        	// from feature configuration.
	        	Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from " + "BillRevisionUnits" + " billRevUnit " + " where "+
	        															"billRevUnit.id.billRevision_=:cmBillRevision "+ " and "+
	        															"billRevUnit.unitOfMeasure=:unitOfMeasure "+" and "+
	        															"billRevUnit.timeOfUse=:timeOfUse ");
	        	billRevUnitQuery.bindEntity("cmBillRevision", billRevision );
				billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure,
												uom.trim()); 
				billRevUnitQuery.bindStringProperty("timeOfUse", BillRevisionUnits.properties.timeOfUse, 
														tou.trim()); 
				            
				List<BillRevisionUnits>  billRevUnitList = billRevUnitQuery.list();
				// Adds every matching row; for example, rows of 120 and 30 give 150.
				for(BillRevisionUnits units : billRevUnitList) {
					assessedUnits = assessedUnits.add(units.getAssessedUnits());
				}
	        }
			
		}
		else {
			logger.info("***--- FACT ID FETCHED ---***" + factId);
			// Fact path: the business object code of the fact decides how its data is read.
			Fact  fact = new Fact_Id(factId).getEntity();
			String factBo= fact.getBusinessObject().getId().getIdValue().trim();
			logger.info("fetched bo type is" + factBo);
			// The comparison is case-insensitive on the trimmed code.
			if(factBo.equalsIgnoreCase("CM_BILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				// Only purposes AU, CC and PM are summed here; any other purpose leaves the total
				// at zero.
				if(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("AU") ||
						(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
								.equalsIgnoreCase("CC")) ||
						(boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("PM"))){
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp= boInstance.getGroup("factDataArea").getGroup("assessedRead");	
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
			
					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();

						// A register counts when its uomCode equals uom, ignoring case, and its
						// assessedUnits is non-blank. Time of use is not checked on this path. For
						// example, registers (KVAH, 100), (KWH, 50) and (KVAH, 20.5) with uom KVAH
						// give 120.5. A non-numeric value makes the BigDecimal constructor throw.
						if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim()
								.equalsIgnoreCase(uom.trim())
								&& !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())) {
							assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
							assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));

						}
					}

				}
			}
			
			else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				if (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim()
						.equalsIgnoreCase("AU")
						|| (boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue()
								.trim().equalsIgnoreCase("CC"))) {
					logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea")
							.getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
					COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp
							.getList("assessedregisters").iterator();

					String assessedUnit = "";
					while (iterateAssessedReadBills.hasNext()) {
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();

						if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim()
								.equalsIgnoreCase(uom.trim())
								&& !StringUtilities.isEmptyOrNull(assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim())) {
							assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
							assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));

						}
					}

				}
			}
		}
		// Stored in the field because populateServiceQuantity reads the total from there, not from
		// the local.
		returnAssessedUnits=assessedUnits;
		int serviceQuantityIndex = findMatch();

		// Replaces a matching entry in place; otherwise appends while the list holds fewer than
		// 200 entries. At 200 or more, nothing is written and an overflow error is recorded
		// instead.
		if (serviceQuantityIndex >= 0) {
			this.billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
		} else if (this.billSegmentServiceQuantityData.size() < 200) {
			this.billSegmentServiceQuantityData.add(populateServiceQuantity());
		} else {
			addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
		}
	  
  }

  
  /**
   * Builds the option id with sequence 1. When that entity exists, it queries it by id and returns
   * its trimmed value; otherwise it returns an empty string.
   */
  private  String retreiveFeatureConfigurationValue(String fcName,String optionName) {
	  
	String optionValue = "";
  	FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(new FeatureConfiguration_Id(fcName.trim()), optionName.trim(),
			  BigInteger.ONE);
	
	if (notNull(featureConfigurationOption_Id.getEntity())) {
		Query<FeatureConfigurationOption> fcOptionQuery = createQuery(
				" from " + "FeatureConfigurationOption" + " fcOption " + " where " + "fcOption.id=:featureConfigurationOptionId ");
		fcOptionQuery.bindId("featureConfigurationOptionId", (EntityId) featureConfigurationOption_Id);
		FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
		optionValue = featureConfigurationOption.getValue().trim();
	}
	
	return optionValue;
}
  
  // Returns the id of the most recently updated open fact linked to the account, or an empty string
  private String fetchBillRevisionId(Account account) {
	  	logger.info("***---Start of fetch Bill Revision Id Function ---***");
	
	  	String factIdStr = "";
		
		Query<QueryResultRow> billRevQuery = createQuery(
				" from " + "FactCharacteristic" + " factChar " +", " + "Fact" +" fact"  
						+ " where " + "factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
												 
		billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity) account);

		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		
		// Descending status time, so firstRow is the most recently updated fact.
		billRevQuery.orderBy("statusUpdateTime", -1);
		
        if (notNull(billRevQuery.firstRow())) {
        	QueryResultRow resultRow = billRevQuery.firstRow();
        	Fact_Id factId = (Fact_Id) resultRow.get("factId");
        	Fact  fact = factId.getEntity();
        	factIdStr = factId.getIdValue().trim();
        	resultRow.getDateTime("statusUpdateTime");
        	logger.info("***---End of fetch Bill Revision Id Function ---***");
        }
		
		return factIdStr;
	}
  
  /**
   * Returns the index of the first entry whose id matches UOM, TOU and SQI, skipping entries with
   * a null id, or -1 when none match. It walks the same list that invoke later updates, so the
   * index is valid for set.
   */
  private int findMatch() {
	   int i=0;
	  Iterator iter = getBillSegmentServiceQuantityData().iterator();
	  while (iter.hasNext()) {
		  BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter.next();
		  BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
		  BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
		  if (id != null && matchUOM(id) && matchTOU(id) && matchSQI(id)) {
			  return i;
		  }
		  i = i + 1;
	  }
	  return -1;
	}
  
  /**
   * Compares trimmed codes with case-sensitive equals; a null on either side gives false. matchTOU
   * and matchSQI below follow the same rule for their own fields.
   */
  private boolean matchUOM(BillSegmentServiceQuantity_Id id){
	    if(notNull(id.getUnitOfMeasure()) && notNull(uomIdBase)&&
	        id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim())){
	      return true;
	    }
		  return false;
	  }
  private boolean matchTOU(BillSegmentServiceQuantity_Id id){
	    if(notNull(id.getTimeOfUse()) && notNull(touIdBase)&&
	            id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim())){
	      return true;
	    }
	    return false;
	  }
  private boolean matchSQI(BillSegmentServiceQuantity_Id id){
	    if(notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase)&&
	            id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim())){
	      return true;
	    }
	    return false;
	  }
  
  /**
   * Builds a new entry keyed by the null bill segment id and the three codes, with a null id
   * becoming an empty code. Billable and initial quantity are both set to the latest total.
   */
  private BillSegmentServiceQuantityData populateServiceQuantity(){
	    BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
	    BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO)createDTO(BillSegmentServiceQuantity.class);
	    billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, uomIdBase==null?"":uomIdBase.getIdValue().trim(), touIdBase==null?"":touIdBase.getIdValue().trim(),
	    		sqiIdBase==null?"":sqiIdBase.getIdValue().trim()));   
	    billSegSqDto.setBillableServiceQuantity(this.returnAssessedUnits);
	    billSegSqDto.setInitialServiceQuantity(this.returnAssessedUnits);
	    
	    billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
	    return billSegmentSqData;
	  }

 
    
  
  private List<BillSegmentItemData> billSegmentItemData;
  
  private List<BillSegmentReadData> billSegmentReadData;
  
  /**
   * Set by invoke from the apply rate data and passed to fetchBillRevisionId.
   */
  Account billRevAccount;
  
  BigInteger noOfMonths = BigInteger.ZERO;;
  
  String brStatus = " ";

  /**
   * Placeholder until invoke replaces it with the trimmed-source feature configuration value; tou
   * below works the same way.
   */
  String uom = " ";

  String tou = " ";

  String featureConfigurationOptionValue = "";
  
  

  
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
   * Returns the caller's own list object, so changes made by invoke are visible through it.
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
  
  /**
   * After invoke, this is the TOU read from feature configuration, which may differ from what
   * setTimeOfUseId received.
   */
  public TimeOfUse_Id getTimeOfUseId() {
      return this.touIdBase;
  }

  
  public UnitOfMeasure_Id getUnitOfMeasureId() {
      return this.uomIdBase;
  }

  
  public void setApplyRateData(ApplyRateData param) {
    this.applyRateData = param;
  }
  
  public void setBillSegmentItemData(List<BillSegmentItemData> param) {
    this.billSegmentItemData = param;
  }

  
  public void setBillSegmentReadData(List<BillSegmentReadData> param) {
    this.billSegmentReadData = param;
  }

  
  /**
   * Keeps the reference rather than a copy; invoke later writes into this same list.
   */
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> param) {
    this.billSegmentServiceQuantityData = param;
  }

  
  public void setCharacteristicData(List<CharacteristicData> param) {
	  
  }

  
  public void setSQRuleParameter1(String param) {
	  
  }

  
  public void setSQRuleParameter10(String param) {
	  
  }
  
  public void setSQRuleParameter2(String param) {
	  
  }
 
  public void setSQRuleParameter3(String param) {
	  
  }

  
  public void setSQRuleParameter4(String param) {
	  
  }

  
  public void setSQRuleParameter5(String param) {
	  
  }

  
  public void setSQRuleParameter6(String param) {
	  
  }

  
  public void setSQRuleParameter7(String param) {
	  
  }

  
  public void setSQRuleParameter8(String param) {
	  
  }

  
  public void setSQRuleParameter9(String param) {
	  
  }
  
  /**
   * The only place sqiIdBase gets a value; invoke does not change it.
   */
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id param) {
	  this.sqiIdBase = param;
  }
  
  public void setServiceQuantityLookup(ServiceQuantityLookup param) {
	  
  }

  public void setShouldCreateBillingError(Bool param) {
    
  }

  
  /**
   * Replaced at the next invoke by the feature configuration value; the same happens to
   * setUnitOfMeasureId below.
   */
  public void setTimeOfUseId(TimeOfUse_Id param) {
		this.touIdBase = param;
  }

  
  public void setUnitOfMeasureId(UnitOfMeasure_Id param) {
		  this.uomIdBase = param;
  }
  

}
