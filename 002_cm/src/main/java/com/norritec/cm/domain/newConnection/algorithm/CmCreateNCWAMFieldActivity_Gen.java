/*
 * Reads the algorithm's two soft parameters by position, 0 as a characteristic type and 1 as a
 * field activity type. Each getter builds an id from the parameter string, loads the entity, and
 * checks that it exists. validateParameterTypes calls both getters, so a wrong or missing
 * configured value is reported when the algorithm is validated.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmCreateNCWAMFieldActivity_Gen extends AbstractAlgorithmComponent
  implements CmCreateNCWAMFieldActivity {

  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getJECodeChar() {
    // Position 0 must hold a characteristic type code, matching the configured parameter order.
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType JECodeChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("JECodeChar", 0, (EntityId) id, JECodeChar);
    return JECodeChar;
  }

  public final com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType getFieldActivityType() {
    // Position 1 must hold a field activity type code.
    String idValue = getSoftParameter(1);
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType fieldActivityType = (FieldActivityType) id.getEntity();
    validateSoftEntityExists("FieldActivityType", 1, (EntityId) id, fieldActivityType);
    return fieldActivityType;
  }

  /**
   * Perform object validation of the configured algorithm component.
   */
  protected final void validateParameterTypes() {
    getJECodeChar();
    getFieldActivityType();
  }
}
