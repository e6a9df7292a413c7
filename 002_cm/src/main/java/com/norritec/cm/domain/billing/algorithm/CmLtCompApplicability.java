/*
 * Contract for a rate-component criteria-field algorithm. The rate engine sets the apply-rate
 * data, rate version data and bill segment lists through the setters, then calls invoke. It reads
 * the outcome back through three getters: whether a criteria field was found, whether a single
 * value is given, and that value as a criteria result lookup. Five string criteria values can also
 * be read back. The logger constant reuses the implementation's logger, so both log under the
 * implementation class.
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

public interface CmLtCompApplicability extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot {
	
	/**
	 * Reading this constant initialises the implementation class to obtain its logger.
	 */
	public static final Logger logger = CmLtCompApplicability_Impl.logger;
	public ApplyRateData getApplyRateData();
	public void setApplyRateData(ApplyRateData applyRateData);
	public ApplyRateVersionData getApplyRateVersionData();
	public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);
	
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();
	public void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData);
	
	public List<BillSegmentItemData> getBillSegmentItemData();
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);
	
	public List<BillSegmentReadData> getBillSegmentReadData();
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);
	
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);
	
	public List<CharacteristicData> getCharacteristicData();
	public void setCharacteristicData(List<CharacteristicData> characteristicData);
	
	/**
	 * In the shown implementation these five values are never assigned and stay null.
	 */
	public String getCriteriaFieldValue1();
	public String getCriteriaFieldValue2();
	public String getCriteriaFieldValue3();
	public String getCriteriaFieldValue4();
	public String getCriteriaFieldValue5();
	/**
	 * Together with the next two getters, this is the result set by invoke.
	 */
	public Bool getIsCriteriaFieldFound();
	public Bool getIsSingleCriteriaFieldValue();
	/**
	 * TRUE, FALSE or INSUFFICIENT_DATA in the shown implementation.
	 */
	public CriteriaResultLookup getSingleCriteriaFieldValue();
	/**
	 * Basic algorithm invoked here.
	 */
	public void invoke();
	/**
	 * The shown implementation accepts these two values and ignores them.
	 */
	public void setRateComponent_DTO(RateComponent_DTO rateComponentDto);
	public void setRateComponentEligibilityCriteria(
			RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

}
