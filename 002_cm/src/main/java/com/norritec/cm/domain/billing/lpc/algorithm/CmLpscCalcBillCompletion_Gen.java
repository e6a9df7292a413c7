/*
 * Reads the same ten positional soft parameters as the post-bill-completion variant, but for the
 * bill-completion algorithm. Codes at positions 0, 1, 2, 5, 6 and 8 are resolved to entities and
 * checked to exist, while text at positions 3, 4, 7 and 9 is only checked for null. Because
 * positions are hard-coded, a parameter list configured in another order maps values to the wrong
 * getter. validateParameterTypes runs every check in position order.
 */
package com.norritec.cm.domain.billing.lpc.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmLpscCalcBillCompletion_Gen
  extends AbstractAlgorithmComponent
  implements CmLpscCalcBillCompletion
{
  public final AdjustmentType getRefundAdjType()
  {
    // Position 0 is an adjustment type code. It is resolved through its id, and a missing entity
    // is reported under "RefundAdjType" and position 0.
    String parm = getSoftParameter(0);
    AdjustmentType_Id entity = new AdjustmentType_Id(parm);
    AdjustmentType result = (AdjustmentType)entity.getEntity();
    validateSoftEntityExists("RefundAdjType", 
    

      0, (EntityId) entity, result);
    return result;
  }
  
  public final CharacteristicType getSaTypeChar()
  {
    // Positions 1 and 2 are characteristic type codes, each resolved through its id and checked
    // under its own name.
    String parm = getSoftParameter(1);
    CharacteristicType_Id entity = new CharacteristicType_Id(parm);
    CharacteristicType result = (CharacteristicType)entity.getEntity();
    validateSoftEntityExists("SaTypeChar", 
    

      1, (EntityId) entity, result);
    return result;
  }
  
  public final CharacteristicType getProvBillRfdAmtBillCharType()
  {
    String parm = getSoftParameter(2);
    CharacteristicType_Id entity = new CharacteristicType_Id(parm);
    CharacteristicType result = (CharacteristicType)entity.getEntity();
    validateSoftEntityExists("ProvBillRfdAmtBillCharType", 
    

      2, (EntityId) entity, result);
    return result;
  }
  
  public final String getLPSCRateBiMonthly()
  {
    // The rate stays raw text with no numeric parsing here. A null is reported as required under
    // this name and position 3.
    String parm = getSoftParameter(3);
    if (parm == null) {
      reportRequiredParameter("LPSCRateBiMonthly", 
        3);
    }
    return parm;
  }
  
  public final String getLPSCRateMonthly()
  {
    // Uses the same presence-only check as position 3, applied to the separate monthly rate at
    // position 4.
    String parm = getSoftParameter(4);
    if (parm == null) {
      reportRequiredParameter("LPSCRateMonthly", 
        4);
    }
    return parm;
  }
  
  public final CharacteristicType getLPSCOstAmtCharType()
  {
    // Positions 5 and 6 are characteristic type codes resolved the same way as position 1.
    String parm = getSoftParameter(5);
    CharacteristicType_Id entity = new CharacteristicType_Id(parm);
    CharacteristicType result = (CharacteristicType)entity.getEntity();
    validateSoftEntityExists("LPSCOstAmtCharType", 
    

      5, (EntityId) entity, result);
    return result;
  }
  
  public final CharacteristicType getLPSCAmtCharType()
  {
    String parm = getSoftParameter(6);
    CharacteristicType_Id entity = new CharacteristicType_Id(parm);
    CharacteristicType result = (CharacteristicType)entity.getEntity();
    validateSoftEntityExists("LPSCAmtCharType", 
    

      6, (EntityId) entity, result);
    return result;
  }
  
  public final String getProvisionalBillCharValue()
  {
    // Position 7 is kept as text and not resolved, so only its presence is checked.
    String parm = getSoftParameter(7);
    if (parm == null) {
      reportRequiredParameter("ProvisionalBillCharValue", 
        7);
    }
    return parm;
  }
  
  public final CharacteristicType getProvisionalBillCharType()
  {
    // Position 8 is a characteristic type code, resolved and checked to exist.
    String parm = getSoftParameter(8);
    CharacteristicType_Id entity = new CharacteristicType_Id(parm);
    CharacteristicType result = (CharacteristicType)entity.getEntity();
    validateSoftEntityExists("ProvisionalBillCharType", 
    

      8, (EntityId) entity, result);
    return result;
  }
  
  public final String getLPSCSaType()
  {
    // Position 9 is kept as a raw string; only a null is reported.
    String parm = getSoftParameter(9);
    if (parm == null) {
      reportRequiredParameter("LPSCSaType", 
        9);
    }
    return parm;
  }
  
  /**
   * Touches all ten positions in order and ignores the returned values. A subclass adding a
   * parameter must add its getter here for it to be checked.
   */
  protected final void validateParameterTypes()
  {
    getRefundAdjType();
    getSaTypeChar();
    getProvBillRfdAmtBillCharType();
    getLPSCRateBiMonthly();
    getLPSCRateMonthly();
    getLPSCOstAmtCharType();
    getLPSCAmtCharType();
    getProvisionalBillCharValue();
    getProvisionalBillCharType();
    getLPSCSaType();
  }
}
