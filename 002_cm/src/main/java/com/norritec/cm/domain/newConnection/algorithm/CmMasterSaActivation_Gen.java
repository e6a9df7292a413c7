/*
 * Exposes the master SA activation algorithm's only soft parameter, index 0, as a characteristic
 * type. validateParameterTypes calls the getter, so the configured value is checked when
 * parameters are validated.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @ImplementationOf CmMasterSaActivation
 */
public abstract class CmMasterSaActivation_Gen extends AbstractAlgorithmComponent implements CmMasterSaActivation {

  /**
   * retrieves the Master SA Type Char.
   */
  public final CharacteristicType getMasterSATypeChar() {
    // The raw text becomes a characteristic type id, the entity is loaded, and
    // validateSoftEntityExists receives the name, index, id and entity.
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType MasterSATypeChar = id.getEntity();
    validateSoftEntityExists("MasterSATypeChar", 0, (EntityId) id, MasterSATypeChar);
    return MasterSATypeChar;
  }


  @Override
  protected final void validateParameterTypes() {
    getMasterSATypeChar();
  }

}
