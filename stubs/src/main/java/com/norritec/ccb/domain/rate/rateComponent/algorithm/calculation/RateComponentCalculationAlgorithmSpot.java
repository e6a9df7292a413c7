/*
 * Stand-in for the host framework: the algorithm spot RateComponentCalculationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import java.math.BigInteger;
import java.util.List;

public interface RateComponentCalculationAlgorithmSpot extends AlgorithmSpot {

	void setAdjustedFinalProrationFactor(BigDecimal bigDecimal);

	void setAdjustmentStepHighValue(BigDecimal bigDecimal);

	void setAdjustmentStepLowValue(BigDecimal bigDecimal);

	void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData);

	void setApplyRateData(ApplyRateData applyRateData);

	void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> list);

	void setBillSegmentItemData(List<BillSegmentItemData> list);

	void setBillSegmentReadData(List<BillSegmentReadData> list);

	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> list);

	void setCharacteristicData(List<CharacteristicData> list);

	void setFinalProrationFactor(BigDecimal bigDecimal);

	void setIbSaCutoffTime(Time time);

	void setInitialCrossReferenceAmount(Money money);

	void setInitialCrossReferenceServiceQuantity(BigDecimal bigDecimal);

	void setInitialRateValue(BigDecimal bigDecimal);

	void setIsRateComponentTaxExemptionApplied(Bool bool);

	void setRateComponentBaseAmount(Money money);

	void setRateComponentCrossReferenceAmount(Money money);

	void setRateComponentCrossReferenceServiceQuantity(BigDecimal bigDecimal);

	void setRateComponentRateValue(BigDecimal bigDecimal);

	void setRateComponentServiceQuantity(BigDecimal bigDecimal);

	void setRateComponentTaxExemptAmount(Money money);

	void setValueDays(BigInteger bigInteger);

	void setValueProrationFactor(BigDecimal bigDecimal);

	ApplyRateBillLineData getApplyRateBillLineData();

	ApplyRateData getApplyRateData();

	List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentReadData> getBillSegmentReadData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	List<CharacteristicData> getCharacteristicData();
}
