package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

/**
 * Accessors for two soft parameters: position 0 is masterSA and position 1 is newAccountChar.
 */
public abstract class CmActivateMasterSA_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmActivateMasterSA {
  /**
   * Returns the value of the "masterSA" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMasterSA() {
    // Positions are fixed by index. Reordering the algorithm type's parameters would swap what
    // these getters return.
    String entityId = getSoftParameter(0);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("masterSA", 0, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "newAccountChar" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getNewAccountChar() {
    String entityId = getSoftParameter(1);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("newAccountChar", 1, id, entity);

    return entity;
  }


  /**
   *Validates the parameter types for the algorithm.
   */
  protected final void validateParameterTypes() {
    // Both getters are called only for the existence checks they run. Their results are discarded.
    getMasterSA();
    getNewAccountChar();
  }
}
