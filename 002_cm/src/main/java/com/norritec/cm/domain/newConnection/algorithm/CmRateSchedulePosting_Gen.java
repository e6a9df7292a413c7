/*
 * Resolves four soft parameters of a rate-schedule posting algorithm into CharacteristicType
 * entities, at positions 0 to 3. Each getter reads the raw string at its position, wraps it in a
 * CharacteristicType_Id, loads the entity and passes both to validateSoftEntityExists under the
 * parameter's name and position. None of these getters checks the raw string for null first.
 * validateParameterTypes calls all four in position order, so any problem with a configured value
 * surfaces during validation and not only at first use.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRateSchedulePosting_Gen extends AbstractAlgorithmComponent implements CmRateSchedulePosting {
  /**
   * Position 0; the same name and index are passed to validateSoftEntityExists so that a failure
   * points at this parameter.
   */
  public final CharacteristicType getTypeOfConnectionChar() {
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType TypeOfConnectionChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("TypeOfConnectionChar", 0, (EntityId) id, TypeOfConnectionChar);
    return TypeOfConnectionChar;
  }
  
  /**
   * Position 1, resolved the same way as position 0.
   */
  public final CharacteristicType getAppliedLoadChar() {
    String idValue = getSoftParameter(1);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType AppliedLoadChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("AppliedLoadChar", 1, (EntityId) id, AppliedLoadChar);
    return AppliedLoadChar;
  }
  
  /**
   * Position 2.
   */
  public final CharacteristicType getUsageTypeChar() {
    String idValue = getSoftParameter(2);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType UsageTypeChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("UsageTypeChar", 2, (EntityId) id, UsageTypeChar);
    return UsageTypeChar;
  }
  
  /**
   * Position 3, the last parameter this class reads.
   */
  public final CharacteristicType getVoltageChar() {
    String idValue = getSoftParameter(3);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType VoltageChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("VoltageChar", 3, (EntityId) id, VoltageChar);
    return VoltageChar;
  }
  
  /**
   * Calls each getter only for its validation side effect; the returned entities are discarded.
   */
  protected final void validateParameterTypes() {
    getTypeOfConnectionChar();
    getAppliedLoadChar();
    getUsageTypeChar();
    getVoltageChar();
  }
}
