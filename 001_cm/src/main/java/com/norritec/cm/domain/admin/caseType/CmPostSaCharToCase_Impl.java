/*
 * Writes characteristics on a case from one service agreement of the case's account. invoke stores
 * the chosen SA in utilitySA, copies some of its characteristics through setPurphaseOfSupply, then
 * calls getSanctionLoad. getSanctionLoad also sets loadUnit, so OLDLOAD must be written before
 * loadUnit is checked. The two setters build the same case characteristic key and differ only in
 * storing a characteristic value or an ad hoc value. The status, transition and auto-transition
 * getters all return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Copies characteristics and the sanction load of the account's active electric SA to the case.
 * 
 */

public class CmPostSaCharToCase_Impl extends CmPostSaCharToCase_Gen implements
    EnterStatusAlgorithmSpot {

  Logger logger = LoggerFactory.getLogger(CmPostSaCharToCase_Impl.class);

  /**
   * Set by setCase. invoke and both setters read its account, status or id, so setCase must run
   * first.
   */
  ToDoCase tdCase;

  ServiceAgreement serviceAgreement;

  /**
   * Stays null until invoke finds a qualifying SA. While it is null, getSanctionLoad is not called
   * and neither OLDLOAD nor OLDLDUNT is written.
   */
  ServiceAgreement utilitySA;

  /**
   * Assigned only in getSanctionLoad, to KW, KVA or BHP, when a positive quantity of that type
   * exists; otherwise OLDLDUNT is skipped.
   */
  String loadUnit = null;

  public String getNextCaseStatus() {
    return null;
  }

  public String getNextTransCondition() {
    return null;
  }

  public Bool getShouldAutoTransition() {
    return null;
  }

  public void setCase(
      ToDoCase toDoCase) {
    tdCase = toDoCase;

  }

  public void setCaseOriginalStatus(
      CaseStatus originalStatus) {

  }

  /**
   * Copies characteristics from the account's active or reactivated SA with service type "E". If
   * several qualify, only the first in list order is copied, and utilitySA is that one.
   */
  public void invoke() {
    // Loads every SA of the case's account; the list order decides which qualifying SA is used.
    Query<ServiceAgreement> saQry = createQuery(
        "from ServiceAgreement sa where sa.account=:acct");

    saQry.bindEntity(
        "acct",
        (SimpleKeyedBusinessEntity) tdCase.getAccountId().getEntity());

    List<ServiceAgreement> saList = saQry.list();
    for(ServiceAgreement agreement : saList) {
      // The service type must equal "E" after trimming, with case counting, and the SA status must
      // be active or reactivated.
      if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals(
          "E") && (agreement.getStatus().isActive() || agreement.getStatus().isReactivated())) {// Check
                                                                                                // only
                                                                                                // for
                                                                                                // Active
                                                                                                // or
                                                                                                // Reactivated
        utilitySA = agreement;

        // A PUROFSUP characteristic is written as EXSTCAT, and also as PUROFSUP when the case type
        // is LOAD-ENHNCMT. A CMSTCD characteristic is written as EXSTCODE, and other types are
        // ignored.
        for(ServiceAgreementCharacteristic saChar : utilitySA.getCharacteristics()) {
          if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(
              "PUROFSUP")) {
            setPurphaseOfSupply(
                "EXSTCAT",
                saChar.getCharacteristicValue().trim());
            if(tdCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase(
                "LOAD-ENHNCMT")) {
              setPurphaseOfSupply(
                  "PUROFSUP",
                  saChar.getCharacteristicValue().trim());
            }
          }

          if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(
              "CMSTCD")) {

            setPurphaseOfSupply(
                "EXSTCODE",
                saChar.getCharacteristicValue().trim());

          }
        }
        // Stops after the first qualifying SA, even when that SA carries none of the copied
        // characteristics.
        break;
      }
    }
    if(notNull(
        utilitySA)) {
      // Writes the load as text. For example, a SANCKW quantity of 15 gives "15", and an SA whose
      // quantities are all zero gives "0".
      setCaseCharvalue(
          "OLDLOAD",
          getSanctionLoad().toString());
    }
    // Must follow the OLDLOAD write, because loadUnit is only assigned inside getSanctionLoad.
    if(notNull(
        loadUnit)) {
      setCaseCharvalue(
          "OLDLDUNT",
          loadUnit.trim());
    }
  }

  /**
   * Example: SANCKW 10 followed by SANCKVA 12 returns 12 with loadUnit KVA. A single SANCKW of 0
   * returns 0 and leaves loadUnit untouched. When the SA has no contract quantities at all, the
   * method adds the sanction-load-required error.
   */
  private BigDecimal getSanctionLoad() {

    // Starts at zero so that a scan that finds no positive quantity still returns a value.
    BigDecimal sanctionLoad = new BigDecimal(
        0);
    // Fetch the sanction load of the utility SA
    Query saQuery = createQuery(
        "from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
    saQuery.bindEntity(
        "saID",
        (SimpleKeyedBusinessEntity) utilitySA);
    Iterator saIterator = saQuery.list().iterator();
    // An empty quantity list means no sanction load is recorded and leads to the error. Any rows,
    // even if all are zero, skip the error.
    if(saQuery.list().size() > 0) {

      while (saIterator.hasNext()) {
        ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator
          .next();

        /*
         * A positive SANCKW, SANCKVA or SANCBHP quantity gives the load, with the unit KW, KVA or
         * BHP; the last one found is kept.
         */
        if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase(
            "SANCKW")) {
          // Zero and negative quantities are ignored, so they neither replace an earlier load nor
          // set a unit.
          if(serAgreeContQty.getContractQuantity().compareTo(
              BigDecimal.ZERO) > 0) {
            sanctionLoad = serAgreeContQty.getContractQuantity();
            loadUnit = "KW";
          }

          // If Contractual quantity is SANCKVA
        } else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase(
            "SANCKVA")) {
          if(serAgreeContQty.getContractQuantity().compareTo(
              BigDecimal.ZERO) > 0) {
            sanctionLoad = serAgreeContQty.getContractQuantity();
            loadUnit = "KVA";
          }

          // If Contractual quantity is SANCBHP
        } else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase(
            "SANCBHP".trim())) {
          if(serAgreeContQty.getContractQuantity().compareTo(
              BigDecimal.ZERO) > 0) {
            sanctionLoad = serAgreeContQty.getContractQuantity();
            loadUnit = "BHP";
          }
        }
      }

    } else {
      addError(MessageRepository.sanctionLoadRequired());
    }

    return sanctionLoad;
  }

  /**
   * Creates a case characteristic of the given type, with zero as the third key part, holding
   * value as ad hoc text; it is used for OLDLOAD and OLDLDUNT.
   */
  void setCaseCharvalue(
      String charType,
      String value) {

    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
        charType);
    CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
        characteristicType_Id,
        tdCase.getId(),
        BigInteger.ZERO);
    CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
    caseCharDto.setId(
        (EntityId) caseCharId);
    caseCharDto.setAdhocCharacteristicValue(
        value);
    caseCharDto.newEntity();

  }

  /**
   * Uses the same key as setCaseCharvalue but stores value as the characteristic value instead of
   * ad hoc text; it is used for values copied from SA characteristics.
   */
  void setPurphaseOfSupply(
      String charType,
      String value) {

    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
        charType);
    CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
        characteristicType_Id,
        tdCase.getId(),
        BigInteger.ZERO);
    CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
    caseCharDto.setId(
        (EntityId) caseCharId);
    caseCharDto.setCharacteristicValue(
        value);
    caseCharDto.newEntity();

  }

}
