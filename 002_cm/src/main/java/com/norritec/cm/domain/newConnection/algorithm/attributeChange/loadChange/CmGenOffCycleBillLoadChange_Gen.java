/*
 * Reads five soft parameters by position. Parameters 0 and 1 are characteristic types and 4 is an
 * adjustment type; these are loaded by id and passed to validateSoftEntityExists together with
 * their name and position. Parameters 2 and 3 are plain service agreement type codes, and a null
 * value is reported as a required parameter before it is returned. validateParameterTypes calls
 * every getter once, so each parameter is checked when the algorithm's parameters are validated.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmGenOffCycleBillLoadChange_Gen
  extends AbstractAlgorithmComponent
  implements CmGenOffCycleBillLoadChange
{
  public final CharacteristicType getOffCycleBillChar()
  {
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType offCycleBillChar = (CharacteristicType)id.getEntity();
    
    validateSoftEntityExists("offCycleBillChar", 0, id, offCycleBillChar);
    
    return offCycleBillChar;
  }
  
  public final CharacteristicType getAmountAcdPostingChar()
  {
    String idValue = getSoftParameter(1);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType amountAcdPostingChar = (CharacteristicType)id.getEntity();
    
    validateSoftEntityExists("amountAcdPostingChar", 1, id, amountAcdPostingChar);
    
    return amountAcdPostingChar;
  }
  
  public final String getEstablishmentSAType()
  {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("establishmentSAType", 2);
    }
    return result;
  }
  
  public final String getACDSAType()
  {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("ACDSAType", 3);
    }
    return result;
  }
  
  public final AdjustmentType getProcessFeeAdjType()
  {
    String idValue = getSoftParameter(4);
    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
    AdjustmentType processFeeAdjType = (AdjustmentType)id.getEntity();
    
    validateSoftEntityExists("processFeeAdjType", 4, id, processFeeAdjType);
    
    return processFeeAdjType;
  }
  
  /**
   * The getters are called only for their checks; their returned values are discarded.
   */
  protected final void validateParameterTypes()
  {
    getOffCycleBillChar();
    getAmountAcdPostingChar();
    getEstablishmentSAType();
    getACDSAType();
    getProcessFeeAdjType();
  }
}
