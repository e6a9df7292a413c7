/*
 * Runs when a case enters a status, assigning the case's account and service point to a meter read
 * cycle, route and sequence, and adding account characteristics. invoke picks three cycle codes
 * from the account's division and finds the premise's service point. It then branches on the
 * account's TYPCON characteristic: prepaid accounts with a NON SBM consumer type go to the non-SBM
 * cycle, and other accounts go through getCaseCharData, whose case characteristics let
 * setAcctSPField choose the cycle. getServiceRoute finds a route by book number within a cycle.
 * The helpers pass the service point, book number, sequence and route to each other through
 * instance fields that invoke fills in.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CMSetServiceCycleDetailOld_Impl
  extends CMSetServiceCycleDetailOld_Gen
  implements EnterStatusAlgorithmSpot
{
  private static final Logger logger = LoggerFactory.getLogger(CMSetServiceCycleDetailOld_Impl.class);
  /**
   * Service point of the case's premise; invoke and setAcctSPField each keep the last row of their
   * premise query here, and both update paths read its DTO.
   */
  ServicePoint sp = null;
  ServiceAgreement serviceAgreement = null;
  /**
   * Set by invoke to the last service agreement of the account whose service type is E and whose
   * special role is blank.
   */
  ServiceAgreement utilitySA = null;
  Account_Id accountId = null;
  ToDoCase todoCase = null;
  Premise_Id premiseID = null;
  PreparedStatement selectStatement = null;
  ServiceAgreementContractQuantity_Id serAgreConQty = null;
  /**
   * Route code written by getServiceRoute and read right after it by the methods that update the
   * service point.
   */
  String mrroute = null;
  private CMFeatureConfigurationValue_Impl featureConfigValue;
  String rateSch = null;
  String stCode = null;
  String custType = null;
  String charType = null;
  /**
   * Book number and route sequence taken from case characteristics; getServiceRoute filters on
   * bookNo and seqNo is parsed as a BigInteger, so both must be set before any cycle update.
   */
  String bookNo = null;
  String seqNo = null;
  private static final String MeterRead_Id = null;
  String cType = null;
  String loadUnittype = null;
  String contQType = null;
  BigDecimal sroute = null;
  private String typeOfConnection;
  private static final String PREPAID = "PREPAID";
  private static final String CHAR_TYPE_OF_CONN = "TYPCON";
  CCBUtils ccbUtils;
  private static final String NONSBM = "NON SBM";
  /**
   * Division code and its SBM, non-SBM and HV cycle codes, filled in by invoke; the constructor
   * starts them empty, and a division other than the four handled leaves them that way.
   */
  String cisDiv;
  String sbmCycle;
  String nonSbmCycle;
  String hvCycle;
  
  public CMSetServiceCycleDetailOld_Impl()
  {
    this.typeOfConnection = null;
    this.ccbUtils = null;
    this.cisDiv = "";
    this.sbmCycle = "";
    this.nonSbmCycle = "";
    this.hvCycle = "";
  }
  
  public String getNextCaseStatus()
  {
    return null;
  }
  
  public String getNextTransCondition()
  {
    return null;
  }
  
  public Bool getShouldAutoTransition()
  {
    return null;
  }
  
  /**
   * Must be called before invoke, which reads the account and premise from this case as its first
   * step and throws a NullPointerException if no case was set.
   */
  public void setCase(ToDoCase toDoCase)
  {
    this.todoCase = toDoCase;
  }
  
  public void setCaseOriginalStatus(CaseStatus caseStatus) {}
  
  public void invoke()
  {
    logger.info(">>>>>>>>>>>Inside CMSetServiceCycleDetailOld_Impl  >>>>>>>>>>>>>>>>>>>");
    
    this.accountId = this.todoCase.getAccountId();
    this.premiseID = this.todoCase.getPremiseId();
    
    // Pick the SBM, non-SBM and HV cycle codes for the account's division
    this.cisDiv = this.accountId.getEntity().getDivisionId().getIdValue().trim();
    // Example: a division id of " mvvnl " is trimmed and matched without regard to case, giving
    // MVMS, MVMN and MVMH as the three cycle codes.
    if (this.cisDiv.equalsIgnoreCase("PVVNL"))
    {
      this.sbmCycle = "PVMS";
      this.nonSbmCycle = "PVMN";
      this.hvCycle = "PVMH";
    }
    else if (this.cisDiv.equalsIgnoreCase("MVVNL"))
    {
      this.sbmCycle = "MVMS";
      this.nonSbmCycle = "MVMN";
      this.hvCycle = "MVMH";
    }
    else if (this.cisDiv.equalsIgnoreCase("PUVNL"))
    {
      this.sbmCycle = "PUMS";
      this.nonSbmCycle = "PUMN";
      this.hvCycle = "PUMH";
    }
    else if (this.cisDiv.equalsIgnoreCase("DVVNL"))
    {
      this.sbmCycle = "DVMS";
      this.nonSbmCycle = "DVMN";
      this.hvCycle = "DVMH";
    }
    logger.info(">>>>>>>>>>>CisDivsion is >>>>>>>>>>>>>>>>>>>" + this.cisDiv);
    logger.info(">>>>>>>>>>>sbmCycle is >>>>>>>>>>>>>>>>>>>" + this.sbmCycle);
    logger.info(">>>>>>>>>>>nonSbmCycle is >>>>>>>>>>>>>>>>>>>" + this.nonSbmCycle);
    logger.info(">>>>>>>>>>>hvCycle is >>>>>>>>>>>>>>>>>>>" + this.hvCycle);
    
    // Scans every service agreement of the case's account; each one matching the test below
    // overwrites utilitySA, so the last match in list order is kept.
    Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
    saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity)this.todoCase.fetchAccount().getId()
      .getEntity());
    Iterator saIterator = saQuery.list().iterator();
    while (saIterator.hasNext())
    {
      this.serviceAgreement = ((ServiceAgreement)saIterator.next());
      
      if ((this.serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
        .trim().equalsIgnoreCase("E")) && 
        (this.serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) {
        this.utilitySA = this.serviceAgreement;
      }
    }
    // Each matching service point overwrites sp, so when a premise has several, the last one
    // listed is used; a null premise adds the premise-required error instead.
    if (this.premiseID != null)
    {
      Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");
      spQuery.bindEntity("PremiseID", 
        (SimpleKeyedBusinessEntity)this.todoCase.fetchPremise().getId().getEntity());
      Iterator spIterator = spQuery.list().iterator();
      while (spIterator.hasNext()) {
        this.sp = ((ServicePoint)spIterator.next());
      }
    }
    else if (this.premiseID == null)
    {
      addError(MessageRepository.premiseRequired());
    }
    // The helper object is created here and used by both branches below and by
    // isValidCustTypeForPrepaid.
    this.ccbUtils = new CCBUtils();
    
    logger.info("Getting Type of connection from Account char");
    // Reads the account's value for the TYPCON characteristic type to tell prepaid accounts from
    // the rest.
    CharacteristicType_Id typeOfCon = new CharacteristicType_Id("TYPCON");
    this.typeOfConnection = this.ccbUtils.retrieveAccountCharacteristicValues(
      this.accountId.getEntity(), typeOfCon.getEntity());
    logger.info("Got Type of connection from Account char");
    // Only PREPAID, trimmed and in any case, takes the prepaid path; a null or any other value
    // falls through to getCaseCharData.
    if ((notNull(this.typeOfConnection)) && (this.typeOfConnection.trim().equalsIgnoreCase("PREPAID")))
    {
      // Book number and sequence are read first because updateServiceBillCycCode filters routes by
      // bookNo and parses seqNo.
      this.bookNo = this.ccbUtils.getCaseCharVal(getBookNo(), this.todoCase);
      this.seqNo = this.ccbUtils.getCaseCharVal(getRouteSequence(), this.todoCase);
      boolean validCustType = isValidCustTypeForPrepaid();
      // On this path the non-SBM cycle is always used: the service point is updated first, then
      // the account's bill cycle and access group, and then the book number is added as an account
      // characteristic dated today.
      if (validCustType)
      {
        updateServiceBillCycCode(this.nonSbmCycle);
        updateAcctBillCycCode(this.nonSbmCycle, this.bookNo);
        this.ccbUtils.addAccountChar(
          this.accountId.getEntity(), getBookNo(), getSystemDateTime().getDate(), this.bookNo);
      }
      else if (!validCustType)
      {
        addError(MessageRepository.invalidCustTypPrepaid());
      }
    }
    else
    {
      getCaseCharData();
    }
    logger.info(">>>>>>>>>>>Exist from Invoke Method >>>>>>>>>>>>>>>>>>>");
  }
  
  private void getCaseCharData()
  {
    logger.info("Getting Case char data >>>>>>>>>>>>>>");
    // Joins each characteristic of the case to its type to get the type flag, which setAccountChar
    // uses to choose adhoc or predefined handling.
    this.selectStatement = 
      createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
    
    this.selectStatement.bindId("caseId", (StringId)this.todoCase.getId());
    List<SQLResultRow> caseCharlist = this.selectStatement.list();
    // Each row is checked against all three parameter codes; cType is reassigned inside each
    // condition, so after a row it holds the route sequence code. If a type appears twice, the
    // last row's value is kept.
    for (SQLResultRow seqrow1 : caseCharlist)
    {
      String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
      String preValue = seqrow1.getString("CHAR_VAL").toString().trim();
      String adhocValue = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();
      if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(
        this.cType = getConsumerType().getId().getIdValue().trim()))
      {
        // Consumer type comes from the predefined value, while the book number and sequence below
        // come from the adhoc value.
        this.custType = preValue;
        setAccountChar(charFlg, this.cType, preValue, adhocValue);
      }
      if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(
        this.cType = getBookNo().getId().getIdValue().trim()))
      {
        this.bookNo = adhocValue;
        setAccountChar(charFlg, this.cType, preValue, adhocValue);
      }
      if (seqrow1.getString("CHAR_TYPE_CD").trim()
        .equalsIgnoreCase(
        this.cType = getRouteSequence().getId().getIdValue().trim())) {
        this.seqNo = adhocValue;
      }
    }
    logger.info("Got Case char data >>>>>>>>>>>>>>");
    // Runs once after all rows are read, so custType, bookNo and seqNo hold their final values;
    // custType stays null if the case has no consumer type row.
    setAcctSPField(this.custType, this.bookNo);
  }
  
  /**
   * Adds characteristics dated today to the case's account. An ADV flag adds the adhoc value under
   * the BookNo parameter's type. A DFV flag whose predefined value is exactly SBM (trimmed,
   * case-sensitive) adds SBMCUST with value Y. Any other flag adds nothing.
   */
  private void setAccountChar(String charFlg, String cType, String preValue, String adhocValue)
  {
    if (charFlg.equalsIgnoreCase("ADV"))
    {
      AccountCharacteristic_DTO acctDTO = 
        this.todoCase.getAccountId().getEntity().getCharacteristics().newChildDTO();
      acctDTO.setAdhocCharacteristicValue(adhocValue);
      this.todoCase.getAccountId().getEntity().getCharacteristics().add(acctDTO, 
        new CharacteristicType_Id(getBookNo().getId().getIdValue().toString()
        .trim()), 
        getSystemDateTime().getDate());
    }
    if ((charFlg.equalsIgnoreCase("DFV")) && (preValue.trim().equals("SBM")))
    {
      AccountCharacteristic_DTO acctDTO = 
        this.todoCase.getAccountId().getEntity().getCharacteristics().newChildDTO();
      acctDTO.setCharacteristicValue("Y");
      this.todoCase.getAccountId().getEntity().getCharacteristics().add(acctDTO, 
        new CharacteristicType_Id("SBMCUST"), 
        getSystemDateTime().getDate());
    }
  }
  
  /**
   * Sets the account's access group to the book number. An exact, case-sensitive match of custType
   * against SBM, NON SBM or HV then sets both the service point's meter read cycle and the
   * account's bill cycle to that division cycle code, after finding the route in that cycle.
   * custType must not be null, or the call at the first match throws.
   */
  private void setAcctSPField(String custType, String bookNo)
  {
    logger.info("Updating service point char value for book number ++++++++++++++");
    // The DTO is taken from the service point found in invoke, before the query below reassigns
    // sp.
    ServicePoint_DTO spDto = this.sp.getDTO();
    Account_DTO acctDTO = 
      this.todoCase.getAccountId().getEntity().getDTO();
    acctDTO.setAccessGroupId(new AccessGroup_Id(bookNo));
    if (this.premiseID != null)
    {
      Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");
      spQuery.bindEntity("PremiseID", 
        (SimpleKeyedBusinessEntity)this.todoCase.fetchPremise().getId().getEntity());
      Iterator spIterator = spQuery.list().iterator();
      while (spIterator.hasNext()) {
        this.sp = ((ServicePoint)spIterator.next());
      }
    }
    else if (this.premiseID == null)
    {
      addError(MessageRepository.premiseRequired());
    }
    if (custType.toString().trim().equals("SBM"))
    {
      MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(this.sbmCycle);
      MeterReadCycle mrCycle = mrCycleId.getEntity();
      getServiceRoute(mrCycle);
      spDto.setMeterReadCycleId(new MeterReadCycle_Id(this.sbmCycle));
      acctDTO.setBillCycleId(new BillCycle_Id(this.sbmCycle));
    }
    if (custType.toString().trim().equals("NON SBM"))
    {
      MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(this.nonSbmCycle);
      MeterReadCycle mrCycle = mrCycleId.getEntity();
      getServiceRoute(mrCycle);
      spDto.setMeterReadCycleId(new MeterReadCycle_Id(this.nonSbmCycle));
      acctDTO.setBillCycleId(new BillCycle_Id(this.nonSbmCycle));
    }
    if (custType.toString().trim().equals("HV"))
    {
      MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(this.hvCycle);
      MeterReadCycle mrCycle = mrCycleId.getEntity();
      
      getServiceRoute(mrCycle);
      spDto.setMeterReadCycleId(new MeterReadCycle_Id(this.hvCycle));
      acctDTO.setBillCycleId(new BillCycle_Id(this.hvCycle));
    }
    // Route and sequence are set whatever custType was; when nothing matched, mrroute keeps its
    // earlier value. seqNo must be a decimal integer string, or the BigInteger constructor throws.
    spDto.setMeterReadRoute(this.mrroute);
    spDto.setMeterReadCycleRouteSequence(new BigInteger(this.seqNo));
    // Both DTOs are written back only here at the end, so the cycle, route and access group
    // changes above take effect together.
    this.sp.setDTO(spDto);
    this.todoCase.getAccountId().getEntity().setDTO(acctDTO);
    logger.info("Updated service point char value for book number ++++++++++++++");
  }
  
  /**
   * Finds the route in mrCycle that carries a BookNo characteristic whose adhoc value equals
   * bookNo, and stores its route code in mrroute. Example: bookNo B12 with cycle PVMS gives the
   * code of the PVMS route tagged B12. When no route matches, the no-book-number error is added.
   */
  private void getServiceRoute(MeterReadCycle mrCycle)
  {
    Query serviceRoute = createQuery(" from MeterReadRouteCharacteristic as meterReadChar " + 
      " where meterReadChar.id.characteristicType=:bookType " + 
      " and meterReadChar.adhocCharacteristicValue=:bookNo " + 
      " and meterReadChar.id.meterReadRoute.id.meterReadCycle=:mrCycle");
    
    serviceRoute.bindEntity("bookType", 
      (SimpleKeyedBusinessEntity)((CharacteristicType)getBookNo()));
    serviceRoute.bindEntity("mrCycle", (SimpleKeyedBusinessEntity)mrCycle);
    serviceRoute.bindStringProperty(
      "bookNo", 
      MeterReadRouteCharacteristic.properties.adhocCharacteristicValue, this.bookNo);
    
    serviceRoute.addResult("serviceRoute", 
      "meterReadChar.id.meterReadRoute.id.meterReadRoute");
    if (serviceRoute.listSize() == 0L) {
      addError(MessageRepository.noBookNumberAvailable());
    }
    // When several routes in the cycle share the book number, firstRow takes the first route code
    // returned.
    this.mrroute = ((String)serviceRoute.firstRow());
  }
  
  /**
   * For prepaid accounts only the NON SBM consumer type, in any case, is accepted; a missing case
   * characteristic returns false.
   */
  private boolean isValidCustTypeForPrepaid()
  {
    boolean isValidCutomerType = false;
    
    String cunsumerType = this.ccbUtils.getCaseCharVal(getConsumerType(), this.todoCase);
    if ((notNull(cunsumerType)) && 
      (cunsumerType.trim().equalsIgnoreCase("NON SBM"))) {
      isValidCutomerType = true;
    }
    return isValidCutomerType;
  }
  
  /**
   * Writes the book number as the account's access group and the given cycle as its bill cycle,
   * then saves the account DTO.
   */
  private void updateAcctBillCycCode(String cycleCd, String bookNo)
  {
    Account_DTO acctDto = 
      this.todoCase.getAccountId().getEntity().getDTO();
    acctDto.setAccessGroupId(new AccessGroup_Id(bookNo));
    acctDto.setBillCycleId(new BillCycle_Id(cycleCd));
    this.todoCase.getAccountId().getEntity().setDTO(acctDto);
  }
  
  /**
   * Puts the service point on the given meter read cycle, with the route found for bookNo in that
   * cycle and the sequence parsed from seqNo; sp must already be set by invoke.
   */
  private void updateServiceBillCycCode(String cycleCd)
  {
    logger.info("Updating service bill cycl code ");
    ServicePoint_DTO servicPointDto = this.sp.getDTO();
    MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(cycleCd);
    MeterReadCycle mrCycle = mrCycleId.getEntity();
    
    getServiceRoute(mrCycle);
    servicPointDto.setMeterReadCycleId(new MeterReadCycle_Id(cycleCd));
    servicPointDto.setMeterReadRoute(this.mrroute);
    servicPointDto.setMeterReadCycleRouteSequence(new BigInteger(this.seqNo));
    this.sp.setDTO(servicPointDto);
    logger.info("Updated service bill cycl code ");
  }
}
