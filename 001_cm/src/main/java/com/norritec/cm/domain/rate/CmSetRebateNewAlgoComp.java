/*
 * Declares the rate component calculation algorithm implemented by CmSetRebateNewAlgoComp_Impl,
 * which copies matching calculation lines of the master bill segment into the current bill line.
 * The caller passes inputs through the setters and then calls invoke. invoke writes its result
 * into the ApplyRateBillLineData object it was given.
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

public interface CmSetRebateNewAlgoComp extends BusinessComponent, RateComponentCalculationAlgorithmSpot {
	
	/**
	 * The implementation returns the object last passed to setApplyRateBillLineData, which invoke
	 * has filled with any lines it built.
	 */
	public ApplyRateBillLineData getApplyRateBillLineData();	 
	
	public ApplyRateData getApplyRateData();	 
	
	/**
	 * The implementation returns the list it was given; invoke reads only the list's size.
	 */
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();	 
	 
	/**
	 * In the implementation this getter returns null, as do the read, service quantity and
	 * characteristic getters.
	 */
	public List<BillSegmentItemData> getBillSegmentItemData();	
	 
	public List<BillSegmentReadData> getBillSegmentReadData();	 
	 
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();	 
	 	
	public List<CharacteristicData> getCharacteristicData();	 	
	 
	/**
	 * The implementation ignores this value, as it does for every setter except the two apply-rate
	 * setters and setBillSegmentCalcHeaderAndLineData.
	 */
	public void setAdjustedFinalProrationFactor(BigDecimal adjustedFinalProrationFactor);	 
	 
	public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue);	 
	 
	public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue);	 
	 
	public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData);	 
	 
	/**
	 * invoke takes the master bill segment from this value, so it must be set first.
	 */
	public void setApplyRateData(ApplyRateData applyRateData);	 
	 
	public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData);	 
	 
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);	 
	 
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);	 
	 
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);	 
	 
	public void setCharacteristicData(List<CharacteristicData> characteristicData);	 
	 
	public void setFinalProrationFactor(BigDecimal finalProrationFactor);	 
	 
	public void setIbSaCutoffTime(Time ibSaCutoffTime);	 
	 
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
	 
	public void setValueDays(BigInteger valueDays);	 
	 
	public void setValueProrationFactor(BigDecimal valueProrationFactor);	 
	 
	/**
	 * Must follow the two apply-rate setters and the calculation header setter; the implementation
	 * throws a NullPointerException if any of them is unset.
	 */
	public void invoke();
}
