/*
 * Creates a to-do case when a severance event fires for a service agreement, then attaches
 * characteristics and an opening log to it. The framework sets the agreement and event before
 * invoke. invoke first calls createToDoCase, which fills the shared fields spId, saId, perid and
 * caseStatusId and creates the case for the account's main customer, the account and the
 * agreement's premise in the case type's initial status. The characteristic loop and createCaseLog
 * then read those fields, so that order must hold. Parameters come from the getters inherited from
 * CmSevEvntToDoCase_Gen.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCharacteristicTypeCaseTypes;
import com.norritec.ccb.domain.admin.caseType.entity.CharacteristicTypeCaseType;
import com.norritec.ccb.domain.admin.severanceEventType.algorithm.event.SeveranceEventTypeEventAlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 *
 *
 *Parameter List:1. Service agreement Id char Type
 *				 2. Severance Process Id char type
 *				 3. Severance Process Case Type
 *
 * 
 * 
 * This Algorithm creates case against Service agreement when fired Severance event.
 * 
 * 
 * * This Algorithm retrieves the Account Id against the Service Agreement under Severance Process
	to retrieve the Person Id that against the Account Id
*	This Algorithm retrieves the Premise Id of the Service Agreement
*	Case will be created against the Premise, Account and Person
*	Algorithm creates the case against the Service agreement by attaching Service agreement
	from which the Severance Event Fired.
*
 *
 *
 *
 */

