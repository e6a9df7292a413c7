/*
 * Declares a second rate component calculation contract with the same accessors as
 * CmSetSingleRebateNewAlgoComp plus populateServiceQuantity, which maps a base amount to a
 * BillSegmentServiceQuantityData. The getters and setters carry the apply-rate inputs and the bill
 * segment data produced, and invoke runs the calculation. CmSqInvBL_Gen adds the required
 * sqRuleCode parameter on top of it.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation.RateComponentCalculationAlgorithmSpot;

import java.math.BigInteger;
import java.util.List;

/**
 * The abstract modifier on an interface and on its methods is implicit in Java and changes
 * nothing.
 */
public abstract interface CmSqInvBL
  extends BusinessComponent, RateComponentCalculationAlgorithmSpot
{
  public abstract void invoke();
  
  /**
   * The only member not shared with CmSetSingleRebateNewAlgoComp; like the other decimal
   * parameters here, it takes the ICU BigDecimal rather than the java.math one.
   */
  public BillSegmentServiceQuantityData populateServiceQuantity(BigDecimal baseAmount);
  
  /**
   * Accessor pairs for the bill line data, the apply-rate data and the four bill segment data
   * lists, through which inputs arrive and results leave.
   */
  public ApplyRateBillLineData getApplyRateBillLineData();
  
  public void setApplyRateBillLineData(ApplyRateBillLineData paramApplyRateBillLineData);
  
  public ApplyRateData getApplyRateData();
  
  public void setApplyRateData(ApplyRateData paramApplyRateData);
  
  public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();
  
  public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> paramList);
  
  public List<BillSegmentItemData> getBillSegmentItemData();
  
  public void setBillSegmentItemData(List<BillSegmentItemData> paramList);
  
  public List<BillSegmentReadData> getBillSegmentReadData();
  
  public void setBillSegmentReadData(List<BillSegmentReadData> paramList);
  
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
  
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> paramList);
  
  public List<CharacteristicData> getCharacteristicData();
  
  public void setCharacteristicData(List<CharacteristicData> paramList);
  
  /**
   * Setters for cross-reference values, rate and base amounts, tax exemption, day counts,
   * proration factors, adjustment steps and cutoff time; no getters are declared for them, so
   * these values can't be read back through this interface.
   */
  public void setInitialCrossReferenceServiceQuantity(BigDecimal paramBigDecimal);
  
  public void setInitialCrossReferenceAmount(Money paramMoney);
  
  public void setInitialRateValue(BigDecimal paramBigDecimal);
  
  public void setRateComponentServiceQuantity(BigDecimal paramBigDecimal);
  
  public void setRateComponentCrossReferenceServiceQuantity(BigDecimal paramBigDecimal);
  
  public void setRateComponentCrossReferenceAmount(Money paramMoney);
  
  public void setRateComponentRateValue(BigDecimal paramBigDecimal);
  
  public void setRateComponentBaseAmount(Money paramMoney);
  
  public void setRateComponentTaxExemptAmount(Money paramMoney);
  
  public void setIsRateComponentTaxExemptionApplied(Bool paramBool);
  
  public void setValueDays(BigInteger paramBigInteger);
  
  public void setValueProrationFactor(BigDecimal paramBigDecimal);
  
  public void setAdjustedFinalProrationFactor(BigDecimal paramBigDecimal);
  
  public void setFinalProrationFactor(BigDecimal paramBigDecimal);
  
  public void setAdjustmentStepHighValue(BigDecimal paramBigDecimal);
  
  public void setAdjustmentStepLowValue(BigDecimal paramBigDecimal);
  
  public void setIbSaCutoffTime(Time paramTime);
}
