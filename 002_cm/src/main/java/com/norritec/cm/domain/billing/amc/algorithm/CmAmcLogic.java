/*
 * Declares the contract for a rate component calculation component. It combines the platform's
 * business component type with the rate component calculation spot type. It pairs setters and
 * getters for bill segment header, read, service quantity, item, characteristic and apply-rate
 * data. It adds setters with no getters for rate component amounts, quantities, proration factors
 * and cutoff values. The interface holds no state or logic of its own, so any order between the
 * setters, invoke and the getters is left to the implementing class.
 */
package com.norritec.cm.domain.billing.amc.algorithm;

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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation.RateComponentCalculationAlgorithmSpot;

import java.math.BigInteger;
import java.util.List;

public interface CmAmcLogic extends BusinessComponent, RateComponentCalculationAlgorithmSpot {
	
	/**
	 * Takes no arguments and returns nothing, so any result must travel through the state reached
	 * by the setters and getters declared below.
	 */
	public void invoke();
	/**
	 * Both the count argument and the result use the ICU math BigDecimal imported above, not
	 * java.math.BigDecimal, so callers holding the JDK type must convert first.
	 */
	public BigDecimal getContractValue(BigDecimal numberOfDon, ServiceAgreement accountServAgrCreate);


	/**
	 * Paired with the getter below, so the calculation header collection can be both supplied and
	 * read back.
	 */
	public void setBillSegmentCalcHeaderAndLineData(
		List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataCollection);

	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData();

	public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData);

	public ApplyRateBillLineData getApplyRateBillLineData();

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadDataCollection);

	public List<BillSegmentReadData> getBillSegmentReadData();

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> 
													billSegmentServiceQuantityDataCollection);

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemDataCollection);

	public List<BillSegmentItemData> getBillSegmentItemData();

	public void setCharacteristicData(List<CharacteristicData> characteristicDataCollection);

	public List<CharacteristicData> getCharacteristicData();

	public void setApplyRateData(ApplyRateData applyRateData);

	public ApplyRateData getApplyRateData();

	/**
	 * The Money setters here and below carry currency amounts, while the BigDecimal setters carry
	 * quantities, rate values and factors; none of these rate component inputs has a matching
	 * getter in this interface.
	 */
	public void setRateComponentBaseAmount(Money rateComponentBaseAmount);

	public void setRateComponentServiceQuantity(BigDecimal rateComponentServiceQuantity);

	public void setRateComponentCrossReferenceAmount(Money rateComponentCrossReferenceAmount);

	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal 
																rateComponentCrossReferenceServiceQuantity);

	public void setRateComponentRateValue(BigDecimal rateComponentRateValue);

	public void setRateComponentTaxExemptAmount(Money rateComponentTaxExemptAmount);

	public void setInitialRateValue(BigDecimal initialRateValue);

	public void setInitialCrossReferenceServiceQuantity(BigDecimal initialCrossReferenceServiceQuantity);

	public void setInitialCrossReferenceAmount(Money initialCrossReferenceAmount);

	public void setIbSaCutoffTime(Time ibSaCutoffTime);

	public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue);

	public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue);

	public void setAdjustedFinalProrationFactor(BigDecimal adjustedFinalProrationFactor);

	public void setFinalProrationFactor(BigDecimal finalProrationFactor);

	public void setValueProrationFactor(BigDecimal valueProrationFactor);

	/**
	 * Value days is a java.math.BigInteger whole count rather than the ICU decimal type used for
	 * the proration factors.
	 */
	public void setValueDays(BigInteger valueDays);

	/**
	 * Takes the platform Bool type rather than a Java boolean.
	 */
	public void setIsRateComponentTaxExemptionApplied(Bool isRateComponentTaxExemptionApplied);


	}
