/*
 * Declares the data-area contract of a second rate-component criteria-field algorithm, the same as
 * CMRCArrearStatusCheck member for member. The caller supplies rating context through setters for
 * the apply-rate and rate-version data, the bill segment lists, characteristics, the eligibility
 * criteria and the rate component DTO. It then calls invoke and reads back the five criteria field
 * values, the found and single-value flags, the single criteria result lookup and
 * getCriteriaFieldValue. Input setters therefore belong before invoke, and result getters after
 * it.
 */
package com.norritec.cm.domain.rate;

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

/**
 * Extends the same BusinessComponent and RateComponentCriteriaFieldAlgorithmSpot pair and keeps
 * the same split. The eligibility criteria and the rate component DTO can only be written through
 * it, while the criteria values, the flags and the result lookup can only be read.
 * CM_ElectricityDutyNotApplicable_Gen is the abstract base that binds this contract to the
 * framework algorithm class.
 */
public interface CM_ElectricityDutyNotApplicable extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot {
	//DataAreaDefinition: applyData
			public ApplyRateData getApplyRateData();

		//DataAreaDefinition: applyRateVersionData
			public ApplyRateVersionData getApplyRateVersionData();

		//DataAreaDefinition: billSegmentCalculationHeaderAndLinesData
			public java.util.List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

		//DataAreaDefinition: billSegmentItemData
			public java.util.List<BillSegmentItemData> getBillSegmentItemData();

		//DataAreaDefinition: billSegmentReadData
			public java.util.List<BillSegmentReadData> getBillSegmentReadData();

		//DataAreaDefinition: billSegmentServiceQuantityData
			public java.util.List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

		//DataAreaDefinition: characteristicData
			public java.util.List<CharacteristicData> getCharacteristicData();

		//DataAreaDefinition: criteriaFieldValue1
			public String getCriteriaFieldValue1();

		//DataAreaDefinition: criteriaFieldValue2
			public String getCriteriaFieldValue2();

		//DataAreaDefinition: criteriaFieldValue3
			public String getCriteriaFieldValue3();

		//DataAreaDefinition: criteriaFieldValue4
			public String getCriteriaFieldValue4();

		//DataAreaDefinition: criteriaFieldValue5
			public String getCriteriaFieldValue5();

		//DataAreaDefinition: isCriteriaFieldFound
			public Bool getIsCriteriaFieldFound();

		//DataAreaDefinition: isSingleCriteriaFieldValue
			public Bool getIsSingleCriteriaFieldValue();

		//DataAreaDefinition: singleCriteriaFieldValue
			public CriteriaResultLookup getSingleCriteriaFieldValue();

		//DataAreaDefinition: applyData
			public void setApplyRateData(ApplyRateData applyData);

		//DataAreaDefinition: applyRateVersionData
			public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

		//DataAreaDefinition: billSegmentCalculationHeaderAndLinesData
			public void setBillSegmentCalculationHeaderAndLinesData(java.util.List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData);

		//DataAreaDefinition: billSegmentItemData
			public void setBillSegmentItemData(java.util.List<BillSegmentItemData> billSegmentItemData);

		//DataAreaDefinition: billSegmentReadData
			public void setBillSegmentReadData(java.util.List<BillSegmentReadData> billSegmentReadData);

		//DataAreaDefinition: billSegmentServiceQuantityData
			public void setBillSegmentServiceQuantityData(java.util.List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

		//DataAreaDefinition: characteristicData
			public void setCharacteristicData(java.util.List<CharacteristicData> characteristicData);

		//DataAreaDefinition: rateComponentEligibilityCriteria
			public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

		//DataAreaDefinition: rateComponent_DTO
			public void setRateComponent_DTO(RateComponent_DTO rateComponent_DTO);

		//MethodDefinition: invoke
			public void invoke();

		//MethodDefinition: getCriteriaFieldValue
			public String getCriteriaFieldValue();
}
