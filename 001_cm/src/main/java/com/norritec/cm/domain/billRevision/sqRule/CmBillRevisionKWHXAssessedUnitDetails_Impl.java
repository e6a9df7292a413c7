/*
 * Computes a service quantity from assessed units recorded for the account of the rate data's
 * service agreement and writes it into the bill segment service quantity list. invoke reads two
 * feature configuration options and looks for the newest open fact linked to the account. It sums
 * matching assessed units from that fact's business object or, when no fact is found, from the
 * newest qualifying bill revision. The total goes into a field that populateServiceQuantity reads,
 * and findMatch decides whether the new entry replaces an existing one or is appended.
 * setApplyRateData and setBillSegmentServiceQuantityData must be called before invoke.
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
 * Several getters return null and several setters discard their argument; invoke uses only the
 * apply rate data, the service quantity list and the unit of measure, time of use and service
 * quantity identifier ids.
 */
public class CmBillRevisionKWHXAssessedUnitDetails_Impl extends GenericBusinessComponent implements CmBillRevisionKWHXAssessedUnitDetails, ServiceQuantityRuleComponent {
  private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionKWHXAssessedUnitDetails_Impl.class);
  
  private ApplyRateData applyRateData;
  
  private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
  
  /**
   * Used both to filter units and to key the output entry; invoke overwrites whatever
   * setUnitOfMeasureId stored with the configured KWHX option value.
   */
  private UnitOfMeasure_Id uomIdBase;
  
  private TimeOfUse_Id touIdBase;
  
  private ServiceQuantityIdentifier_Id sqiIdBase;
  
  String brStatus = " ";
  
  String uom = " ";
  
  String tou = " ";
  
  /**
   * Running total from invoke, read by populateServiceQuantity for both billable and initial
   * quantity; stays zero when no source yields matching units.
   */
  private BigDecimal returnAssessedUnits = BigDecimal.ZERO;
  
  private BigDecimal daysBetween;
  
  Account billRevAccount;
  
  BigInteger noOfMonths = BigInteger.ZERO;
  
  String featureConfigurationOptionValue = "";
  
  private List<BillSegmentItemData> billSegmentItemData;
  
  private List<BillSegmentReadData> billSegmentReadData;
  
  /**
   * Steps run in a fixed order: uomIdBase must be set from configuration before units are filtered
   * and before findMatch compares ids, and the total must be stored before populateServiceQuantity
   * builds the entry.
   */
  public void invoke() {
    BigDecimal assessedUnits = BigDecimal.ZERO;
    // If the BRST option is missing this is an empty string, and the BigInteger constructor below
    // then throws NumberFormatException; the option must hold a whole number.
    this.brStatus = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "BRST");
    logger.info("**************************** brStatus Value is*******************************" + this.brStatus);
    // The trimmed value filters bill revision units and assessed registers by unit of measure.
    this.uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KWHX");
    logger.info("****************************UOM Value is*******************************" + this.uom);
    // Replaces any unit of measure set before invoke, so matching and the output key both use the
    // configured value.
    this.uomIdBase = new UnitOfMeasure_Id(this.uom.trim());
    BigInteger ctrlMonths = new BigInteger(this.brStatus.trim());
    // Throws NullPointerException if setApplyRateData was not called first.
    this.billRevAccount = this.applyRateData.getServiceAgreement().getAccount();
    logger.info("*************************************************Account ID is**************************************************" + this.billRevAccount);
    String factId = fetchBillRevisionId(this.billRevAccount);
    // An empty id selects the bill revision query path; otherwise the fact's business object
    // supplies the units.
    if (StringUtilities.isEmptyOrNull(factId)) {
      logger.info("***--- This is an Old BR case as No fact Id found ---***");
      // Only bill revisions of this account that are not adjustment-only and have status pending,
      // sent or approved qualify.
      Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev " + 
          " where billRev.account=:accountId  and billRev.isBrAdjOnly=:isAdjOnly and billRev.brStatus in " + 
          "( :status1, :status2, :status3 )" + 
          " ");
      billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity)this.billRevAccount);
      billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
      billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
      billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
      billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
      billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
      billRevQuery.addResult("BillRevisionId", "billRev.id");
      // Descending creation time makes the first row the newest qualifying bill revision; older
      // ones are ignored.
      billRevQuery.orderBy("billRevCreationDateTime", -1);
      // With no qualifying bill revision the total stays zero, and an entry with zero quantity is
      // still written below.
      if (notNull(billRevQuery.firstRow())) {
        QueryResultRow resultRow = billRevQuery.firstRow();
        BillRevision_Id billRevision_Id = (BillRevision_Id)resultRow.get("BillRevisionId");
        BillRevision billRevision = billRevision_Id.getEntity();
        Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit " + 
            " where billRevUnit.id.billRevision_=:cmBillRevision  and billRevUnit.unitOfMeasure=:unitOfMeasure " + 
            " ");
        billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
        billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure, this.uom.trim());
        // Here the unit of measure is compared exactly inside the query, while the fact paths
        // compare case-insensitively; for example unit rows of 40 and 60 give a total of 100.
        List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
        for (BillRevisionUnits units : billRevUnitList)
          assessedUnits = assessedUnits.add(units.getAssessedUnits()); 
      } 
    } else {
      logger.info("***--- FACT ID FETCHED ---***" + factId);
      Fact_Id factEntityId = new Fact_Id(factId);
      Fact fact = factEntityId.getEntity();
      // The business object code decides how the fact is read; codes other than CM_BILLREVISION
      // and CM_NEWBILLREVISION leave the total at zero.
      String factBo = fact.getBusinessObject().getId().getIdValue().trim();
      logger.info("fetched bo type is" + factBo);
      if (factBo.equalsIgnoreCase("CM_BILLREVISION")) {
        logger.info("fetched bo type is" + factBo);
        BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
        boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
        // Reading the instance by its fact id fills factDataArea, which supplies both the purpose
        // and the registers.
        boInstance = BusinessObjectDispatcher.read(boInstance);
        // For this business object only purposes AU, CC and PM, trimmed and compared ignoring
        // case, are summed; any other purpose leaves the total at zero.
        if (((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim())
            .equalsIgnoreCase("AU")) || 
          ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim())
          .equalsIgnoreCase("CC")) || 
          ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim())
          .equalsIgnoreCase("PM"))) {
          logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
          // Registers are walked in list order, and each one whose uomCode equals the configured
          // unit of measure, ignoring case, adds its assessedUnits value.
          COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
          Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
          COTSInstanceListNode assessedReadBillNode = null;
          String assessedUnit = "";
          while (iterateAssessedReadBills.hasNext()) {
            assessedReadBillNode = iterateAssessedReadBills.next();
            if ((
              (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim())
              .equalsIgnoreCase(this.uom.trim())) && 
              
              notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {
              assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
              logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
              // An empty value adds nothing; a non-numeric value makes the BigDecimal constructor
              // throw NumberFormatException. Example: matching registers of 120.5 and 30 give a total of
              // 150.5.
              if (!StringUtilities.isEmptyOrNull(assessedUnit))
                assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
            } 
          } 
        } 
      } else if (factBo.equalsIgnoreCase("CM_NEWBILLREVISION")) {
        logger.info("fetched bo type is" + factBo);
        BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
        boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
        boInstance = BusinessObjectDispatcher.read(boInstance);
        // Unlike the CM_BILLREVISION branch, purpose PM is not accepted here, so only AU and CC
        // are summed.
        if (((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim())
          .equalsIgnoreCase("AU")) || 
          ((boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim())
          .equalsIgnoreCase("CC"))) {
          logger.info("***** Bill revision Purpose is ********" + boInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());
          COTSInstanceNode assessedReadGrp = boInstance.getGroup("factDataArea").getGroup("assessedRead");
          Iterator<COTSInstanceListNode> iterateAssessedReadBills = assessedReadGrp.getList("assessedregisters").iterator();
          COTSInstanceListNode assessedReadBillNode = null;
          String assessedUnit = "";
          // Same summing as the CM_BILLREVISION branch: a blank assessedUnits value is skipped and
          // a non-numeric one throws NumberFormatException.
          while (iterateAssessedReadBills.hasNext()) {
            assessedReadBillNode = iterateAssessedReadBills.next();
            if ((
              (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim())
              .equalsIgnoreCase(this.uom.trim())) && 
              
              notNull(assessedReadBillNode.getFieldAndMD("assessedUnits"))) {
              assessedUnit = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
              logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit);
              if (!StringUtilities.isEmptyOrNull(assessedUnit))
                assessedUnits = assessedUnits.add(new BigDecimal(assessedUnit));
            } 
          } 
        } 
      } 
    } 
    this.returnAssessedUnits = assessedUnits;
    // A match means an entry with the same unit of measure, time of use and service quantity
    // identifier already exists; it is replaced in place rather than duplicated.
    int serviceQuantityIndex = findMatch();
    if (serviceQuantityIndex >= 0) {
      this.billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
    } else if (this.billSegmentServiceQuantityData.size() < 200) {
      this.billSegmentServiceQuantityData.add(populateServiceQuantity());
    } else {
      addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
    } 
    logger.info("**********************************End of CmBillRevisionKWHAssessedUnitDetails_Impl ********************");
  }
  
  /**
   * Reads only the option with sequence 1 and returns its trimmed value, or an empty string when
   * that option does not exist.
   */
  private String retreiveFeatureConfigurationValue(String fcName, String optionName) {
    String optionValue = "";
    FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(new FeatureConfiguration_Id(fcName.trim()), optionName.trim(), BigInteger.ONE);
    // This existence check guards the query below, whose first row is used without a further null
    // check.
    if (notNull(featureConfigurationOption_Id.getEntity())) {
      Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption " + 
          " where fcOption.id=:featureConfigurationOptionId " + 
          " ");
      fcOptionQuery.bindId("featureConfigurationOptionId", (EntityId)featureConfigurationOption_Id);
      FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
      optionValue = featureConfigurationOption.getValue().trim();
    } 
    return optionValue;
  }
  
  /**
   * Finds a fact linked to the account through a characteristic whose first foreign key value is
   * the account, skipping facts with status REJECT, EXPIRED or COMPLETE.
   */
  private String fetchBillRevisionId(Account account) {
    logger.info("***---Start of fetch Bill Revision Id Function ---***");
    String factIdStr = "";
    Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
    billRevQuery.bindEntity("accountId", (SimpleKeyedBusinessEntity)account);
    billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
    billRevQuery.addResult("factId", "fact.id");
    // Descending status time means that when several open facts are linked, the most recently
    // updated one wins; with none, an empty string is returned.
    billRevQuery.orderBy("statusUpdateTime", -1);
    if (notNull(billRevQuery.firstRow())) {
      QueryResultRow resultRow = billRevQuery.firstRow();
      Fact_Id factId = (Fact_Id)resultRow.get("factId");
      Fact fact = factId.getEntity();
      // invoke turns this trimmed id back into a Fact_Id.
      factIdStr = factId.getIdValue().trim();
      resultRow.getDateTime("statusUpdateTime");
      logger.info("***---End of fetch Bill Revision Id Function ---***");
    } 
    return factIdStr;
  }
  
  /**
   * Returns the zero-based index of the first entry whose id matches all three base ids, or -1;
   * entries with a null id are skipped. Example: with entries keyed (A, T1, S) and (A, T2, S) and
   * base ids A, T2 and S, it returns 1.
   */
  private int findMatch() {
    int i = 0;
    Iterator<BillSegmentServiceQuantityData> iter = getBillSegmentServiceQuantityData().iterator();
    while (iter.hasNext()) {
      BillSegmentServiceQuantityData billSegSqData = iter.next();
      BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
      BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
      if (id != null && matchUOM(id) && 
        matchTOU(id) && matchSQI(id))
        return i; 
      i++;
    } 
    return -1;
  }
  
  /**
   * Both sides must be non-null and equal after trimming; a null on either side counts as no
   * match.
   */
  private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
    if (notNull(id.getUnitOfMeasure()) && notNull(this.uomIdBase) && (
      
      id.getUnitOfMeasure().trim()).equals(this.uomIdBase.getIdValue().trim()))
      return true; 
    return false;
  }
  
  /**
   * Same rule as matchUOM. Time of use is set only through setTimeOfUseId, so if it stays null
   * findMatch never matches and each invoke appends a new entry.
   */
  private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
    if (notNull(id.getTimeOfUse()) && notNull(this.touIdBase) && (
      
      id.getTimeOfUse().trim()).equals(this.touIdBase.getIdValue().trim()))
      return true; 
    return false;
  }
  
  /**
   * Same rule for the service quantity identifier, which is set only through
   * setServiceQuantityIdentifierId.
   */
  private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
    if (notNull(id.getServiceQuantityIdentifier()) && notNull(this.sqiIdBase) && (
      
      id.getServiceQuantityIdentifier().trim()).equals(this.sqiIdBase.getIdValue().trim()))
      return true; 
    return false;
  }
  
  /**
   * Builds a fresh entry rather than editing the matched one, so replacing at an index drops any
   * other values the old entry carried.
   */
  private BillSegmentServiceQuantityData populateServiceQuantity() {
    BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
    BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO)createDTO(BillSegmentServiceQuantity.class);
    // The key uses BillSegment_Id.NULL for the bill segment part, and null base ids become empty
    // strings so that no key part is null.
    billSegSqDto.setId((EntityId)new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, (this.uomIdBase == null) ? "" : this.uomIdBase.getIdValue().trim(), (this.touIdBase == null) ? "" : this.touIdBase.getIdValue().trim(), (this.sqiIdBase == null) ? "" : this.sqiIdBase.getIdValue().trim()));
    // Billable and initial quantity both receive the same total.
    billSegSqDto.setBillableServiceQuantity(this.returnAssessedUnits);
    billSegSqDto.setInitialServiceQuantity(this.returnAssessedUnits);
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
  
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
    return this.billSegmentServiceQuantityData;
  }
  
  public List<CharacteristicData> getCharacteristicData() {
    return null;
  }
  
  /**
   * The ten rule parameters are not stored: each of these getters returns null and each matching
   * setter ignores its argument.
   */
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
   * Returns the value given to setTimeOfUseId, or null if it was never set.
   */
  public TimeOfUse_Id getTimeOfUseId() {
    return this.touIdBase;
  }
  
  /**
   * After invoke this is the configured unit of measure, not the value passed to
   * setUnitOfMeasureId.
   */
  public UnitOfMeasure_Id getUnitOfMeasureId() {
    return this.uomIdBase;
  }
  
  public void setApplyRateData(ApplyRateData applyRateData) {
    this.applyRateData = applyRateData;
  }
  
  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
    this.billSegmentItemData = billSegmentItemData;
  }
  
  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
    this.billSegmentReadData = billSegmentReadData;
  }
  
  /**
   * invoke replaces or appends entries in this same list object, so the caller's reference
   * reflects the result.
   */
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
    this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
  }
  
  public void setCharacteristicData(List<CharacteristicData> characteristicData) {}
  
  public void setSQRuleParameter1(String sqRuleParameter1) {}
  
  public void setSQRuleParameter10(String sqRuleParameter10) {}
  
  public void setSQRuleParameter2(String sqRuleParameter2) {}
  
  public void setSQRuleParameter3(String sqRuleParameter3) {}
  
  public void setSQRuleParameter4(String sqRuleParameter4) {}
  
  public void setSQRuleParameter5(String sqRuleParameter5) {}
  
  public void setSQRuleParameter6(String sqRuleParameter6) {}
  
  public void setSQRuleParameter7(String sqRuleParameter7) {}
  
  public void setSQRuleParameter8(String sqRuleParameter8) {}
  
  public void setSQRuleParameter9(String sqRuleParameter9) {}
  
  /**
   * The identifier set here is used both to match existing entries and to key the new one.
   */
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
    this.sqiIdBase = serviceQuantityIdentifierId;
  }
  
  public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {}
  
  public void setShouldCreateBillingError(Bool shouldCreateBillingError) {}
  
  public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
    this.touIdBase = timeOfUseId;
  }
  
  public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
    this.uomIdBase = unitOfMeasureId;
  }
}
