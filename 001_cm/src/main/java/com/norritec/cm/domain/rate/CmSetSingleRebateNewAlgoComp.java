/*
 * Declares a rate component calculation contract: inputs arrive through the setters, the data
 * produced is read through the getters, and invoke does the work between them.
 * CmSetSingleRebateNewAlgoComp_Impl implements it and keeps only the apply-rate data, the bill
 * line data and the calculation header list, discarding every other setter argument.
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
 * Combines the generic BusinessComponent contract with the rate component calculation spot;
 * CmSetSingleRebateNewAlgoComp_Gen adds the intSetValue soft parameter on top of it.
 */
public interface CmSetSingleRebateNewAlgoComp extends BusinessComponent, RateComponentCalculationAlgorithmSpot {
  /**
   * The bill line data is both input and output: the implementation reads the rate component from
   * it and stores its new calculation lines back into it.
   */
  public ApplyRateBillLineData getApplyRateBillLineData();
  
  public ApplyRateData getApplyRateData();
  
  /**
   * The implementation only counts the header list supplied here, to set the header sequence of
   * the lines it builds.
   */
  public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();
  
  /**
   * In the implementation this getter and the next three return null, and their setters ignore the
   * argument.
   */
  public List<BillSegmentItemData> getBillSegmentItemData();
  
  public List<BillSegmentReadData> getBillSegmentReadData();
  
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
  
  public List<CharacteristicData> getCharacteristicData();
  
  /**
   * This setter and the others for proration factors, adjustment steps, cutoff time,
   * cross-reference values, rate and base values, tax exemption and value days have empty bodies
   * in the implementation.
   */
  public void setAdjustedFinalProrationFactor(BigDecimal paramBigDecimal);
  
  public void setAdjustmentStepHighValue(BigDecimal paramBigDecimal);
  
  public void setAdjustmentStepLowValue(BigDecimal paramBigDecimal);
  
  public void setApplyRateBillLineData(ApplyRateBillLineData paramApplyRateBillLineData);
  
  public void setApplyRateData(ApplyRateData paramApplyRateData);
  
  public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> paramList);
  
  public void setBillSegmentItemData(List<BillSegmentItemData> paramList);
  
  public void setBillSegmentReadData(List<BillSegmentReadData> paramList);
  
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> paramList);
  
  public void setCharacteristicData(List<CharacteristicData> paramList);
  
  public void setFinalProrationFactor(BigDecimal paramBigDecimal);
  
  public void setIbSaCutoffTime(Time paramTime);
  
  public void setInitialCrossReferenceAmount(Money paramMoney);
  
  public void setInitialCrossReferenceServiceQuantity(BigDecimal paramBigDecimal);
  
  public void setInitialRateValue(BigDecimal paramBigDecimal);
  
  public void setIsRateComponentTaxExemptionApplied(Bool paramBool);
  
  public void setRateComponentBaseAmount(Money paramMoney);
  
  public void setRateComponentCrossReferenceAmount(Money paramMoney);
  
  public void setRateComponentCrossReferenceServiceQuantity(BigDecimal paramBigDecimal);
  
  public void setRateComponentRateValue(BigDecimal paramBigDecimal);
  
  public void setRateComponentServiceQuantity(BigDecimal paramBigDecimal);
  
  public void setRateComponentTaxExemptAmount(Money paramMoney);
  
  public void setValueDays(BigInteger paramBigInteger);
  
  public void setValueProrationFactor(BigDecimal paramBigDecimal);
  
  /**
   * Must run after setApplyRateData, setApplyRateBillLineData and
   * setBillSegmentCalcHeaderAndLineData, since the implementation reads all three without null
   * checks.
   */
  public void invoke();
}
