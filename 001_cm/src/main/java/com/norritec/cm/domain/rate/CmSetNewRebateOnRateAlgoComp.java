/*
 * Declares the contract of a rate component calculation algorithm that is also a business
 * component. Scalar inputs such as proration factors, step bounds, rate values, service quantities
 * and amounts are passed in through setters, the apply-rate data and the bill segment lists travel
 * through paired getters and setters, and invoke runs the calculation.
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

public interface CmSetNewRebateOnRateAlgoComp extends BusinessComponent,
		RateComponentCalculationAlgorithmSpot {

	/**
	 * Each of the seven data holders from here to the characteristic list has both a getter and a
	 * setter, unlike the scalar inputs below, which this interface only sets.
	 */
	ApplyRateBillLineData getApplyRateBillLineData();

	ApplyRateData getApplyRateData();

	List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentReadData> getBillSegmentReadData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	List<CharacteristicData> getCharacteristicData();

	/**
	 * BigDecimal here is the ICU math class imported above, not java.math.BigDecimal, so callers
	 * must pass ICU values for every decimal input.
	 */
	void setAdjustedFinalProrationFactor(BigDecimal value);

	void setAdjustmentStepHighValue(BigDecimal value);

	void setAdjustmentStepLowValue(BigDecimal value);

	void setApplyRateBillLineData(
			ApplyRateBillLineData data);

	void setApplyRateData(ApplyRateData data);

	void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> data);

	void setBillSegmentItemData(
			List<BillSegmentItemData> data);

	void setBillSegmentReadData(
			List<BillSegmentReadData> data);

	void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> data);

	void setCharacteristicData(
			List<CharacteristicData> data);

	void setFinalProrationFactor(BigDecimal value);

	void setIbSaCutoffTime(Time value);

	/**
	 * The initial cross-reference amount and quantity are set apart from the rate component
	 * cross-reference amount and quantity further down.
	 */
	void setInitialCrossReferenceAmount(Money value);

	void setInitialCrossReferenceServiceQuantity(
			BigDecimal value);

	void setInitialRateValue(BigDecimal value);

	void setIsRateComponentTaxExemptionApplied(
			Bool value);

	void setRateComponentBaseAmount(Money value);

	void setRateComponentCrossReferenceAmount(
			Money value);

	void setRateComponentCrossReferenceServiceQuantity(
			BigDecimal value);

	void setRateComponentRateValue(BigDecimal value);

	void setRateComponentServiceQuantity(
			BigDecimal value);

	void setRateComponentTaxExemptAmount(
			Money value);

	/**
	 * Value days is the only input typed as java.math.BigInteger.
	 */
	void setValueDays(BigInteger value);

	void setValueProrationFactor(BigDecimal value);

	/**
	 * Algorithm invocation
	 */
	void invoke();

}
