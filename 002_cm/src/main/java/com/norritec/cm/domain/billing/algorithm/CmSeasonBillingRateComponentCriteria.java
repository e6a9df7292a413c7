/*
 * Declares the contract of the seasonal billing criteria algorithm. It has input setters for
 * apply-rate data, the bill segment data lists, the rate component and the eligibility criteria.
 * It has output getters for five criteria field values, the found and single-value flags and a
 * single criteria result. invoke computes the outputs, so callers set the inputs, call invoke,
 * then read the results.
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
import com.norritec.shared.logging.Logger;

import java.util.List;

public interface CmSeasonBillingRateComponentCriteria extends BusinessComponent,
		RateComponentCriteriaFieldAlgorithmSpot {
	/**
	 * Shares the implementation's logger, so reading this constant initializes
	 * CmSeasonBillingRateComponentCriteria_Impl.
	 */
	public static final Logger logger = CmSeasonBillingRateComponentCriteria_Impl.logger;

	ApplyRateData getApplyRateData();

	ApplyRateVersionData getApplyRateVersionData();

	List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentReadData> getBillSegmentReadData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	List<CharacteristicData> getCharacteristicData();

	/**
	 * Five criteria field values returned to the caller; the implementation assigns only the
	 * first.
	 */
	String getCriteriaFieldValue1();

	String getCriteriaFieldValue2();

	String getCriteriaFieldValue3();

	String getCriteriaFieldValue4();

	String getCriteriaFieldValue5();

	Bool getIsCriteriaFieldFound();

	Bool getIsSingleCriteriaFieldValue();

	CriteriaResultLookup getSingleCriteriaFieldValue();

	/**
	 * Inputs to supply before invoke. The implementation keeps nothing from the last two setters,
	 * those for the eligibility criteria and the rate component.
	 */
	void setApplyRateData(ApplyRateData value);

	void setApplyRateVersionData(ApplyRateVersionData value);

	void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> value);

	void setBillSegmentItemData(List<BillSegmentItemData> value);

	void setBillSegmentReadData(List<BillSegmentReadData> value);

	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> value);

	void setCharacteristicData(List<CharacteristicData> value);

	void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria value);

	void setRateComponent_DTO(RateComponent_DTO value);

	void invoke();
}
