/*
 * Declares the contract of the set-rebate rate component calculation algorithm: the rating
 * framework injects bill segment and rate data through the setters and then calls invoke, which
 * builds credit calculation lines. Besides the data lists, it exposes setters for the rate
 * component's proration, step, rate value, quantity, cross-reference and tax exemption values.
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
 * Combines the platform business component contract with the rate component calculation algorithm
 * spot. CmNewAlgoForSetRebate_Gen implements it and supplies access to the intSetValue parameter,
 * and CmNewAlgoForSetRebate_Impl extends that class.
 */
public abstract interface CmNewAlgoForSetRebate extends BusinessComponent, RateComponentCalculationAlgorithmSpot {

	public abstract List<CharacteristicData> getCharacteristicData();

	public abstract void setCharacteristicData(List<CharacteristicData> parm1);

	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	public abstract void setBillSegmentItemData(
			List<BillSegmentItemData> parm1);

	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public abstract void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> parm1);

	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	public abstract void setBillSegmentReadData(
			List<BillSegmentReadData> parm1);

	public abstract ApplyRateData getApplyRateData();

	/**
	 * The implementation reads the bill's account from this data, so it must be set before invoke.
	 */
	public abstract void setApplyRateData(ApplyRateData parm1);

	public abstract void setAdjustmentStepHighValue(BigDecimal parm1);

	public abstract void setAdjustmentStepLowValue(BigDecimal parm1);

	public abstract void setFinalProrationFactor(BigDecimal parm1);

	public abstract void setAdjustedFinalProrationFactor(BigDecimal parm1);

	public abstract void setIbSaCutoffTime(Time parm1);

	public abstract void setValueDays(BigInteger parm1);

	public abstract void setValueProrationFactor(BigDecimal parm1);

	public abstract void setRateComponentRateValue(BigDecimal parm1);

	public abstract void setRateComponentServiceQuantity(BigDecimal parm1);

	public abstract void setRateComponentBaseAmount(Money parm1);

	public abstract void setRateComponentCrossReferenceServiceQuantity(
			BigDecimal parm1);

	public abstract void setRateComponentCrossReferenceAmount(Money parm1);

	public abstract void setInitialCrossReferenceAmount(Money parm1);

	public abstract void setInitialCrossReferenceServiceQuantity(
			BigDecimal parm1);

	public abstract void setInitialRateValue(BigDecimal parm1);

	public abstract void setIsRateComponentTaxExemptionApplied(Bool parm1);

	public abstract void setRateComponentTaxExemptAmount(Money parm1);

	public abstract ApplyRateBillLineData getApplyRateBillLineData();

	/**
	 * Supplies the rate component being applied, whose rate version date, sequence and description
	 * the implementation uses, and receives the list of credit lines that invoke builds.
	 */
	public abstract void setApplyRateBillLineData(ApplyRateBillLineData parm1);

	public abstract List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

	/**
	 * The implementation uses the size of this list as the header sequence of each credit line, so
	 * the list must be non-null before invoke.
	 */
	public abstract void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> parm1);

	/**
	 * Runs the calculation once the required setters above have been called.
	 */
	public abstract void invoke();
}
