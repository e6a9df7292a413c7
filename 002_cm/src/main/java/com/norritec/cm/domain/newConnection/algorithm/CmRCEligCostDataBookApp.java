/*
 * Declares the rate component criteria-field algorithm contract. The rating caller hands in rate,
 * bill segment and characteristic data through the setters and calls invoke. It then reads whether
 * a criteria value was found and what that value is.
 */
package com.norritec.cm.domain.newConnection.algorithm;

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

public interface CmRCEligCostDataBookApp extends
			BusinessComponent,
			RateComponentCriteriaFieldAlgorithmSpot 
			
			 {
	
	/**
	 * Getters return the rating context handed to the matching setters.
	 */
	public ApplyRateData getApplyRateData ();
	public ApplyRateVersionData getApplyRateVersionData ();
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData ();
	public List<BillSegmentItemData> getBillSegmentItemData ();
	public List<BillSegmentReadData> getBillSegmentReadData ();
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData ();
	public List<CharacteristicData> getCharacteristicData ();
	/**
	 * Five criteria field values offered by the contract, read by callers after invoke.
	 */
	public String getCriteriaFieldValue1 ();
	public String getCriteriaFieldValue2 ();
	public String getCriteriaFieldValue3 ();
	public String getCriteriaFieldValue4 ();
	public String getCriteriaFieldValue5 ();
	/**
	 * Whether invoke found a usable criteria value.
	 */
	public Bool getIsCriteriaFieldFound ();
	/**
	 * Whether the result is given as one value, read through getSingleCriteriaFieldValue.
	 */
	public Bool getIsSingleCriteriaFieldValue ();
	public CriteriaResultLookup getSingleCriteriaFieldValue ();
	/**
	 * Setters carry the rating context in before invoke.
	 */
	public void setApplyRateData (ApplyRateData paramApplyRateData);
	public void setApplyRateVersionData (ApplyRateVersionData paramApplyRateVersionData);
	public void setBillSegmentCalculationHeaderAndLinesData (List<BillSegmentCalculationHeaderData> paramBillSegmentCalculationHeaderAndLinesData);
	public void setBillSegmentItemData (List<BillSegmentItemData> paramBillSegmentItemData);
	public void setBillSegmentReadData (List<BillSegmentReadData> paramBillSegmentReadData);
	public void setBillSegmentServiceQuantityData (List<BillSegmentServiceQuantityData> paramBillSegmentServiceQuantityData);
	public void setCharacteristicData (List<CharacteristicData> paramCharacteristicData);
	/**
	 * Eligibility criteria and rate component being evaluated.
	 */
	public void setRateComponentEligibilityCriteria (RateComponentEligibilityCriteria paramRateComponentEligibilityCriteria);
	public void setRateComponent_DTO (RateComponent_DTO paramRateComponent_DTO);
	/**
	 * Computes the results from what the setters and soft parameters provide.
	 */
	public void invoke ();


}
