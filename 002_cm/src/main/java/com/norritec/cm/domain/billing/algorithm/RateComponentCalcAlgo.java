/*
 * Contract for a rate component calculation algorithm. The caller supplies the rate application
 * and bill line data, the bill segment lists, characteristics and the current calculation values
 * (rate, quantities, amounts, proration factors, adjustment step bounds, tax exemption, value
 * days, cutoff time) through setters, then calls invoke; the getters return the data objects and
 * lists. RateComponentCalcAlgo_Gen requires soft parameter 0, the rate component sequence number,
 * when parameters are validated.
 */
package com.norritec.cm.domain.billing.algorithm;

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
 * QBE-INTERFACE. PLEASE SEE THE IMPL CLASS FOR ADDITIONAL JAVADOC.
 */
public interface RateComponentCalcAlgo extends BusinessComponent, RateComponentCalculationAlgorithmSpot {

  /**
   * Bill line data is the only input with a getter besides the rate data and lists; the scalar
   * values have setters only.
   */
  public ApplyRateBillLineData getApplyRateBillLineData();

  public ApplyRateData getApplyRateData();

  public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

  public List<BillSegmentItemData> getBillSegmentItemData();

  public List<BillSegmentReadData> getBillSegmentReadData();

  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public List<CharacteristicData> getCharacteristicData();

  /**
   * BigDecimal here is the ICU com.ibm.icu.math type, not java.math.BigDecimal, so callers holding
   * java.math values must convert before any of these setters.
   */
  public void setAdjustedFinalProrationFactor(BigDecimal adjustedFinalProrationFactor);

  public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue);

  public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue);

  public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData);

  public void setApplyRateData(ApplyRateData applyRateData);

  public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData);

  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

  public void setCharacteristicData(List<CharacteristicData> characteristicData);

  public void setFinalProrationFactor(BigDecimal finalProrationFactor);

  public void setIbSaCutoffTime(Time ibSaCutoffTime);

  /**
   * Amounts use Money and quantities use BigDecimal; the two cross-reference values come in an
   * initial and a rate component form.
   */
  public void setInitialCrossReferenceAmount(Money initialCrossReferenceAmount);

  public void setInitialCrossReferenceServiceQuantity(BigDecimal initialCrossReferenceServiceQuantity);

  public void setInitialRateValue(BigDecimal initialRateValue);

  public void setIsRateComponentTaxExemptionApplied(Bool isRateComponentTaxExemptionApplied);

  public void setRateComponentBaseAmount(Money rateComponentBaseAmount);

  public void setRateComponentCrossReferenceAmount(Money rateComponentCrossReferenceAmount);

  public void setRateComponentCrossReferenceServiceQuantity(BigDecimal rateComponentCrossReferenceServiceQuantity);

  public void setRateComponentRateValue(BigDecimal rateComponentRateValue);

  public void setRateComponentServiceQuantity(BigDecimal rateComponentServiceQuantity);

  public void setRateComponentTaxExemptAmount(Money rateComponentTaxExemptAmount);

  /**
   * Value days uses java.math.BigInteger, unlike the ICU BigDecimal used for the decimal inputs.
   */
  public void setValueDays(BigInteger valueDays);

  public void setValueProrationFactor(BigDecimal valueProrationFactor);
  
  public void invoke();

}
