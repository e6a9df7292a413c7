package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

/**
 * On the account's service point, this sets the configured characteristic to the configured value
 * and a second characteristic to the case's effective date value.
 */
public class CmCACCR_TDCOAddServicePointCharacteristics_Impl extends CmCACCR_TDCOAddServicePointCharacteristics_Gen implements EnterStatusAlgorithmSpot {

  ToDoCase                      toDoCase;

  ToDoCase_Id                   toDoCase_Id;

  Account_Id                    account_Id;

  ServicePoint                  servicePoint;

  ServicePoint_Id               servicePoint_Id;

  CaseCharacteristic            caseCharCRTDCOEffDate;

  String                        caseCharValueCRTDCOEffDate = null;

  /**
   * Get the next case status
   *
   * @return the id value of the status
   */
  public String getNextCaseStatus() {
    return null;
  }

  /**
   * Get the next transition condition. This method
   * is only invoked in some cases. See spot help
   * for this algorithm spot.
   *
   * @return the id of the condition
   */
  public String getNextTransCondition() {
    return null;
  }

  /**
   * Get the setting which indicates if auto transition is desired.
   *
   * @return Whether the status should be auto transitioned or not
   */
  public Bool getShouldAutoTransition() {
    return null;
  }

  /**
   * Set the to do case.
   *
   * @param newCase This is the to do case.
   */
  public void setCase(ToDoCase newCase) {
    toDoCase = newCase;
  }

  /**
   * Set the original case status. This method is
   * only invoked when this algorithm spot is plugged
   * into the Exit Status algorithm spot.
   *
   * @param originalStatus This is the status that the case
   * originally was at the beginning of transitioning.
   */
  public void setCaseOriginalStatus(CaseStatus originalStatus) {

  }

  /**
   * Sets the configured characteristic on the account's service point and
   * copies the case's effective date characteristic value onto it.
   */
  public void invoke() {

    toDoCase_Id = toDoCase.getId();

    account_Id = toDoCase.getAccountId();

    CmCACRetrieveServicePoint_Impl retrieveServicePoint_Id = new CmCACRetrieveServicePoint_Impl();
    // The service point is found from the account, so the case must carry an account.
    servicePoint_Id = retrieveServicePoint_Id.getServicePointId(account_Id);
    servicePoint = servicePoint_Id.getEntity();

    if (notNull(getCharTypeCRTDCO())) {

      // The system date is the start date of any newly added characteristic.
      Date effectiveDate = this.getSystemDateTime().getDate();{

        CharacteristicType_Id spCharId = new CharacteristicType_Id(getCharTypeCRTDCO().getId().getIdValue());

        CharacteristicType spCharType = spCharId.getEntity();

        // If an effective characteristic of this type exists, its value is overwritten in place;
        // otherwise a new one is added starting from the system date.
        ServicePointCharacteristic spChar = servicePoint.getEffectiveCharacteristic(spCharType);

        if (isNull(spChar)) {

          ServicePointCharacteristic_DTO spCharDTO = servicePoint.getCharacteristics().newChildDTO();

          // The field that is written depends on the type's kind (predefined, foreign key or ad
          // hoc); the same trimmed parameter text goes into whichever field applies.
          if (spCharType.getCharacteristicType().isPredefinedValue()) {
            spCharDTO.setCharacteristicValue(getCharValueCRTDCO().toString().trim());
          } else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
            spCharDTO.setCharacteristicValueForeignKey1(getCharValueCRTDCO().toString().trim());
          } else {
            spCharDTO.setAdhocCharacteristicValue(getCharValueCRTDCO().toString().trim());
          }
          servicePoint.getCharacteristics().add(spCharDTO, spCharId, effectiveDate);

        } else {
          ServicePointCharacteristic_DTO spCharDTO = spChar.getDTO();
          if (spCharType.getCharacteristicType().isPredefinedValue()) {
            spCharDTO.setCharacteristicValue(getCharValueCRTDCO().toString().trim());
          } else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
            spCharDTO.setCharacteristicValueForeignKey1(getCharValueCRTDCO().toString().trim());
          } else {
            spCharDTO.setAdhocCharacteristicValue(getCharValueCRTDCO().toString().trim());
          }
          spChar.setDTO(spCharDTO);

        }

      }

    }

    CharacteristicType_Id effecDateCRTDCOChar = new CharacteristicType_Id(getCharTypeCRTDCOEffDate().getId().getIdValue().toString().trim());

    // Only the first case characteristic of the effective-date type is used.
    ListFilter effecDateCRTDCOCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :effecdate");
    effecDateCRTDCOCharValue.bindEntity("effecdate", (SimpleKeyedBusinessEntity) effecDateCRTDCOChar.getEntity());

    caseCharCRTDCOEffDate = (CaseCharacteristic) effecDateCRTDCOCharValue.firstRow();

    // The value is taken only when that type is ad hoc and the case has such a value. Otherwise
    // the field keeps its earlier value, which is null on first use.
    if (effecDateCRTDCOChar.getEntity().getCharacteristicType().isAdhocValue()
        && notNull(caseCharCRTDCOEffDate) && notNull(caseCharCRTDCOEffDate.getAdhocCharacteristicValue())) {
      caseCharValueCRTDCOEffDate = caseCharCRTDCOEffDate.getAdhocCharacteristicValue().trim();
    }

    // Requires both the second type and the main type, and an effective date from the case. The
    // case's effective date text goes into the field that matches the second type's kind.
    if (notNull(getCharTypeCRTDCOSD()) && notNull(getCharTypeCRTDCO()) && notNull(caseCharValueCRTDCOEffDate)) {

      Date effectiveDate = this.getSystemDateTime().getDate();{

        CharacteristicType_Id spCharId = new CharacteristicType_Id(getCharTypeCRTDCOSD().getId().getIdValue());

        CharacteristicType spCharType = spCharId.getEntity();

        ServicePointCharacteristic spChar = servicePoint.getEffectiveCharacteristic(spCharType);

        if (isNull(spChar)) {

          ServicePointCharacteristic_DTO spCharDTO = servicePoint.getCharacteristics().newChildDTO();

          if (spCharType.getCharacteristicType().isPredefinedValue()) {
            spCharDTO.setCharacteristicValue(caseCharValueCRTDCOEffDate);
          } else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
            spCharDTO.setCharacteristicValueForeignKey1(caseCharValueCRTDCOEffDate);
          } else {
            spCharDTO.setAdhocCharacteristicValue(caseCharValueCRTDCOEffDate);
          }
          servicePoint.getCharacteristics().add(spCharDTO, spCharId, effectiveDate);

        } else {
          ServicePointCharacteristic_DTO spCharDTO = spChar.getDTO();
          if (spCharType.getCharacteristicType().isPredefinedValue()) {
            spCharDTO.setCharacteristicValue(caseCharValueCRTDCOEffDate);
          } else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
            spCharDTO.setCharacteristicValueForeignKey1(caseCharValueCRTDCOEffDate);
          } else {
            spCharDTO.setAdhocCharacteristicValue(caseCharValueCRTDCOEffDate);
          }
          spChar.setDTO(spCharDTO);

        }

      }

    }
  }
}
