/*
 * Gives an enter-status algorithm typed access to its six positional soft parameters, slots 0 to
 * 5. Each getter reads its slot and reports the named parameter as required when the slot is null.
 * For entity-typed slots, the getter also builds an id, loads the entity and passes both to
 * validateSoftEntityExists before returning it. validateParameterTypes calls every getter in slot
 * order, so one pass checks the whole configuration. The class is abstract and implements none of
 * the CmRcCaseCreateFaRev methods itself.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;

public abstract class CmRcCaseCreateFaRev_Gen extends AbstractAlgorithmComponent implements CmRcCaseCreateFaRev
{
  /**
   * Slot 0 resolves to a field activity type, and a value with no matching entity is reported
   * under the name FA_TYPE_CD.
   */
  public final FieldActivityType getFA_TYPE_CD()
  {
    String idValue = getSoftParameter(0);
    if (idValue == null) {
      reportRequiredParameter("FA_TYPE_CD", 0);
    }
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType FA_TYPE_CD = (FieldActivityType)id.getEntity();
    validateSoftEntityExists("FA_TYPE_CD", 0, (EntityId) id, FA_TYPE_CD);
    return FA_TYPE_CD;
  }
  /**
   * Slot 1 is returned as raw text: it is neither resolved to an entity nor checked for existence,
   * so a wrong code surfaces only where the value is used.
   */
  public final String getCaseNextStatus() {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("CaseNextStatus", 1);
    }
    return result;
  }
  /**
   * Slot 2 resolves to a characteristic type, for example the one whose characteristic holds a
   * field activity id.
   */
  public final CharacteristicType getFaIdCharType() {

    String idValue = getSoftParameter(2);
    if (idValue == null) {
      reportRequiredParameter("FaIdCharType", 2);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType FaIdCharType = (CharacteristicType)id.getEntity();

    validateSoftEntityExists("FaIdCharType", 2, (EntityId) id, FaIdCharType);
    return FaIdCharType;
  }
  /**
   * Slots 3, 4 and 5 follow the same read, report, resolve and validate steps as slot 0, each with
   * its own entity type and parameter name.
   */
  public final FieldActivityType getUnMeteredFaType()
  {
    String idValue = getSoftParameter(3);

    if (idValue == null) {
      reportRequiredParameter("UnMeteredFaType", 3);
    }
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType UnMeteredFaType = (FieldActivityType)id.getEntity();

    validateSoftEntityExists("UnMeteredFaType", 3, (EntityId) id, UnMeteredFaType);
    return UnMeteredFaType;
  }
  public final ServicePointType getUnMeteredSPType1()
  {
    String idValue = getSoftParameter(4);
    if (idValue == null) {
      reportRequiredParameter("UnMeteredSPType1", 4);
    }
    ServicePointType_Id id = new ServicePointType_Id(idValue);
    ServicePointType UnMeteredSPType1 = (ServicePointType)id.getEntity();

    validateSoftEntityExists("UnMeteredSPType1", 4, (EntityId) id, UnMeteredSPType1);
    return UnMeteredSPType1;
  }
  public final ServicePointType getUnMeteredSPType2()
  {
    String idValue = getSoftParameter(5);
    if (idValue == null) {
      reportRequiredParameter("UnMeteredSPType2", 5);
    }
    ServicePointType_Id id = new ServicePointType_Id(idValue);
    ServicePointType UnMeteredSPType2 = (ServicePointType)id.getEntity();

    validateSoftEntityExists("UnMeteredSPType2", 5, (EntityId) id, UnMeteredSPType2);
    return UnMeteredSPType2;
  }

  /**
   * Each getter runs only for its checks, and its return value is discarded.
   */
  protected final void validateParameterTypes()
  {
    getFA_TYPE_CD();
    getCaseNextStatus();

    getFaIdCharType();
    getUnMeteredFaType();
    getUnMeteredSPType1();
    getUnMeteredSPType2();
  }
}
