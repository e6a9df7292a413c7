/*
 * Reads ten soft parameters of the algorithm by fixed position, 0 through 9, and turns each into a
 * typed value. Positions holding adjustment type or characteristic type codes are resolved to
 * entities and checked to exist. The four plain text parameters are checked only for presence.
 * validateParameterTypes calls every getter once in position order, so a missing or unknown value
 * surfaces during validation. The class stays abstract, and invoke and setBill are left to a
 * subclass.
 */
package com.norritec.cm.domain.billing.lpc.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmLPSCCalculationAlgo_Gen
  extends AbstractAlgorithmComponent
  implements CmLPSCCalculationAlgo
{
  public final AdjustmentType getRefundAdjType()
  {
    // The code at position 0 is wrapped in an id and resolved. validateSoftEntityExists receives
    // the name, position, id and resolved entity, so it can report a missing entity under
    // "RefundAdjType" and position 0.
    String lvRefundAdjTypeStr = getSoftParameter(0);
    AdjustmentType_Id lvRefundAdjTypeId = new AdjustmentType_Id(lvRefundAdjTypeStr);
    AdjustmentType lvRefundAdjType = (AdjustmentType)lvRefundAdjTypeId.getEntity();
    validateSoftEntityExists("RefundAdjType", 0, (EntityId) lvRefundAdjTypeId, lvRefundAdjType);
    return lvRefundAdjType;
  }
  
  public final CharacteristicType getSaTypeChar()
  {
    // Positions 1 and 2 hold characteristic type codes, resolved and checked the same way as
    // position 0.
    String lvSaTypeCharStr = getSoftParameter(1);
    CharacteristicType_Id lvSaTypeCharId = new CharacteristicType_Id(lvSaTypeCharStr);
    CharacteristicType lvSaTypeChar = (CharacteristicType)lvSaTypeCharId.getEntity();
    validateSoftEntityExists("SaTypeChar", 1, (EntityId) lvSaTypeCharId, lvSaTypeChar);
    return lvSaTypeChar;
  }
  
  public final CharacteristicType getProvBillRfdAmtBillCharType()
  {
    String lvProvBillRfdAmtBillCharTypeStr = getSoftParameter(2);
    CharacteristicType_Id lvProvBillRfdAmtBillCharTypeId = new CharacteristicType_Id(lvProvBillRfdAmtBillCharTypeStr);
    CharacteristicType lvProvBillRfdAmtBillCharType = (CharacteristicType)lvProvBillRfdAmtBillCharTypeId.getEntity();
    validateSoftEntityExists("ProvBillRfdAmtBillCharType", 2, (EntityId) lvProvBillRfdAmtBillCharTypeId, lvProvBillRfdAmtBillCharType);
    return lvProvBillRfdAmtBillCharType;
  }
  
  public final String getLPSCRateBiMonthly()
  {
    String lvLPSCRateBiMonthly = getSoftParameter(3);
    // The rate is kept as raw text and not parsed here, so a caller that needs a number must
    // convert it. Only a null value is reported, as required under this name and position 3.
    if (lvLPSCRateBiMonthly == null) {
      reportRequiredParameter("LPSCRateBiMonthly", 3);
    }
    return lvLPSCRateBiMonthly;
  }
  
  public final String getLPSCRateMonthly()
  {
    String lvLPSCRateMonthly = getSoftParameter(4);
    // Uses the same presence check as position 3. The monthly and bi-monthly rates are separate
    // parameters at positions 4 and 3.
    if (lvLPSCRateMonthly == null) {
      reportRequiredParameter("LPSCRateMonthly", 4);
    }
    return lvLPSCRateMonthly;
  }
  
  public final CharacteristicType getLPSCOstAmtCharType()
  {
    String lvLPSCOstAmtCharTypeStr = getSoftParameter(5);
    
    // Positions 5 and 6 are characteristic type codes, each resolved and checked to exist under
    // its own name.
    CharacteristicType_Id lvLPSCOstAmtCharTypeId = new CharacteristicType_Id(lvLPSCOstAmtCharTypeStr);
    CharacteristicType lvLPSCOstAmtCharType = (CharacteristicType)lvLPSCOstAmtCharTypeId.getEntity();
    validateSoftEntityExists("LPSCOstAmtCharType", 5, (EntityId) lvLPSCOstAmtCharTypeId, lvLPSCOstAmtCharType);
    return lvLPSCOstAmtCharType;
  }
  
  public final CharacteristicType getLPSCAmtCharType()
  {
    String lvLPSCAmtCharTypeStr = getSoftParameter(6);
    CharacteristicType_Id lvLPSCAmtCharTypeId = new CharacteristicType_Id(lvLPSCAmtCharTypeStr);
    CharacteristicType lvLPSCAmtCharType = (CharacteristicType)lvLPSCAmtCharTypeId.getEntity();
    validateSoftEntityExists("LPSCAmtCharType", 6, (EntityId) lvLPSCAmtCharTypeId, lvLPSCAmtCharType);
    return lvLPSCAmtCharType;
  }
  
  public final String getProvisionalBillCharValue()
  {
    // Position 7 is kept as text and is not resolved against any characteristic type here.
    String lvProvisionalBillCharValue = getSoftParameter(7);
    if (lvProvisionalBillCharValue == null) {
      reportRequiredParameter("ProvisionalBillCharValue", 7);
    }
    return lvProvisionalBillCharValue;
  }
  
  public final CharacteristicType getProvisionalBillCharType()
  {
    String lvProvisionalBillCharTypeStr = getSoftParameter(8);
    CharacteristicType_Id lvProvisionalBillCharTypeId = new CharacteristicType_Id(lvProvisionalBillCharTypeStr);
    CharacteristicType lvProvisionalBillCharType = (CharacteristicType)lvProvisionalBillCharTypeId.getEntity();
    validateSoftEntityExists("ProvisionalBillCharType", 8, (EntityId) lvProvisionalBillCharTypeId, lvProvisionalBillCharType);
    return lvProvisionalBillCharType;
  }
  
  public final String getLPSCSaType()
  {
    // Position 9, the last one, is kept as a raw string and not looked up as an entity.
    String lvLPSCSaType = getSoftParameter(9);
    if (lvLPSCSaType == null) {
      reportRequiredParameter("LPSCSaType", 9);
    }
    return lvLPSCSaType;
  }
  
  /**
   * Calls each getter once in position order and discards the results; only the checks inside them
   * matter here. A new parameter needs both a getter and a call here to be validated.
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
