/*
 * Declares an algorithm component that joins the platform's BusinessComponent contract with the
 * rate component criteria comparison spot. Callers hand it the apply-rate data and its version,
 * bill segment header, item, read and service quantity lists, characteristic data, the rate
 * component DTO and its eligibility criteria, and the criteria values. invoke runs the comparison.
 * getCriteriaResult exposes a PackageCriteriaResult, and the other getters return the rate and
 * bill segment inputs held by an implementation. The interface fixes only these signatures, so
 * each implementation decides how the inputs are combined.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.salesPackage.PackageCriteriaResult;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaComparison.RateComponentCriteriaComparisonAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;

import java.util.List;

public interface CmRateCriteriaComparosionForECRateAlgoComp extends BusinessComponent,
        RateComponentCriteriaComparisonAlgorithmSpot {
    ApplyRateData getApplyRateData();

    ApplyRateVersionData getApplyRateVersionData();

    List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData();

    List<BillSegmentItemData> getBillSegmentItemData();

    List<BillSegmentReadData> getBillSegmentReadData();

    List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

    List<CharacteristicData> getCharacteristicData();

    /**
     * The comparison outcome, typed as PackageCriteriaResult; the getters declare no value for the
     * case where invoke has not yet run.
     */
    PackageCriteriaResult getCriteriaResult();

    void setApplyRateData(ApplyRateData applyRateData);

    void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

    void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData);

    void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

    void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

    void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

    void setCharacteristicData(List<CharacteristicData> characteristicData);

    /**
     * Criteria values arrive by two routes: up to five positional strings through these setters,
     * or one string through setSingleCriteriaFieldValue, with setIsSingleCriteriaFieldValue
     * carrying a Bool that marks the single-value route.
     */
    void setCriteriaFieldValue1(String criteriaFieldValue1);

    void setCriteriaFieldValue2(String criteriaFieldValue2);

    void setCriteriaFieldValue3(String criteriaFieldValue3);

    void setCriteriaFieldValue4(String criteriaFieldValue4);

    void setCriteriaFieldValue5(String criteriaFieldValue5);

    void setIsSingleCriteriaFieldValue(Bool isSingleCriteriaFieldValue);

    void setRateComponentDto(RateComponent_DTO rateComponentDto);

    void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

    void setSingleCriteriaFieldValue(String singleCriteriaFieldValue);

    void invoke();
}
