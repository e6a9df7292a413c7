/*
 * Declares the business-component contract for a rate component calculation algorithm. The
 * framework pushes the rating context and intermediate rate values in through the setters, calls
 * invoke, and reads the results back through the getters, above all the bill line data that
 * carries the generated calculation lines. The interface combines BusinessComponent with
 * RateComponentCalculationAlgorithmSpot.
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

public abstract interface CmRateCompforSOPtoED extends BusinessComponent, RateComponentCalculationAlgorithmSpot
{
	/**
	 * The bill line data whose calculation line list holds what invoke produced.
	 */
	public abstract ApplyRateBillLineData getApplyRateBillLineData();

	public abstract ApplyRateData getApplyRateData();

	/**
	 * Bill segment calculation headers with their lines, as supplied by the caller.
	 */
	public abstract List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public abstract List<CharacteristicData> getCharacteristicData();

	/**
	 * BigDecimal in this interface is ICU's com.ibm.icu.math.BigDecimal, as the import shows,
	 * while BigInteger is java.math's. An implementation must import the same types, or its
	 * methods will not override these.
	 */
	public abstract void setAdjustedFinalProrationFactor(BigDecimal adjustedFinalProrationFactor);

	public abstract void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue);

	public abstract void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue);

	/**
	 * Must be set before invoke, since the produced lines are written into this object.
	 */
	public abstract void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData);

	public abstract void setApplyRateData(ApplyRateData applyRateData);

	public abstract void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData);

	public abstract void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

	public abstract void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

	public abstract void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	public abstract void setCharacteristicData(List<CharacteristicData> characteristicData);

	public abstract void setFinalProrationFactor(BigDecimal finalProrationFactor);

	/**
	 * Cutoff time for the interval-billing service agreement, as passed by the framework.
	 */
	public abstract void setIbSaCutoffTime(Time ibSaCutoffTime);

	public abstract void setInitialCrossReferenceAmount(Money initialCrossReferenceAmount);

	public abstract void setInitialCrossReferenceServiceQuantity(BigDecimal initialCrossReferenceServiceQuantity);

	public abstract void setInitialRateValue(BigDecimal initialRateValue);

	public abstract void setIsRateComponentTaxExemptionApplied(Bool isRateComponentTaxExemptionApplied);

	public abstract void setRateComponentBaseAmount(Money rateComponentBaseAmount);

	public abstract void setRateComponentCrossReferenceAmount(Money rateComponentCrossReferenceAmount);

	public abstract void setRateComponentCrossReferenceServiceQuantity(BigDecimal rateComponentCrossReferenceServiceQuantity);

	public abstract void setRateComponentRateValue(BigDecimal rateComponentRateValue);

	public abstract void setRateComponentServiceQuantity(BigDecimal rateComponentServiceQuantity);

	public abstract void setRateComponentTaxExemptAmount(Money rateComponentTaxExemptAmount);

	/**
	 * Day count used by value-based proration, paired with setValueProrationFactor.
	 */
	public abstract void setValueDays(BigInteger valueDays);

	public abstract void setValueProrationFactor(BigDecimal valueProrationFactor);

	/**
	 * Runs the calculation, using whatever was pushed in through the setters beforehand.
	 */
	public abstract void invoke();
}
