/*
 * Reads the algorithm's ten soft parameters by fixed position, 0 through 9. The six string
 * parameters are returned as stored and are passed to reportRequiredParameter when null. The four
 * characteristic-type parameters are turned into ids, looked up as entities and passed to
 * validateSoftEntityExists. validateParameterTypes calls every getter, so a single call checks the
 * whole parameter set.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This Algorithm generate Off-cycle Bill from Metering Complaint case.
 */
public abstract class CmGenerateOffCycleBillMtrComp_Gen extends AbstractAlgorithmComponent implements
    CmGenerateOffCycleBillMtrComp {

  public final String getEstablishmentSAType() {
    String result = getSoftParameter(0);

    // Only null is tested. The name and position given to reportRequiredParameter match the
    // parameter read above, 0 here, and each later string getter follows the same pattern with its
    // own position.
    if (result == null) {
      // The EstablishmentSAType parameter is required but it is null.
      reportRequiredParameter("EstablishmentSAType", 0);
    }

    return result;
  }

  /**
   * Position 1 holds mSecSaType2 and position 2 holds mSecSaType1, so the numbered names run
   * opposite to their positions.
   */
  public final String getMSecSaType2() {
    String result = getSoftParameter(1);

    if (result == null) {
      // The mSecSaType2 parameter is required but it is null.
      reportRequiredParameter("mSecSaType2", 1);
    }

    return result;
  }

  public final String getMSecSaType1() {
    String result = getSoftParameter(2);

    if (result == null) {
      // The mSecSaType1 parameter is required but it is null.
      reportRequiredParameter("mSecSaType1", 2);
    }

    return result;
  }

  public final String getMeterSecuritySAType() {
    String result = getSoftParameter(3);

    if (result == null) {
      // The MeterSecuritySAType parameter is required but it is null.
      reportRequiredParameter("MeterSecuritySAType", 3);
    }

    return result;
  }

  public final String getAdjustmentTypesList() {
    String result = getSoftParameter(4);

    if (result == null) {
      // The AdjustmentTypesList parameter is required but it is null.
      reportRequiredParameter("AdjustmentTypesList", 4);
    }

    return result;
  }

  public final CharacteristicType getOffCycleBillIdChar() {
    String idValue = getSoftParameter(5);

    // The id is built before any check, and both the id and the looked-up entity go to the
    // existence check with the name OffCycleBillIdChar and position 5.
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType OffCycleBillIdChar = id.getEntity();
    validateSoftEntityExists("OffCycleBillIdChar", 5, id, OffCycleBillIdChar);

    return OffCycleBillIdChar;
  }

  public final CharacteristicType getMeterSecuritySASelectionChar() {
    String idValue = getSoftParameter(6);

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType meterSecuritySASelectionChar = id.getEntity();
    validateSoftEntityExists("meterSecuritySASelectionChar", 6, id, meterSecuritySASelectionChar);

    return meterSecuritySASelectionChar;
  }

  public final String getNewAccountCharFlag() {
    String result = getSoftParameter(7);

    if (result == null) {
      // The newAccountCharFlag parameter is required but it is null.
      reportRequiredParameter("newAccountCharFlag", 7);
    }

    return result;
  }

  public final CharacteristicType getNewAccountChar() {
    String idValue = getSoftParameter(8);

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType newAccountChar = id.getEntity();
    validateSoftEntityExists("newAccountChar", 8, id, newAccountChar);

    return newAccountChar;
  }

  public final CharacteristicType getCom() {
    String idValue = getSoftParameter(9);

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType com = id.getEntity();
    validateSoftEntityExists("com", 9, id, com);

    return com;
  }

  /**
   * Calls the getters in positional order 0 to 9; a parameter added to the list above needs its
   * own call here to be checked.
   */
  protected final void validateParameterTypes() {
    getEstablishmentSAType();
    getMSecSaType2();
    getMSecSaType1();
    getMeterSecuritySAType();
    getAdjustmentTypesList();
    getOffCycleBillIdChar();
    getMeterSecuritySASelectionChar();
    getNewAccountCharFlag();
    getNewAccountChar();
    getCom();
  }

}
