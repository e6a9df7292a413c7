/*
 * Declares the contract for a rate component criteria field algorithm, combining the platform
 * business component type with the criteria field algorithm spot. Inputs arrive through setters
 * for the rate component, its eligibility criteria, apply-rate data and lists of bill segment and
 * characteristic data. invoke does the work, and results are read back through the criteria value
 * and flag getters. Only signatures are declared here, so behaviour lives in implementing classes.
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

public interface CmRCCriteriaCompGetPremCharVal extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot
{

	/**
	 * Sets the eligibility criteria and rate component that the criteria field is evaluated for.
	 */
	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria arg0);

	public void setRateComponent_DTO(RateComponent_DTO arg0);

	/**
	 * Getters for the rate-apply context and bill segment data, matching the setters below.
	 */
	public ApplyRateData getApplyRateData();

	public ApplyRateVersionData getApplyRateVersionData();

	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

	public List<BillSegmentItemData> getBillSegmentItemData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public List<CharacteristicData> getCharacteristicData();

	/**
	 * Up to five criteria field values can be returned.
	 */
	public String getCriteriaFieldValue1();

	public String getCriteriaFieldValue2();

	public String getCriteriaFieldValue3();

	public String getCriteriaFieldValue4();

	public String getCriteriaFieldValue5();

	/**
	 * Result flags: whether a criteria field was found and whether a single value applies, with
	 * that single value given as a criteria result lookup.
	 */
	public Bool getIsCriteriaFieldFound();

	public Bool getIsSingleCriteriaFieldValue();

	public CriteriaResultLookup getSingleCriteriaFieldValue();

	/**
	 * Setters that supply the rate-apply context and bill segment data before invoke.
	 */
	public void setApplyRateData(ApplyRateData arg0);

	public void setApplyRateVersionData(ApplyRateVersionData arg0);

	public void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> arg0);

	public void setBillSegmentItemData(List<BillSegmentItemData> arg0);

	public void setBillSegmentReadData(List<BillSegmentReadData> arg0);

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0);

	public void setCharacteristicData(List<CharacteristicData> arg0);

	/**
	 * Runs the algorithm after its inputs are set.
	 */
	public void invoke();
}
