/*
 * Gives typed access to ten soft parameters at positions 0 to 9, each a characteristic type. Each
 * getter reads its position, builds an id, looks up the entity and validates that it exists under
 * the parameter's name. The first six always go through that lookup, while the last four treat an
 * unset parameter as absent and return null. validateParameterTypes calls all ten in order, so
 * configuration errors appear before any value is used.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACAddOrUpdatePremiseCharacteristics_Gen extends AbstractAlgorithmComponent implements CmCACAddOrUpdatePremiseCharacteristics {
  /**
   * Positions 0 to 5 have no null check, so every call reaches validateSoftEntityExists with
   * whatever the parameter holds.
   */
  public final CharacteristicType getCharType1(){
    String char_17 = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(char_17);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType1", 0, id, result);
    return result;
  }

  public final CharacteristicType getCharType2(){
    String char_18 = getSoftParameter(1);
    CharacteristicType_Id id = new CharacteristicType_Id(char_18);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType2", 1, id, result);
    return result;
  }

  public final CharacteristicType getCharType3(){
    String char_19 = getSoftParameter(2);
    CharacteristicType_Id id = new CharacteristicType_Id(char_19);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType3", 2, id, result);
    return result;
  }

  public final CharacteristicType getCharType4(){
    String char_20 = getSoftParameter(3);
    CharacteristicType_Id id = new CharacteristicType_Id(char_20);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType4", 3, id, result);
    return result;
  }

  public final CharacteristicType getCharType5(){
    String char_21 = getSoftParameter(4);
    CharacteristicType_Id id = new CharacteristicType_Id(char_21);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType5", 4, id, result);
    return result;
  }

  public final CharacteristicType getCharType6(){
    String char_22 = getSoftParameter(5);
    CharacteristicType_Id id = new CharacteristicType_Id(char_22);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType6", 5, id, result);
    return result;
  }

  /**
   * Positions 6 to 9 are optional. A null parameter returns null with no lookup or validation, so
   * callers must handle a null type. A code that is set is still passed to
   * validateSoftEntityExists.
   */
  public final CharacteristicType getCharType7(){
    String char_23 = getSoftParameter(6);
    if(char_23 == null){
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(char_23);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType7", 6, id, result);
    return result;
  }

  /**
   * Follows the same optional pattern as position 6, under the name charType8 at position 7.
   */
  public final CharacteristicType getCharType8(){
    String char_24 = getSoftParameter(7);
    if(char_24 == null){
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(char_24);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType8", 7, id, result);
    return result;
  }

  public final CharacteristicType getCharType9(){
    String char_25 = getSoftParameter(8);
    if(char_25 == null){
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(char_25);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType9", 8, id, result);
    return result;
  }

  public final CharacteristicType getCharType10(){
    String char_26 = getSoftParameter(9);
    if(char_26 == null){
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(char_26);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("charType10", 9, id, result);
    return result;
  }

  /**
   * The return values are dropped; each call is made for its checks, and the optional four add no
   * check when they are unset.
   */
  protected final void validateParameterTypes() {
    getCharType1();
    getCharType2();
    getCharType3();
    getCharType4();
    getCharType5();
    getCharType6();
    getCharType7();
    getCharType8();
    getCharType9();
    getCharType10();
  }
}
