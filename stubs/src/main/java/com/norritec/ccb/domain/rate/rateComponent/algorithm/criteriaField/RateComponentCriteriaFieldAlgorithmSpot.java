/*
 * Stand-in for the host framework: the algorithm spot RateComponentCriteriaFieldAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import java.util.List;

public interface RateComponentCriteriaFieldAlgorithmSpot extends AlgorithmSpot {

	void setApplyRateData(ApplyRateData applyRateData);

	void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

	void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> list);

	void setBillSegmentItemData(List<BillSegmentItemData> list);

	void setBillSegmentReadData(List<BillSegmentReadData> list);

	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> list);

	void setCharacteristicData(List<CharacteristicData> list);

	void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

	void setRateComponent_DTO(RateComponent_DTO rateComponent_DTO);

	ApplyRateData getApplyRateData();

	ApplyRateVersionData getApplyRateVersionData();

	List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentReadData> getBillSegmentReadData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	List<CharacteristicData> getCharacteristicData();

	String getCriteriaFieldValue1();

	String getCriteriaFieldValue2();

	String getCriteriaFieldValue3();

	String getCriteriaFieldValue4();

	String getCriteriaFieldValue5();

	Bool getIsCriteriaFieldFound();

	Bool getIsSingleCriteriaFieldValue();

	CriteriaResultLookup getSingleCriteriaFieldValue();
}
