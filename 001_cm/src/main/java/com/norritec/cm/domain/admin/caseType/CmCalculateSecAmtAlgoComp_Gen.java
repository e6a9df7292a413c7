/*
 * Reads the plug-in's two soft parameters as characteristic types: index 0 is the output amount
 * type and index 1 the input section amount type. Each getter returns null when its parameter is
 * unset. Otherwise it resolves the entity and has validateSoftEntityExists check it under the
 * parameter's name and index. validateParameterTypes calls both getters so that both configured
 * values are checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCalculateSecAmtAlgoComp_Gen extends AbstractAlgorithmComponent implements CmCalculateSecAmtAlgoComp {
public final CharacteristicType getAmtCharOutputType() {
    String idValue = getSoftParameter(0);
    if (null == idValue) {
      return null;
    } 
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType amtCharOutputType = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("amtCharOutputType", 0, (EntityId)id, amtCharOutputType);
    return amtCharOutputType;
  }
  
  public final CharacteristicType getSectionAmtCharInputType() {
    String idValue = getSoftParameter(1);
    if (null == idValue) {
      return null;
    } 
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType sectionAmtCharInputType = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("sectionAmtCharInputType", 1, (EntityId)id, sectionAmtCharInputType);
    return sectionAmtCharInputType;
  }
  
  protected final void validateParameterTypes() {
    getAmtCharOutputType();
    getSectionAmtCharInputType();
  }
}
