/*
 * Declares an algorithm contract that joins BusinessComponent with the rate component criteria
 * field spot. Many members set or get bill segment, characteristic and rate data. The others
 * expose criteria field results, an invoke entry point and two checks that take an account id
 * string.
 */
package com.norritec.cm.domain.billRevision.billSegment;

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

public interface CmBillRevisionCaseStatusAlgComp extends BusinessComponent,
		RateComponentCriteriaFieldAlgorithmSpot {

	/**
	 * The single criteria result comes as a Bool flag plus a CriteriaResultLookup value, apart
	 * from the string criteria values below.
	 */
	public abstract Bool getIsSingleCriteriaFieldValue();

	public abstract CriteriaResultLookup getSingleCriteriaFieldValue();

	public abstract void setCharacteristicData(
			List<CharacteristicData> paramList);

	public abstract void setBillSegmentReadData(
			List<BillSegmentReadData> paramList);

	public abstract List<CharacteristicData> getCharacteristicData();

	public abstract void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> paramList);

	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	public abstract List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

	/**
	 * The eligibility criteria and the component DTO can be set, but the interface declares no
	 * getter for either.
	 */
	public abstract void setRateComponentEligibilityCriteria(
			RateComponentEligibilityCriteria paramRateComponentEligibilityCriteria);

	public abstract void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> paramList);

	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public abstract void setRateComponent_DTO(
			RateComponent_DTO paramRateComponent_DTO);

	public abstract void setBillSegmentItemData(
			List<BillSegmentItemData> paramList);

	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	/**
	 * Five numbered criteria values, and one unnumbered value further down, are all returned as
	 * strings.
	 */
	public abstract String getCriteriaFieldValue1();

	public abstract String getCriteriaFieldValue2();

	public abstract String getCriteriaFieldValue3();

	public abstract String getCriteriaFieldValue4();

	public abstract String getCriteriaFieldValue5();

	public abstract void setApplyRateData(ApplyRateData paramApplyRateData);

	public abstract void setApplyRateVersionData(
			ApplyRateVersionData paramApplyRateVersionData);

	public abstract ApplyRateVersionData getApplyRateVersionData();

	public abstract ApplyRateData getApplyRateData();

	public abstract Bool getIsCriteriaFieldFound();

	/**
	 * Takes no arguments and returns nothing, so the setters and getters are its declared way in
	 * and out.
	 */
	public abstract void invoke();

	/**
	 * Both checks take the account id as a String rather than an entity and answer with a
	 * primitive boolean.
	 */
	public abstract boolean checkForExistingBRBO(String accId);
	
	public abstract boolean checkNEWForExistingBRBO(String accId);

	public abstract String getCriteriaFieldValue();
}
