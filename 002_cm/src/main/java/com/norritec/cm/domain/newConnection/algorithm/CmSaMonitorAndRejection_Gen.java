/*
 * Reads and checks the ten soft parameters of the SA monitor algorithm by position. Four positions
 * hold characteristic type codes; each code is turned into an entity and checked for existence.
 * The other six are plain strings that are reported as required when absent.
 * validateParameterTypes calls every getter so all positions are checked in one pass, and the
 * subclass calls the same getters when it runs.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*
 * Description: CM SA Monitor and Rejection
 */
@SuppressWarnings("all")
public abstract class CmSaMonitorAndRejection_Gen 
  extends AbstractAlgorithmComponent
  implements CmSaMonitorAndRejection {

  public CmSaMonitorAndRejection_Gen() {

  }

  @Override
  protected final void validateParameterTypes() {
    this.getRejectReasonChar();
    this.getBillChar();
    this.getOffCycleBillIdChar();
    this.getMessageNo();
    this.getAmountToCheck();
    this.getCaseStatusCdDateCheck();
    this.getCaseStCdOnPayDone();
    this.getCaseStatusCdOnReject();
    this.getNoOfDaysExten();
    this.getSaTypes();
  }

  public final CharacteristicType getRejectReasonChar() {
    // Position 0 holds a characteristic type code: it is wrapped in an id, resolved to its entity,
    // and the lookup result is validated against the parameter name and position.
    String fieldValue = this.getSoftParameter(0);
    CharacteristicType_Id fieldId = new CharacteristicType_Id(fieldValue);
    CharacteristicType field = ((CharacteristicType)fieldId.getEntity());
    this.validateSoftEntityExists("rejectReasonChar", 0, (EntityId)fieldId, field);
    return field;
  }

  public final CharacteristicType getBillChar() {
    String fieldValue = this.getSoftParameter(1);
    CharacteristicType_Id fieldId = new CharacteristicType_Id(fieldValue);
    CharacteristicType field = ((CharacteristicType)fieldId.getEntity());
    this.validateSoftEntityExists("billChar", 1, (EntityId)fieldId, field);
    return field;
  }

  public final CharacteristicType getOffCycleBillIdChar() {
    String fieldValue = this.getSoftParameter(2);
    CharacteristicType_Id fieldId = new CharacteristicType_Id(fieldValue);
    CharacteristicType field = ((CharacteristicType)fieldId.getEntity());
    this.validateSoftEntityExists("offCycleBillIdChar", 2, (EntityId)fieldId, field);
    return field;
  }

  public final String getMessageNo() {
    // A missing string parameter is reported by name and position, and the null value is still
    // returned to the caller.
    String field = this.getSoftParameter(3);
    if (field == null) {
      this.reportRequiredParameter("messageNo", 3);
    }
    return field;
  }

  public final String getAmountToCheck() {
    String field = this.getSoftParameter(4);
    if (field == null) {
      this.reportRequiredParameter("amountToCheck", 4);
    }
    return field;
  }

  public final String getCaseStatusCdDateCheck() {
    String field = this.getSoftParameter(5);
    if (field == null) {
      this.reportRequiredParameter("caseStatusCdDateCheck", 5);
    }
    return field;
  }

  public final String getCaseStCdOnPayDone() {
    String field = this.getSoftParameter(6);
    if (field == null) {
      this.reportRequiredParameter("caseStCdOnPayDone", 6);
    }
    return field;
  }

  public final String getCaseStatusCdOnReject() {
    String field = this.getSoftParameter(7);
    if (field == null) {
      this.reportRequiredParameter("caseStatusCdOnReject", 7);
    }
    return field;
  }

  /**
   * Unlike the other day-related values, position 8 names a characteristic type, and the subclass
   * reads the day count from that characteristic on the case.
   */
  public final CharacteristicType getNoOfDaysExten() {
    String fieldValue = this.getSoftParameter(8);
    CharacteristicType_Id fieldId = new CharacteristicType_Id(fieldValue);
    CharacteristicType field = ((CharacteristicType)fieldId.getEntity());
    this.validateSoftEntityExists("noOfDaysExten", 8, (EntityId)fieldId, field);
    return field;
  }

  /**
   * Returned unsplit; the subclass splits it on commas into service agreement types.
   */
  public final String getSaTypes() {
    String field = this.getSoftParameter(9);
    if (field == null) {
      this.reportRequiredParameter("saTypes", 9);
    }
    return field;
  }

}
