/*
 * Gives typed access to two soft parameters. Position 0 is a characteristic type, which is looked
 * up and checked to exist. Position 1 is a value string, which is reported as missing when null.
 * validateParameterTypes reads both, so either problem surfaces up front.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACAcctCharPreAuditFlagAdded_Gen extends AbstractAlgorithmComponent implements CmCACAcctCharPreAuditFlagAdded {
  public final CharacteristicType getCharType1(){
    String char_9 = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(char_9);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType1", 0, id, result);
    return result;
  }

  public final String getCharValue1(){
    String char_10 = getSoftParameter(1);
    if(char_10 == null){
      reportRequiredParameter("charValue1", 1);
    }
    return char_10;
  }

  protected final void validateParameterTypes() {
    getCharType1();
    getCharValue1();
  }
}