public class CmSevEvntToDoCase_Impl extends CmSevEvntToDoCase_Gen implements
    SeveranceEventTypeEventAlgorithmSpot {

  private final static Logger logger = LoggerFactory.getLogger(CmSevEvntToDoCase_Impl.class);

  SeveranceEvent sevnt;

  ServiceAgreement sa;

  /**
   * Filled by createToDoCase; read by invoke when writing the severance process characteristic.
   */
  SeveranceProcess_Id spId;

  ServiceAgreement_Id saId;

  /**
   * Initial status id set by createToDoCase and reused for the case log, so the case and its log
   * share one status.
   */
  CaseStatus_Id caseStatusId;

  /**
   * Person chosen by createToDoCase; it keeps its previous value when the account has no persons.
   */
  Person_Id perid;

  @Override
  public void setServiceAgreement(ServiceAgreement serviceAgreement) {

    sa = serviceAgreement;

  }

  @Override
  public void setSeveranceEvent(SeveranceEvent severanceEvent) {

    sevnt = severanceEvent;

  }

  @Override
  public void invoke() {

    logger.info(new StringBuilder().append("Todo case creation for sevarance process")
        .append(sevnt.getId()).append(" Temp disconeection started").toString());
    // Must run first, because it sets the fields the rest of invoke uses.
    ToDoCase newCase = createToDoCase();
    logger.info(new StringBuilder().append("Case Created with case Id:").append(newCase.getId())
        .toString());

    // Each characteristic type configured on the case type is visited, but only the two that match
    // the parameters receive values.
    CaseTypeCharacteristicTypeCaseTypes caseChars =
        getSevProcCaseType().getCharacteristicTypeCaseTypes();
    Iterator chariter = caseChars.iterator();

    // One child DTO is reused for every type; each newEntity call creates a row from its current
    // id and value.
    CaseCharacteristic_DTO newCaseCharDto = newCase.getCharacteristics().newChildDTO();
    while (chariter.hasNext()) {
      CharacteristicTypeCaseType charType = (CharacteristicTypeCaseType) chariter.next();

      CharacteristicType casechar = charType.fetchIdCharacteristicType();
      logger.info(new StringBuilder().append("Case cahracteristic Type:")
          .append(charType.fetchIdCharacteristicType().getId().getIdValue()).toString());
      // Sequence 1 is used for every characteristic, so distinct rows rely on distinct
      // characteristic types.
      CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(casechar, newCase, BigInteger.ONE);
      newCaseCharDto.setId((EntityId) caseCharId);

      // Types that match neither parameter get an id set on the DTO but no entity created.
      if (charType.fetchIdCharacteristicType().equals(getSaIdCharType())) {
        newCaseCharDto.setCharacteristicValueForeignKey1(saId.getIdValue());
        newCaseCharDto.newEntity();
      }
      if (charType.fetchIdCharacteristicType().equals(getSevProcIdCharType())) {
        newCaseCharDto.setCharacteristicValueForeignKey1(spId.getIdValue());
        newCaseCharDto.newEntity();
      }
      logger.info(new StringBuilder().append("new Case Characteristic Id for ").append(newCase)
          .append("is:").append(newCaseCharDto.getId()).toString());
    }

    // Logs the case with the status chosen in createToDoCase.
    createCaseLog(newCase, caseStatusId);
    logger.info(new StringBuilder().append("Case Created with case Id:").append(newCase.getId())
        .toString());

  }

  /**
   * Adds one log entry with sequence 1, the system time, the active user, the given status, a
   * fixed description and type CREATED, and returns its id.
   */
  @Override
  public CaseLog_Id createCaseLog(ToDoCase newcase, CaseStatus_Id caseStatusId) {

    CaseLog_DTO newCaseLogDto = newcase.getLogs().newChildDTO();
    CaseLog_Id caseLogId = new CaseLog_Id(newcase, BigInteger.ONE);
    newCaseLogDto.setId((EntityId) caseLogId);

    newCaseLogDto.setLogDateTime(getSystemDateTime());
    newCaseLogDto.setUserId(getActiveContextUser().getId());
    newCaseLogDto.setCaseStatusId(caseStatusId);
    newCaseLogDto.setLongDescription("Case for Temp DisConnection ");
    newCaseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);

    newCaseLogDto.newEntity();

    return newCaseLogDto.getId();
  }

  public ToDoCase createToDoCase() {

    spId = sevnt.getId().getSeveranceProcess().getId();
    saId = sa.getId();
    Premise_Id PremId = sa.getPremiseId();
    Account_Id acid = saId.getEntity().getAccount().getId();
    // Scans the account's persons: perid takes each one in turn, and the loop stops at the first
    // whose main customer flag is Bool.TRUE. If none is flagged, perid ends as the last person the
    // set yields.
    Set personsSet = acid.getEntity().getPersons().asSet();
    Iterator personIter = personsSet.iterator();
    while (personIter.hasNext()) {
      AccountPerson acper = (AccountPerson) personIter.next();

      Bool flag = acper.getIsMainCustomer();

      perid = acper.getId().getPersonId();

      if (flag == Bool.TRUE) {
        perid = acper.getId().getPersonId();
        logger.info(acid + "main customer Id:" + perid);
        break;
      }

    }

    logger.info(new StringBuilder().append("Severance Process Id:").append(spId.getIdValue())
        .toString());

    logger.info(new StringBuilder().append("Service Agreement Id:").append(saId.getIdValue())
        .toString());
    logger.info(new StringBuilder().append("Severance Process Id:").append(spId.getIdValue())
        .toString());

    ToDoCase_DTO casedto = new ToDoCase_DTO();

    casedto.setPersonId(perid);
    casedto.setAccountId(acid);
    logger.info(new StringBuilder().append("Case Type:")
        .append(getSevProcCaseType().getId().getIdValue()).toString());

    // A case type without an initial status is reported through addError with the case type id.
    CaseStatus initialCaseStatus = getInitialCaseStatus(getSevProcCaseType());
    if (initialCaseStatus == null) {
      addError(MessageRepository.invalidCaseInitialStatus(getSevProcCaseType().getId()
          .getIdValue()));
    }
    // The status id pairs the case type with the initial status's code and is kept for the case
    // log.
    caseStatusId =
        new CaseStatus_Id(getSevProcCaseType(), initialCaseStatus.getId().getStatus());

    casedto.setCaseStatusId(caseStatusId);

    // New cases are OPEN and owned by the active user.
    casedto.setCaseCondition(CaseConditionLookup.constants.OPEN);

    casedto.setPremiseId(PremId);

    logger.info(new StringBuilder().append("case status:")
        .append(CaseConditionLookup.constants.OPEN).toString());
    logger.info(new StringBuilder().append("case Condition status :")
        .append(caseStatusId.getStatus()).toString());

    logger.info(new StringBuilder().append("Active User")
        .append(getActiveContextUser().getId().getIdValue()).toString());
    casedto.setUserId(getActiveContextUser().getId());

    // newEntity creates the case and returns the entity that invoke attaches characteristics to.
    ToDoCase newCase = casedto.newEntity();

    return newCase;
  }

  /**
   * Returns the first status, in the collection's iteration order, whose condition is initial, or
   * null when there is none; with two initial statuses the earlier one wins.
   */
  private CaseStatus getInitialCaseStatus(CaseType inputCaseType) {
    CaseTypeCaseStatues caseStatues = inputCaseType.getCaseStatues();
    Iterator caseStatusIterator = caseStatues.iterator();
    while (caseStatusIterator.hasNext()) {
      CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();
      if (caseStatus.getStatusCondition().isInitial()) {
        return caseStatus;
      }
    }
    return null;

  }

}
