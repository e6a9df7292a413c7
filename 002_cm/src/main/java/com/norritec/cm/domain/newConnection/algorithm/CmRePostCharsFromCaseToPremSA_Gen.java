/*
 * Turns fourteen soft parameters, at positions 0 to 13, into typed values for the
 * case-to-premise/SA characteristic posting algorithm. Thirteen are characteristic types: each
 * getter builds a CharacteristicType_Id from the raw string, loads the entity and checks it with
 * validateSoftEntityExists under its own name and position. Position 5 is the exception, a plain
 * SA type string that is only checked for presence. Only positions 0 to 2 may be left unset. The
 * Impl subclass calls these getters repeatedly while routing case characteristics, and
 * validateParameterTypes touches every one in position order.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRePostCharsFromCaseToPremSA_Gen extends AbstractAlgorithmComponent implements CmRePostCharsFromCaseToPremSA {
  /**
   * Positions 0 to 2 are optional: a null raw value returns null before any id is built. Callers
   * must therefore null-check the result, as the Impl routing loop does.
   */
  public final CharacteristicType getPTEquipment() {
    String idValue = getSoftParameter(0);
    if (idValue == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType PTEquipment = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("PTEquipment", 0, (EntityId) id, PTEquipment);
    return PTEquipment;
  }
  
  /**
   * Optional, like position 0; a null result makes the routing loop skip this branch.
   */
  public final CharacteristicType getCTEquipment() {
    String idValue = getSoftParameter(1);
    if (idValue == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType CTEquipment = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("CTEquipment", 1, (EntityId) id, CTEquipment);
    return CTEquipment;
  }
  
  /**
   * Optional, the last of the three null-tolerant parameters.
   */
  public final CharacteristicType getMeterType() {
    String idValue = getSoftParameter(2);
    if (idValue == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType MeterType = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("MeterType", 2, (EntityId) id, MeterType);
    return MeterType;
  }
  
  /**
   * From position 3 onward there is no null guard, so each of these parameters is expected to be
   * configured.
   */
  public final CharacteristicType getCustomerOwned() {
    String idValue = getSoftParameter(3);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType CustomerOwned = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("CustomerOwned", 3, (EntityId) id, CustomerOwned);
    return CustomerOwned;
  }
  
  /**
   * In the Impl routing loop, matches for this type are posted to the establishment SA rather than
   * to the premise.
   */
  public final CharacteristicType getDistancePoleLengthOfWire() {
    String idValue = getSoftParameter(4);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType DistancePoleLengthOfWire = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("DistancePoleLengthOfWire", 4, (EntityId) id, DistancePoleLengthOfWire);
    return DistancePoleLengthOfWire;
  }
  
  /**
   * Returned as a string, not an entity; a null value is reported as required parameter
   * EstablishmentSAType at position 5. The Impl trims it and uses it to look up the establishment
   * SA for the case's account.
   */
  public final String getEstablishmentSAType() {
    String result = getSoftParameter(5);
    if (result == null)
      reportRequiredParameter("EstablishmentSAType", 5);
    return result;
  }
  
  /**
   * Like position 4, matches for this type are posted to the establishment SA, not to the premise.
   */
  public final CharacteristicType getAreaOfPremiseSqFt() {
    String idValue = getSoftParameter(6);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType AreaOfPremiseSqFt = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("AreaOfPremiseSqFt", 6, (EntityId) id, AreaOfPremiseSqFt);
    return AreaOfPremiseSqFt;
  }
  
  /**
   * Matches for this type are posted to the premise.
   */
  public final CharacteristicType getUnauthorisedArea() {
    String idValue = getSoftParameter(7);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType UnauthorisedArea = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("UnauthorisedArea", 7, (EntityId) id, UnauthorisedArea);
    return UnauthorisedArea;
  }
  
  /**
   * Impl passes this type to getEligibleSAId to choose the master SA from the account's SA list.
   */
  public final CharacteristicType getMasterSATypeChar() {
    String idValue = getSoftParameter(8);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType MasterSATypeChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("MasterSATypeChar", 8, (EntityId) id, MasterSATypeChar);
    return MasterSATypeChar;
  }
  
  public final CharacteristicType getTypeOfConsumerCategory() {
    String idValue = getSoftParameter(9);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType TypeOfConsumerCategory = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("TypeOfConsumerCategory", 9, (EntityId) id, TypeOfConsumerCategory);
    return TypeOfConsumerCategory;
  }
  
  /**
   * Used the same way as the master SA type, to choose the fixed-charge SA.
   */
  public final CharacteristicType getFCSATypeChar() {
    String idValue = getSoftParameter(10);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType FCSATypeChar = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("FCSATypeChar", 10, (EntityId) id, FCSATypeChar);
    return FCSATypeChar;
  }
  
  /**
   * Positions 11 to 13 all route matching case characteristics to the premise.
   */
  public final CharacteristicType getMCBCostCharType() {
    String idValue = getSoftParameter(11);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType MCBCostCharType = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("MCBCostCharType", 11, (EntityId) id, MCBCostCharType);
    return MCBCostCharType;
  }
  
  public final CharacteristicType getLTCTCharType() {
    String idValue = getSoftParameter(12);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType LTCTCharType = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("LTCTCharType", 12, (EntityId) id, LTCTCharType);
    return LTCTCharType;
  }
  
  public final CharacteristicType getMeterBoxCharType() {
    String idValue = getSoftParameter(13);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType MeterBoxCharType = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("MeterBoxCharType", 13, (EntityId) id, MeterBoxCharType);
    return MeterBoxCharType;
  }
  
  /**
   * Checks every parameter in position order. The optional ones return null without error, and the
   * EstablishmentSAType check reports a missing value.
   */
  protected final void validateParameterTypes() {
    getPTEquipment();
    getCTEquipment();
    getMeterType();
    getCustomerOwned();
    getDistancePoleLengthOfWire();
    getEstablishmentSAType();
    getAreaOfPremiseSqFt();
    getUnauthorisedArea();
    getMasterSATypeChar();
    getTypeOfConsumerCategory();
    getFCSATypeChar();
    getMCBCostCharType();
    getLTCTCharType();
    getMeterBoxCharType();
  }
}
