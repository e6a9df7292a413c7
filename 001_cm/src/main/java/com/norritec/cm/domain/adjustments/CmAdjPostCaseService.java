/*
 * Opens a to-do case of type CMADJPOST for an account when the input header carries both an
 * account id and an adjustment id. read takes the two header values and hands them to createCase.
 * createCase then finds the premise and the main-customer person, picks the case type's initial
 * status, builds the case, adds a CREATED log entry and attaches the adjustment id as a case
 * characteristic. These steps pass their results through instance fields, so their order matters.
 * read returns its new DataElement without adding anything to it.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmAdjPostCaseService extends CmAdjPostCaseService_Gen {
  Logger logger = LoggerFactory.getLogger(CmAdjPostCaseService.class);
  DataElement dataElement;  
  Premise_Id premise_Id;
  Person_Id person_Id;
  /**
   * Case type code used to build the CaseType_Id, whose status list supplies the initial status.
   */
  String CASE_TYPE = "CMADJPOST";
  /**
   * Set by createCase before createCaseForAccount reads it; stays null when the case type has no
   * initial status.
   */
  private CaseStatus_Id caseStatus;
  /**
   * Set by createCaseForAccount; createCaseCharacteristic reads it to key the characteristic to
   * the new case.
   */
  private ToDoCase toDoCase;
  

  protected DataElement read(final PageHeader header) throws ApplicationError
  {
    dataElement = new DataElement();
    //this instance is fetching HEADER sections parameter id's.
    String acctId = getInputHeader().get(CmAdjPostCaseService_Gen.STRUCTURE.HEADER.ACCT_ID);
    String adjId =  getInputHeader().get(CmAdjPostCaseService_Gen.STRUCTURE.HEADER.ADJ_ID);

    try {
      // Only the account id is checked here; createCase also requires a non-blank adjustment id
      // and otherwise returns without creating anything.
      if(!StringUtilities.isEmptyOrNull(acctId)) {
        createCase(acctId, adjId);
        logger.info("Returning from Read() after calling createCase()");
      } else {
        logger.info("Returning from Read() without calling createCase()");
      }

    } catch (Exception e) {
      logger.error(e);
      // The exception is logged and then rethrown, so the caller still sees the failure.
      throw e;
    }
    return dataElement;
  }

  private void createCase(final String accountId ,final String adjustmentId){
    logger.info("Entering into createCase()");
    try{
      // If either id is blank, no case is created and no error is raised.
      if(StringUtilities.notEmptyOrBlank(adjustmentId) && StringUtilities.notEmptyOrBlank(accountId)){
        //setting account id and adjustment id.
        Account_Id acc_Id = new Account_Id(accountId);
        Adjustment_Id adjust_Id = new Adjustment_Id(adjustmentId);
        premise_Id = retrievePremise_Id(acc_Id);
        person_Id = retrievePerson(acc_Id);
        CaseType_Id caseTypeId = new CaseType_Id(CASE_TYPE);
        // Must run before createCaseForAccount, because that method puts the caseStatus field on
        // the case.
        caseStatus = getCaseStatus(caseTypeId);               
        toDoCase = createCaseForAccount(acc_Id,person_Id,premise_Id);
        createCaseLog(toDoCase, caseTypeId);
        createCaseCharacteristic(adjust_Id);
        logger.info(new StringBuilder("case id generated - ").append(toDoCase.getId().getIdValue()).toString());
      }
    }catch (Exception ex) {
      ex.printStackTrace();
      // Any failure, checked or not, reaches read as a RuntimeException.
      throw new RuntimeException(ex);
    }
  }

  /**
   * Scans every person on the account, and the last one flagged as main customer wins. If none is
   * flagged, the method returns whatever person_Id already held, which is null on first use.
   */
  public Person_Id retrievePerson(final Account_Id account_Id){
    AccountPersons accPers = account_Id.getEntity().getPersons() ;
    for(AccountPerson accPer : accPers){
      if(accPer.getIsMainCustomer().isTrue()){
        person_Id = accPer.fetchIdPerson().getId();
      }
    }
    return  person_Id;
  }

  /**
   * Reads all service agreements of the account. The last one whose trimmed service type is "E"
   * supplies the premise. With no such agreement, the earlier premise_Id field value is returned.
   */
  private Premise_Id retrievePremise_Id(final Account_Id account_Id) {

    ServiceAgreement sa = null;
    Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
    saQry.bindEntity("acct", account_Id.getEntity());
    List<ServiceAgreement> saList = saQry.list();
    for (ServiceAgreement agreement : saList) {
      if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){
        sa = agreement ;
        premise_Id = sa.getPremiseId();
      }
    }
    return premise_Id;
  }

  private ToDoCase createCaseForAccount(final Account_Id accountId,
                                        final Person_Id personId,
                                        final Premise_Id premise_Id){
    try{
    ToDoCase_DTO caseDto = new ToDoCase_DTO();

    caseDto.setAccountId(accountId);
    caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
    caseDto.setCaseStatusId(caseStatus);
    caseDto.setUserId(getActiveContextUser().getId());
    caseDto.setContactPersonId(personId);
    caseDto.setPersonId(personId);
    caseDto.setPremiseId(premise_Id);

    toDoCase = caseDto.newEntity();
    
    }catch(Exception e){
      e.printStackTrace();
    }
    return toDoCase;

  }

  private void createCaseLog(final ToDoCase toDoCase,final CaseType_Id caseTypeId){

    ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
    Iterator caseLogIterator = toDoCaseLogs.iterator();
    while(caseLogIterator.hasNext()){
      CaseLog log = (CaseLog)caseLogIterator.next();
    }
    // The log entry's status is looked up again from the case type, so it matches the initial
    // status given to the case.
    CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
    // The log sequence is fixed at 1 for the new case's first entry.
    CaseLog_Id caseLogId =  new CaseLog_Id(toDoCase,BigInteger.ONE);
    caseLogDto.setId(caseLogId);
    caseLogDto.setLogDateTime(getSystemDateTime());
    caseLogDto.setUserId(getActiveContextUser().getId());
    caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
    caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);

    caseLogDto.newEntity();

  }

  /**
   * Returns the first status, in iteration order, whose condition is initial, keyed by this case
   * type. Returns null if there is none.
   */
  private CaseStatus_Id getCaseStatus(final CaseType_Id caseTypeId) {
    CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
    Iterator caseStatusIterator = caseStatues.iterator();
    while (caseStatusIterator.hasNext()) {
      CaseStatus caseStatus = (CaseStatus)caseStatusIterator.next();
      if(caseStatus.getStatusCondition().isInitial()) {
        return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
      }

    }
    return null;
  }

  private void createCaseCharacteristic(final Adjustment_Id adjustmentId){

    CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CMADJ_ID");
    // Sequence 40 is used both in the characteristic id and in the add call below, so the two must
    // stay equal.
    CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), new BigInteger("40"));
    characteristic_DTO.setId(caseCharacteristic_Id);
    characteristic_DTO.setAdhocCharacteristicValue(adjustmentId.getIdValue().trim());
    characteristic_DTO.setVersion(BigInteger.ONE.intValue());
    try{
      // A failure here is only logged, so the case stays without the characteristic and createCase
      // still logs the case id.
      toDoCase.getCharacteristics().add(characteristic_DTO,characteristicType_Id, new BigInteger("40"));  
    }catch(Exception e){
      logger.error(e);
    }
  }
}
