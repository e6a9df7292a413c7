/*
 * Declares the contract for the service quantity calculation component. Getters expose the bill
 * segment data lists and apply-rate data handed in, and setters receive the rate component's
 * inputs from the calling framework. Invoke runs the calculation, and populateServiceQuantity
 * builds the entry the calculation produces. Callers set inputs before calling invoke, because the
 * implementation shown reads the values the setters stored.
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

public interface CmSqInvBR extends BusinessComponent, RateComponentCalculationAlgorithmSpot {

  public ApplyRateBillLineData getApplyRateBillLineData();

  public ApplyRateData getApplyRateData();

  public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

  public List<BillSegmentItemData> getBillSegmentItemData();

  public List<BillSegmentReadData> getBillSegmentReadData();

  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public List<CharacteristicData> getCharacteristicData();

  public void setAdjustedFinalProrationFactor(BigDecimal arg0);

  public void setAdjustmentStepHighValue(BigDecimal arg0);

  public void setAdjustmentStepLowValue(BigDecimal arg0);

  public void setApplyRateBillLineData(ApplyRateBillLineData arg0);

  public void setApplyRateData(ApplyRateData arg0);

  public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> arg0);

  public void setBillSegmentItemData(List<BillSegmentItemData> arg0);

  public void setBillSegmentReadData(List<BillSegmentReadData> arg0);

  /**
   * In the implementation shown, this list is both the input searched for the matching identifier
   * and the output that the new entry is appended to.
   */
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0);

  public void setCharacteristicData(List<CharacteristicData> arg0);

  public void setFinalProrationFactor(BigDecimal arg0);

  public void setIbSaCutoffTime(Time arg0);

  public void setInitialCrossReferenceAmount(Money arg0);

  public void setInitialCrossReferenceServiceQuantity(BigDecimal arg0);

  public void setInitialRateValue(BigDecimal arg0);

  public void setIsRateComponentTaxExemptionApplied(Bool arg0);

  public void setRateComponentBaseAmount(Money arg0);

  public void setRateComponentCrossReferenceAmount(Money arg0);

  public void setRateComponentCrossReferenceServiceQuantity(BigDecimal arg0);

  /**
   * The rate value multiplies the reciprocal of the matched billable quantity. Left unset in the
   * implementation shown, it is zero and so is the result.
   */
  public void setRateComponentRateValue(BigDecimal arg0);

  public void setRateComponentServiceQuantity(BigDecimal arg0);

  public void setRateComponentTaxExemptAmount(Money arg0);

  public void setValueDays(BigInteger arg0);

  public void setValueProrationFactor(BigDecimal arg0);
  
  /**
   * Returns nothing, so the implementation shown reports its result by adding an entry to the
   * service quantity list given through the setter.
   */
  public void invoke();
  
  /**
   * Builds one service quantity whose billable quantity is sqiInverse. The implementation shown
   * copies its other ids from the entry matched during invoke, so invoke must have found a match
   * first.
   */
  public BillSegmentServiceQuantityData populateServiceQuantity(BigDecimal sqiInverse);
}
