/*
 * Declares the contract for a rate-component criteria-field algorithm that decides eligibility by
 * division. Callers set the apply-rate data and the other inputs, call invoke, then read the found
 * flag, the single-value flag, the lookup result and the text criteria value. The implementation
 * in this package fills these outputs by comparing against a configured division parameter.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;

import java.util.List;

/**
 * Combines the platform business-component contract with the criteria-field algorithm spot, so
 * implementations plug in as rate-component eligibility algorithms.
 */
public interface CmBillEligibilityDiv extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot {

	public ApplyRateData getApplyRateData();

	public ApplyRateVersionData getApplyRateVersionData();

	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

	public List<BillSegmentItemData> getBillSegmentItemData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public List<CharacteristicData> getCharacteristicData();

	public String getCriteriaFieldValue1();

	public String getCriteriaFieldValue2();

	public String getCriteriaFieldValue3();

	public String getCriteriaFieldValue4();

	public String getCriteriaFieldValue5();

	/**
	 * In the implementation this stays FALSE until invoke finds a division match.
	 */
	public Bool getIsCriteriaFieldFound();

	public Bool getIsSingleCriteriaFieldValue();

	/**
	 * Lookup form of the same result, starting at FALSE in the implementation.
	 */
	public CriteriaResultLookup getSingleCriteriaFieldValue();

	public void setApplyRateData(ApplyRateData parameter1);

	public void setApplyRateVersionData(ApplyRateVersionData parameter1);

	public void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> parameter1);

	public void setBillSegmentItemData(List<BillSegmentItemData> parameter1);

	public void setBillSegmentReadData(List<BillSegmentReadData> parameter1);

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> parameter1);

	public void setCharacteristicData(List<CharacteristicData> parameter1);

	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria parameter1);

	public void setRateComponent_DTO(RateComponent_DTO parameter1);

	/**
	 * Computes the outputs from the inputs set beforehand, so the result getters are meaningful
	 * only after it runs.
	 */
	public void invoke();
	
	/**
	 * Text form of the result, derived from the found and single-value flags.
	 */
	public abstract String getCriteriaFieldValue();
}
