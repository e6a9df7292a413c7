/*
 * Exposes the algorithm's single soft parameter, a characteristic type at position 0, which is
 * resolved to its entity and checked to exist. validateParameterTypes reads it so that a missing
 * or unknown type is caught up front.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACAddBillCycleCodeAsChar_Gen extends AbstractAlgorithmComponent implements CmCACAddBillCycleCodeAsChar {
  public final CharacteristicType getCharType(){
    String char_7 = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(char_7);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType", 0, id, result);
    return result;
  }

  protected final void validateParameterTypes() {
    getCharType();
  }
}
