/*
 * Reads soft parameter 0 as a characteristic type code and returns that characteristic type
 * entity. validateParameterTypes runs the same lookup, so an absent or unknown code is reported
 * when parameters are validated.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDelAcctSBMExtractStatus_Gen extends
  AbstractAlgorithmComponent
  implements CmDelAcctSBMExtractStatus
{
  public final CharacteristicType getAccountSBMExtractStateCharTypeName()
  {
    String idValue = getSoftParameter(0);
    // A null value is reported as a required parameter at position 0.
    if (idValue == null)
    {
      reportRequiredParameter("AccountSBMExtractStateCharTypeName", 0);
    }
    
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType AccountSBMExtractStateCharTypeName = (CharacteristicType)id.getEntity();
    // Reports when no characteristic type exists for the given code.
    validateSoftEntityExists("AccountSBMExtractStateCharTypeName", 0, id, AccountSBMExtractStateCharTypeName);
    return AccountSBMExtractStateCharTypeName;
  }
  
  protected final void validateParameterTypes()
  {
    getAccountSBMExtractStateCharTypeName();
  }
}
