/*
 * Declares a rate component criteria field algorithm. Callers use setters to pass in the
 * apply-rate and rate-version data, the bill segment calculation, item, read and service-quantity
 * lists, the characteristics, the eligibility criteria and the rate component DTO, then call
 * invoke. Criteria results are read back through getters. Most inputs have a getter of the same
 * type, so a value that has been set can be read back.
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

import java.util.List;

public interface CmCheckEligibilityForAvgBilling extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot {

    public ApplyRateData getApplyRateData();

    public ApplyRateVersionData getApplyRateVersionData();

    public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

    public List<BillSegmentItemData> getBillSegmentItemData();

    public List<BillSegmentReadData> getBillSegmentReadData();

    public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

    public List<CharacteristicData> getCharacteristicData();

    /**
     * Five numbered criteria field values are declared, 1 through 5, plus the unnumbered
     * getCriteriaFieldValue at the end of the interface.
     */
    public String getCriteriaFieldValue1();

    public String getCriteriaFieldValue2();

    public String getCriteriaFieldValue3();

    public String getCriteriaFieldValue4();

    public String getCriteriaFieldValue5();

    /**
     * The found flag and the single-value flag are both Bool, while the single value itself is a
     * CriteriaResultLookup rather than a String.
     */
    public Bool getIsCriteriaFieldFound();

    public Bool getIsSingleCriteriaFieldValue();

    public CriteriaResultLookup getSingleCriteriaFieldValue();

    public void setApplyRateData(ApplyRateData applyRateData);

    public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

    /**
     * One list carries the calculation headers together with their lines, matching the list type
     * returned by getBillSegmentCalculationHeaderAndLinesData.
     */
    public void setBillSegmentCalculationHeaderAndLinesData(
            List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData);

    public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

    public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

    public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

    public void setCharacteristicData(List<CharacteristicData> characteristicData);

    /**
     * This and the rate component DTO setter have no matching getter here, so once passed in, they
     * can only be used inside an implementation.
     */
    public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

    public void setRateComponent_DTO(RateComponent_DTO rateComponentDTO);

    /**
     * Declared here alongside the data accessors, so an implementation runs it after the setters
     * have supplied its inputs.
     */
    public void invoke();
    
    public String getCriteriaFieldValue();
}
