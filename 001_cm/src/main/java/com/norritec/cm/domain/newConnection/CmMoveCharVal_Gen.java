/*
 * Reads the two soft parameters of the characteristic-copy algorithm and turns each into a
 * characteristic type entity: destination at position 0, source at position 1.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMoveCharVal_Gen extends AbstractAlgorithmComponent
  implements CmMoveCharVal
{
  /**
   * Returns null when parameter 0 is unset. Otherwise it loads the entity by id and lets
   * validateSoftEntityExists check the lookup, naming the parameter and its position.
   */
  public final CharacteristicType getDestinationChar()
  {
    String softParameterValue = getSoftParameter(0);

    if (softParameterValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(softParameterValue);
    CharacteristicType result = (CharacteristicType)id.getEntity();

    validateSoftEntityExists("destinationChar", 0, (EntityId) id, result);
    return result;
  }

  public final CharacteristicType getSourceChar()
  {
    String softParameterValue = getSoftParameter(1);

    if (softParameterValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(softParameterValue);
    CharacteristicType result = (CharacteristicType)id.getEntity();

    validateSoftEntityExists("sourceChar", 1, (EntityId) id, result);
    return result;
  }

  /**
   * Calls both getters only for their checks, so each configured id is looked up once; the
   * returned entities are discarded.
   */
  protected final void validateParameterTypes()
  {
    getDestinationChar();
    getSourceChar();
  }
}
