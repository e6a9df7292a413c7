/*
 * Copies the case's BPCEIL characteristic onto the account's one active service agreement of
 * service type E, then requests a move to the FINAL status. invoke needs setCase first. It finds
 * the SA by query, looks for an existing BPCEIL row on the SA and a BPCEIL value on the case, and
 * returns with no change when both are absent. An existing row gets the case value and has its
 * effective date reset to the SA start date by SQL. Otherwise a new row dated at the SA start is
 * inserted. Either path writes a case log and sets the state that the getters expose.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmAddSaChar_Impl extends CmAddSaChar_Gen implements AutoTransitionAlgorithmSpot {

  ToDoCase toDoCase;
  
  private static final Logger logger = LoggerFactory.getLogger(CmAddSaChar_Impl.class);

  /**
   * Stays null, and shouldAutoTransition stays FALSE, unless invoke reaches setNextStatus. An
   * early return therefore requests no transition.
   */
  CaseStatus nextCaseStatus = null;

  Bool shouldAutoTransition = Bool.FALSE;
  
  @Override
  public CaseStatus getNextCaseStatus() {
    return this.nextCaseStatus;
  }

  @Override
  public String getNextTransCondition() {
    // No condition code is given; the target is carried by nextCaseStatus alone.
    return null;
  }

  @Override
  public Bool getShouldAutoTransition() {
    return this.shouldAutoTransition;
  }

  @Override
  public void setCase(ToDoCase paramToDoCase) {
    this.toDoCase = paramToDoCase;
  }

  @Override
  public void invoke() {
    
    final Account_Id acctId = toDoCase.getAccountId();
    ServiceAgreement sa = getActiveServiceAgreement(acctId);
    logger.info("Service Agreement for BPCEIL updation/addition:  " + sa.getId().getIdValue());
    CharacteristicType_Id bpCeilCharTypeId = new CharacteristicType_Id("BPCEIL");
    ServiceAgreementCharacteristic bpceilChar = getBpceilSaChar(sa, bpCeilCharTypeId);
    // Null when the case has no BPCEIL characteristic; used for log text and to skip a null insert.
    String newChar = getCharactersticValue(bpCeilCharTypeId);
    logger.info(" Value of BPCEIL Characterstic is : " + newChar);
    // With neither an SA row nor a case value there is nothing to write, so no log is added and no
    // status is set.
    if (isNull(bpceilChar) && isNull(newChar)) {
      return;
    }

    // An existing row takes this path even when the case has no value; then only its effective
    // date is reset, and the log text ends with null.
    if (!isNull(bpceilChar)) {
      updateCharValue(bpceilChar, bpCeilCharTypeId, sa);
      logger.info(" Service Agreement Characterstic (BPCEIL) Updated : " + bpceilChar.getId().toString());
      String updationLogString = "By Pass Ceiling Limit Updated to : " + newChar;
      createCaseLogEntry(updationLogString);

    } else {
      // Reached only when the case has a value, because the case with both absent has already
      // returned.
      insertCharValue(sa, bpCeilCharTypeId.getEntity());
      String insertionLogString = "By Pass Ceiling Limit Characterstic Added with value " + newChar;
      logger.info("  Service Agreement Characterstic of for By Pass Ceiling Limit (BPCEIL) added ");
      createCaseLogEntry(insertionLogString);
    }
    // Runs only after a write and a log entry, so the transition always follows a change to the
    // SA.
    setNextStatus();

  }
  

  /**
   * Joins each SA to its SA type on division and type code. It keeps rows for this account in the
   * account's division that are ACTIVE and of service type E, and returns the first row in end
   * date order.
   */
  private ServiceAgreement getActiveServiceAgreement(Account_Id acctId) {
    logger.debug("Fetching the Active SA of service type 'E' for account : " + acctId.getIdValue().toString());
    StringBuilder fetchServiceAgreement = new StringBuilder();
    fetchServiceAgreement.append(" \tfrom ServiceAgreement sa , ServiceAgreementType sat");
    fetchServiceAgreement.append(" \twhere sa.account= :account ");
    fetchServiceAgreement.append(" and sa.serviceAgreementType.id.division=:division  ");
    fetchServiceAgreement.append(" and sat.id.saType=sa.serviceAgreementType.id.saType ");
    fetchServiceAgreement.append(" and sat.id.division=sa.serviceAgreementType.id.division ");
    fetchServiceAgreement.append(" \tand sa.status = :saStatus  ");
    fetchServiceAgreement.append(" and sat.serviceType=:serviceType "); 
    Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement.toString());
    fetchSaForAccount.bindEntity("account", (SimpleKeyedBusinessEntity) acctId.getEntity());
    fetchSaForAccount.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
    fetchSaForAccount.bindId("division", (StringId) (acctId.getEntity()).getDivisionId());
    fetchSaForAccount.bindEntity("serviceType", (SimpleKeyedBusinessEntity) new ServiceType_Id("E").getEntity());
    fetchSaForAccount.addResult("serviceAgreementId", "sa.id");
    fetchSaForAccount.addResult("endDate", "sa.endDate");
    // Ordering only matters when several rows match, because firstRow then picks the one at the
    // head of this end-date order.
    fetchSaForAccount.orderBy("endDate", -1);
    logger.debug(" Numner Of Active Service Agreement for account id : " + acctId + " is : " + fetchSaForAccount.listSize()); 
    // Any count other than one, for example zero or two active E agreements, adds the
    // notValidNoOfSa message for the account.
    if (fetchSaForAccount.listSize() != 1) {
      logger.error("Unique Active and Energy type Service Agreement does not exists for account : "
          + acctId.getIdValue().trim());
      addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
    }
    QueryResultRow activeServiceAgreement = fetchSaForAccount.firstRow();
    ServiceAgreement_Id saId = (ServiceAgreement_Id) activeServiceAgreement.get("serviceAgreementId");
    return saId.getEntity();
  }

  // Returns the first SA characteristic of the given type, or null if none exists
  private ServiceAgreementCharacteristic getBpceilSaChar(ServiceAgreement sa, CharacteristicType_Id charTypeId) {
    ServiceAgreementCharacteristics sch = sa.getCharacteristics();
    Iterator<ServiceAgreementCharacteristic> saCharIterator = sch.iterator();
    ServiceAgreementCharacteristic serviceAgreementCharacteristic = null;
    ServiceAgreementCharacteristic bpceilChar = null;
    while (saCharIterator.hasNext()) {
      serviceAgreementCharacteristic = saCharIterator.next();
      // Both codes are trimmed before comparison, so a padded stored code such as "BPCEIL  " still
      // matches.
      if (serviceAgreementCharacteristic.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
          .equals(charTypeId.getIdValue().toString().trim())) {
        bpceilChar = serviceAgreementCharacteristic;
        break;
      }

    }

    return bpceilChar;

  }

  // Updates the value from the case, then forces the effective date to the SA start date
  private void updateCharValue(ServiceAgreementCharacteristic bpceilChar, CharacteristicType_Id charTypeId,ServiceAgreement sa) {
    // The value is read from the case again here rather than passed in from invoke.
    String newCharValue = getCharactersticValue(charTypeId);
    Date effectiveDate = getSaStartDate(sa);
    // A null case value leaves the stored value untouched, but the date update below still runs.
    if (!isNull(newCharValue)) {
      ServiceAgreementCharacteristic_DTO serviceAgreementDTO = bpceilChar.getDTO();
      serviceAgreementDTO.setCharacteristicValue(newCharValue);
      bpceilChar.setDTO(serviceAgreementDTO);
    }
    // Native SQL sets EFFDT on every row for this SA and characteristic type, not just the row
    // whose value changed.
    StringBuilder updateEffectiveDate = new StringBuilder();
    updateEffectiveDate.append("update CI_SA_CHAR set EFFDT = :effectiveDate");
    updateEffectiveDate.append(" where SA_ID = :saId");
    updateEffectiveDate.append(" and CHAR_TYPE_CD = :charTypeCode");
    
    PreparedStatement updateEffectiveDateQuery = createPreparedStatement(updateEffectiveDate.toString());
    updateEffectiveDateQuery.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
    updateEffectiveDateQuery.bindEntity("charTypeCode", (SimpleKeyedBusinessEntity) charTypeId.getEntity());
    updateEffectiveDateQuery.bindDate("effectiveDate", effectiveDate);
 
    // The message is logged only when exactly one row was changed; other counts are silent.
    if (updateEffectiveDateQuery.executeUpdate() == 1) {
      logger.info("Effective Date updated forcefully to : " + effectiveDate.toString());
    }
    
  }

  /**
   * Scans all case characteristics without stopping, so the last match wins. For example, the rows
   * "100" and " 200 " yield "200". Returns null when the type is absent, and the result is
   * trimmed.
   */
  private String getCharactersticValue(CharacteristicType_Id charType) {
    String charValue = null;
    CaseCharacteristic caseCharacterstic;
    Iterator<CaseCharacteristic> charIterator = toDoCase.getCharacteristics().iterator();
    while (charIterator.hasNext()) {
      caseCharacterstic = charIterator.next();
      if (caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
          .equals(charType.getIdValue().toString().trim())) {
        charValue = caseCharacterstic.getCharacteristicValue().toString().trim();
      }

    }

    return charValue;
  }

  private void insertCharValue(ServiceAgreement sa, CharacteristicType characteristicType) {
    Date effectiveDate = getSaStartDate(sa);
    // The key is SA, type and SA start date, which matches the date that updateCharValue forces on
    // existing rows.
    ServiceAgreementCharacteristic_Id saCharId =
        new ServiceAgreementCharacteristic_Id(sa, characteristicType, effectiveDate);
    String charValue = getCharactersticValue(characteristicType.getId());
    ServiceAgreementCharacteristic_DTO newServiceAgreementChar = new ServiceAgreementCharacteristic_DTO();
    newServiceAgreementChar.setId(saCharId);
    newServiceAgreementChar.setCharacteristicValue(charValue);

    // The DTO becomes a new entity, and saveChanges then makes the insert visible to later reads
    // in this call.
    newServiceAgreementChar.newEntity();
    saveChanges();

  }
  
  private Date getSaStartDate(ServiceAgreement sa) {

    return sa.getStartDate();
  }
  
  /**
   * Builds the target from the case's own case type and the status code FINAL, then enables auto
   * transition.
   */
  private void setNextStatus() {
    logger.debug("set next status");

    String nextStatus = "FINAL";
    this.nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
    this.shouldAutoTransition = Bool.TRUE;

  }

  // Adds a log entry after the last existing case log
  private void createCaseLogEntry(String longDescription) {
    // Walks to the final log in iteration order, which must exist: with no logs, caseStatus stays
    // null and reading its id fails.
    ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
    Iterator caseLogIterator = toDoCaseLogs.iterator();
    CaseLog caseStatus = null;
    while (caseLogIterator.hasNext()) {
      caseStatus = (CaseLog) caseLogIterator.next();
    }
    CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
    // The sequence is the last log's sequence plus one, so a last sequence of 3 gives 4. This
    // relies on the logs iterating in sequence order.
    CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, caseStatus.getId().getSequence().add(BigInteger.ONE));
    caseLogDto.setId(caseLogId);
    caseLogDto.setLogDateTime(getSystemDateTime());
    caseLogDto.setUserId(getActiveContextUser().getId());
    // The entry records the current status, the one the case holds before any transition to FINAL.
    caseLogDto.setCaseStatusId(toDoCase.getCaseStatus().getId());
    caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
    caseLogDto.setLongDescription(longDescription);
    caseLogDto.newEntity();
    saveChanges();

  }

}
