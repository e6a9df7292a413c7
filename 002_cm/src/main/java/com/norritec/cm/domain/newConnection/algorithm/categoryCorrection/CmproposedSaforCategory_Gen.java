/*
 * Reads this algorithm's six soft parameters by fixed position, 0 through 5. The entity parameters
 * (two field activity types and a characteristic type) turn the string into an id, load the entity
 * and pass it to validateSoftEntityExists with the parameter's name and position. The string
 * parameters (three case status values) call reportRequiredParameter when the value is absent.
 * validateParameterTypes calls every getter in position order, so one call checks the whole
 * configuration.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmproposedSaforCategory_Gen
  extends AbstractAlgorithmComponent implements CmproposedSaforCategory
{
  /**
   * The getters are final, so subclasses read this configuration only through them; each call
   * reads the soft parameter again and loads the entity again.
   */
  public final FieldActivityType getMeterRepFaType()
  {
    String idValue = getSoftParameter(0);
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType meterRepFaType = (FieldActivityType)id.getEntity();
    validateSoftEntityExists("meterRepFaType", 0, 
      (EntityId)id, meterRepFaType);
    return meterRepFaType;
  }
  
  public final FieldActivityType getUiPdcoFaType()
  {
    String idValue = getSoftParameter(1);
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType uiPdcoFaType = (FieldActivityType)id.getEntity();
    validateSoftEntityExists("uiPdcoFaType", 1, 
      (EntityId)id, uiPdcoFaType);
    return uiPdcoFaType;
  }
  
  public final String getSaChangeCaseStatus()
  {
    String result = getSoftParameter(2);
    // If reportRequiredParameter returns normally, the null is still passed back to the caller;
    // the same holds at positions 4 and 5.
    if (result == null) {
      reportRequiredParameter("saChangeCaseStatus", 2);
    }
    return result;
  }
  
  public final CharacteristicType getCharTypeFA()
  {
    String idValue = getSoftParameter(3);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType charTypeFA = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("charTypeFA", 3, 
      (EntityId)id, charTypeFA);
    return charTypeFA;
  }
  
  public final String getMeterReplNotReqCaseStatus()
  {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("meterReplNotReqCaseStatus", 4);
    }
    return result;
  }
  
  public final String getMeterReplmntCaseStatus()
  {
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("meterReplmntCaseStatus", 5);
    }
    return result;
  }
  
  protected final void validateParameterTypes()
  {
    getMeterRepFaType();
    getUiPdcoFaType();
    getSaChangeCaseStatus();
    getCharTypeFA();
    getMeterReplNotReqCaseStatus();
    getMeterReplmntCaseStatus();
  }
}
