package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Reads the soft parameters by position: 0 is a characteristic type, 1 is its value, 2 is a second
 * type, and 3 is the type that holds the case's effective date.
 */
public abstract class CmCACCR_TDCOAddServicePointCharacteristics_Gen extends AbstractAlgorithmComponent implements CmCACCR_TDCOAddServicePointCharacteristics {

  /**
   * Characteristic Type Gets the value of parameter charTypeCRTDCO
   *
   * @return CharacteristicType
   */
  public final CharacteristicType getCharTypeCRTDCO() {
    // Position 0 is resolved to an entity and checked to exist; when it is not found, the check
    // reports it by parameter name and position.
    String idValue = this.getSoftParameter(0);
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(idValue);
    CharacteristicType characteristicType = characteristicType_Id.getEntity();
    validateSoftEntityExists("charTypeCRTDCO", 0, (EntityId) characteristicType_Id, characteristicType);
    return characteristicType;
  }
  /**
   * Gets the value of parameter charValueCRTDCO
   *
   * @return String
   */
  public final String getCharValueCRTDCO() {
    // Only this parameter gets a required check. A null value is reported as a missing required
    // parameter but is still returned.
    String value = this.getSoftParameter(1);
    if (value == null) {
      reportRequiredParameter("charValueCRTDCO", 1);
    }
    return value;
  }
  /**
   * Characteristic Type Gets the value of parameter charTypeCRTDCOSD
   *
   * @return CharacteristicType
   */
  public final CharacteristicType getCharTypeCRTDCOSD() {
    String idValue = this.getSoftParameter(2);
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(idValue);
    CharacteristicType characteristicType = characteristicType_Id.getEntity();
    validateSoftEntityExists("charTypeCRTDCOSD", 2, (EntityId) characteristicType_Id, characteristicType);
    return characteristicType;
  }
  /**
   * Characteristic Type Gets the value of parameter charTypeCRTDCOEffDate
   *
   * @return CharacteristicType
   */
  public final CharacteristicType getCharTypeCRTDCOEffDate() {
    String idValue = this.getSoftParameter(3);
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(idValue);
    CharacteristicType characteristicType = characteristicType_Id.getEntity();
    validateSoftEntityExists("charTypeCRTDCOEffDate", 3, (EntityId) characteristicType_Id, characteristicType);
    return characteristicType;
  }
  /**
   * Validate that the algorithm parameters are of the right types
   */
  protected final void validateParameterTypes() {
    // Calls each getter so that every parameter's lookup and check runs during validation.
    this.getCharTypeCRTDCO();
    this.getCharValueCRTDCO();
    this.getCharTypeCRTDCOSD();
    this.getCharTypeCRTDCOEffDate();
  }
}
