package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * PLEASE DO NOT CHANGE ANYTHING IN THIS FILE AND RATHER MAKE ALL THE CUSTOMIZATIONS AT {PRODUCT_NAME}_Impl.java This file
 * shall be modified if the overall input parameter changes happens.
 **/
@SuppressWarnings("unused")
public abstract class CmValidateMeterCharForSubsidy_Gen extends AbstractAlgorithmComponent implements CmValidateMeterCharForSubsidy{

  /** Zero argument constructor */
  public CmValidateMeterCharForSubsidy_Gen() {
  }

  /**
   * This is returning the characteristicType entity
   */
  public final CharacteristicType getCharTypeName() {
    // Parameter 0 is optional: null means no characteristic type is configured.
    String value = getSoftParameter(0);
    if (value == null) {
      return null;
    }
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(value);
    CharacteristicType characteristicType = ((characteristicType_Id).getEntity());
    // A configured code that names no characteristic type is reported against parameter 0.
    validateSoftEntityExists("CharTypeName" , 0, characteristicType_Id, characteristicType);
    return characteristicType;
  }

  /**
   * This is returning the EntityName
   */
  public final String getEntityName() {
    String value = getSoftParameter(1);

    // Parameter 1 is required, so a missing value is reported rather than defaulted.
    if (value == null) {
      reportRequiredParameter("EntityName", 1);
    }
    return value;
  }

  /**
   * Validate the input parameters for this class.
   */
  protected final void validateParameterTypes() {
    // Both getters run here, so configuration errors appear during parameter validation rather
    // than at invoke.
    getCharTypeName();
    getEntityName();
  }

}
