/*
 * Abstract base that supplies six soft parameters by position, 0 through 5. Each is a
 * characteristic type id that is resolved to its entity and checked to exist.
 * validateParameterTypes calls every getter, so any parameter that names no existing
 * characteristic type is reported through validateSoftEntityExists.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostFACharMFCalValMtrId_Gen extends AbstractAlgorithmComponent implements CmPostFACharMFCalValMtrId
{

  public final CharacteristicType getDIAL_PTR()
  {
    // Every getter follows this pattern: read the soft parameter at a fixed index, wrap it as an
    // id, load the entity, and check it exists under the given name and index; the index and name
    // passed to validateSoftEntityExists must stay in step with the index read.
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType DIAL_PTR = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("DIAL_PTR", 0, (EntityId)id, DIAL_PTR);
    return DIAL_PTR;
  }

  public final CharacteristicType getDIAL_CTR()
  {
    String idValue = getSoftParameter(1);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType DIAL_CTR = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("DIAL_CTR", 1, (EntityId)id, DIAL_CTR);
    return DIAL_CTR;
  }

  public final CharacteristicType getSUM_CTR()
  {
    String idValue = getSoftParameter(2);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType SUM_CTR = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("SUM_CTR", 2, (EntityId)id, SUM_CTR);
    return SUM_CTR;
  }

  public final CharacteristicType getINTR_CTR()
  {
    String idValue = getSoftParameter(3);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType INTR_CTR = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("INTR_CTR", 3, (EntityId)id, INTR_CTR);
    return INTR_CTR;
  }
  
  public final CharacteristicType getLPT()
  {
    String idValue = getSoftParameter(4);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType LPT = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("LPT", 4, (EntityId)id, LPT);
    return LPT;
  }
  
  public final CharacteristicType getLCT()
  {
    String idValue = getSoftParameter(5);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType LCT = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("LCT", 5, (EntityId)id, LCT);
    return LCT;
  }

  protected final void validateParameterTypes()
  {
    // The getters are called in parameter order, 0 to 5, so validation covers all six soft
    // parameters.
    getDIAL_PTR();
    getDIAL_CTR();
    getSUM_CTR();
    getINTR_CTR();
    getLPT();
    getLCT();
  }

}
