/*
 * Declares the contract for a rate component criteria-field algorithm. Setters supply the
 * apply-rate context, the eligibility criteria, the rate component and the bill segment data;
 * invoke computes; and the getters return up to five criteria field values along with found and
 * single-value flags. CmRCCriteriaCompGetPremCharVal_Impl has the same set of methods.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;

import java.util.List;

/**
 * Combines BusinessComponent with RateComponentCriteriaFieldAlgorithmSpot, so an implementation
 * serves as both.
 */
public abstract interface CmReconRateEligibility extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot
{
	public abstract ApplyRateData getApplyRateData();

	public abstract ApplyRateVersionData getApplyRateVersionData();

	public abstract List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public abstract List<CharacteristicData> getCharacteristicData();

	/**
	 * The five field values are read back after invoke; an implementation may fill only the first.
	 */
	public abstract String getCriteriaFieldValue1();

	public abstract String getCriteriaFieldValue2();

	public abstract String getCriteriaFieldValue3();

	public abstract String getCriteriaFieldValue4();

	public abstract String getCriteriaFieldValue5();

	/**
	 * Whether invoke produced a usable criteria value.
	 */
	public abstract Bool getIsCriteriaFieldFound();

	/**
	 * Paired with getSingleCriteriaFieldValue: this flag tells whether the result is a lookup
	 * value or the string field values.
	 */
	public abstract Bool getIsSingleCriteriaFieldValue();

	public abstract CriteriaResultLookup getSingleCriteriaFieldValue();

	public abstract void setApplyRateData(ApplyRateData applyRateData);

	public abstract void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

	public abstract void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData);

	public abstract void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

	public abstract void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

	public abstract void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	public abstract void setCharacteristicData(List<CharacteristicData> characteristicData);

	/**
	 * The eligibility criteria row being evaluated, passed in before invoke.
	 */
	public abstract void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

	public abstract void setRateComponent_DTO(RateComponent_DTO rcDto);

	/**
	 * Computes the result fields from the inputs set beforehand.
	 */
	public abstract void invoke();
}
