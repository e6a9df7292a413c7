/*
 * Turns the post-characteristic algorithm's three soft parameters into entities: position 0 names
 * a bill factor, and positions 1 and 2 name characteristic types. Each getter wraps the raw string
 * in a typed id, loads the entity and checks that it exists. validateParameterTypes calls all
 * three, so a bad value is caught during parameter validation.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

abstract public class CmPostCharToSA_Gen extends AbstractAlgorithmComponent implements CmPostCharToSA {

  //%BeginSoftParams(CmPostCharToSA)
  /**
   * $BF N
   */
  public final BillFactor getBillFactor() {
    String idValue;

    idValue = (String)getSoftParameter(0);

    // The typed id lets getEntity load the bill factor; validateSoftEntityExists then checks the
    // loaded entity against this id.
    BillFactor_Id id = new BillFactor_Id(idValue);

    BillFactor softParameterValue;
    softParameterValue = (BillFactor)id.getEntity();

    validateSoftEntityExists("billFactor", 0, (EntityId) id, softParameterValue);

    return softParameterValue;
  }


  /**
   * $T
   */
  public final CharacteristicType getEdptbeCharType() {
    String idValue;

    // Position 1 holds the edptbeCharType code and is checked the same way as the bill factor.
    idValue = (String)getSoftParameter(1);

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);

    CharacteristicType softParameterValue;
    softParameterValue = (CharacteristicType)id.getEntity();

    validateSoftEntityExists("edptbeCharType", 1, (EntityId) id, softParameterValue);

    return softParameterValue;
  }


  /**
   * $T
   */
  public final CharacteristicType getEdlCharType() {
    String idValue;

    // Position 2 holds the edlCharType code.
    idValue = (String)getSoftParameter(2);

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);

    CharacteristicType softParameterValue;
    softParameterValue = (CharacteristicType)id.getEntity();

    validateSoftEntityExists("edlCharType", 2, (EntityId) id, softParameterValue);

    return softParameterValue;
  }
  //%EndSoftParams(CmPostCharToSA)

  protected final void validateParameterTypes() {
    BillFactor entityValue;
    CharacteristicType charTypeValue;

    entityValue = getBillFactor();
    charTypeValue = getEdptbeCharType();
    charTypeValue = getEdlCharType();
  }

}
