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
 * Rate component calculation spot that declares the same getters and setters as CmSqInvLT, plus
 * populateBillSegmentCalculationHeaderDataList. Its generated base class declares no soft
 * parameters.
 */
public interface CmSqInverse extends BusinessComponent, RateComponentCalculationAlgorithmSpot {

	/**
	 * Provides access to the attributes of the Apply Rate business object.
	 * 
	 * @return The attributes of the Apply Rate business object.
	 */
	public ApplyRateData getApplyRateData();

	/**
	 * Provides access to the attributes of the Apply Rate Bill Line business object.
	 * 
	 * @return The attributes of the Apply Rate Bill Line business object.
	 */
	public ApplyRateBillLineData getApplyRateBillLineData();

	/**
	 * Provides access to the collection of Bill Segment Calculation Headers and Lines belonging to the Bill Segment.
	 * 
	 * @return The attributes of the Bill Segment Calculation Headers and Lines belonging.
	 */
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

	/**
	 * Provides access to the collection of Bill Segment Read Data belonging to the Bill Segment.
	 * 
	 * @return The attributes of the Bill Segment Read Data belonging.
	 */
	public List<BillSegmentReadData> getBillSegmentReadData();

	/**
	 * Provides access to the collection of Bill Segment Item Data belonging to the Bill Segment.
	 * 
	 * @return The attributes of the Bill Segment Item Data belonging.
	 */
	public List<BillSegmentItemData> getBillSegmentItemData();

	/**
	 * Provides access to the collection of Bill Segment Service Quantity Data belonging to the Bill Segment.
	 * 
	 * @return The attributes of the Bill Segment Service Quantity Data belonging.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	/**
	 * Provides access to the collection of SA Characteristics data belonging to the service agreement.
	 * 
	 * @return The attributes of the SA Service Agreement Characteristics data belonging.
	 */
	public List<CharacteristicData> getCharacteristicData();

	/**
	 * Setters up to setValueProrationFactor mirror those of CmSqInvLT one for one, with the same
	 * argument types.
	 */
	public void setAdjustedFinalProrationFactor(BigDecimal arg0);

	public void setAdjustmentStepHighValue(BigDecimal arg0);

	public void setAdjustmentStepLowValue(BigDecimal arg0);

	/**
	 * Apply Rate and Apply Rate Bill Line data each have both a getter and a setter here, as do
	 * the five lists.
	 */
	public void setApplyRateBillLineData(ApplyRateBillLineData arg0);

	public void setApplyRateData(ApplyRateData arg0);

	public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> arg0);

	public void setBillSegmentItemData(List<BillSegmentItemData> arg0);

	public void setBillSegmentReadData(List<BillSegmentReadData> arg0);

	/**
	 * Takes the bill segment's service quantity list. populateServiceQuantity returns a record of
	 * that element type.
	 */
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0);

	public void setCharacteristicData(List<CharacteristicData> arg0);

	public void setFinalProrationFactor(BigDecimal arg0);

	public void setIbSaCutoffTime(Time arg0);

	public void setInitialCrossReferenceAmount(Money arg0);

	public void setInitialCrossReferenceServiceQuantity(BigDecimal arg0);

	public void setInitialRateValue(BigDecimal arg0);

	public void setIsRateComponentTaxExemptionApplied(Bool arg0);

	/**
	 * Base and cross-reference amounts are Money, while quantities and factors are BigDecimal.
	 */
	public void setRateComponentBaseAmount(Money arg0);

	public void setRateComponentCrossReferenceAmount(Money arg0);

	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal arg0);

	/**
	 * The rate value is a BigDecimal from com.ibm.icu.math, not java.math. Only setValueDays takes
	 * a java.math BigInteger.
	 */
	public void setRateComponentRateValue(BigDecimal arg0);

	public void setRateComponentServiceQuantity(BigDecimal arg0);

	public void setRateComponentTaxExemptAmount(Money arg0);

	public void setValueDays(BigInteger arg0);

	public void setValueProrationFactor(BigDecimal arg0);

	/**
	 * Invokes the algorithm.
	 */
	public void invoke();

	/**
	 * Populate BillSegment Calculation Header Data list.
	 */
	public void populateBillSegmentCalculationHeaderDataList();

	/**
	 * Returns one service quantity record built from the given value.
	 */
	public BillSegmentServiceQuantityData populateServiceQuantity(BigDecimal invAvgsvcValue);
}
