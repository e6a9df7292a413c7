/*
 * Supplies typed access to two algorithm soft parameters for the criteria field algorithm.
 * Sequence 0 is an optional characteristic type reference, resolved to its entity and checked to
 * exist. Sequence 1 is a required string reported as missing when absent. validateParameterTypes
 * reads both, so configuration errors surface when parameters are validated.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRCCriteriaCompGetPremCharVal_Gen extends AbstractAlgorithmComponent
    implements
      CmRCCriteriaCompGetPremCharVal
{

  /**
   * Characterstic Type
   */
  public final CharacteristicType  getCharTypeName() {
  
    String lSoftParm;
    CharacteristicType_Id  returnValuePK;
    CharacteristicType returnValue;

    lSoftParm = getSoftParameter(
      /* parameterSequence */ 0);

    // An absent parameter 0 is allowed and yields null without any existence check.
    if (lSoftParm == null) {
      return null;
    }

    returnValuePK = new CharacteristicType_Id(lSoftParm);
    returnValue = (CharacteristicType)returnValuePK.getEntity();
    // Checks that the referenced characteristic type exists, using parameter name "CharTypeName"
    // at sequence 0 in any report.
    validateSoftEntityExists(
      /* algorithmParameterName */ "CharTypeName",
      /* parameterSequence */ 0,
      /* referenceValue */ (EntityId) returnValuePK,
      /* referenceValueDescription */ returnValue);
      return returnValue;
  }

  /**
   * Entity Name
   */
  public final String  getEntityName() {
  
    String result;

    result = (String)getSoftParameter(
      /* parameterSequence */ 1);

    if (result == null) {
      // Reports the missing required parameter but still returns the null result.
      reportRequiredParameter(
        /* algorithmParameterName */ "EntityName",
        /* sequence */ 1);
    }
    return result;
  }

  protected final void validateParameterTypes() {

    // Each getter is called only for its validation side effects; the values are discarded.
    getCharTypeName();
    getEntityName();

  }

}
