/*
 * Answers a rate component eligibility criterion from one feature configuration flag rather than
 * from billing data. The rating caller hands in rate, bill segment and characteristic context
 * through the setters, which only store references. invoke reads the option of type CHEK from the
 * feature configuration named by the soft parameter. It then fills the three result fields that
 * the getters return. A fresh CmCommonBusinessComp_Impl is made on every invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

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
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmRCEligCostDataBookApp_Impl extends CmRCEligCostDataBookApp_Gen
implements RateComponentCriteriaFieldAlgorithmSpot {
	/**
	 * Created anew in each invoke and used for the feature configuration lookup.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	//	BO Variables
	private Bool isCriteriaFieldFound;
	private Bool isSingleCriteriaFieldValue;
	private CriteriaResultLookup singleCriteriaFieldValue;
	/**
	 * The context fields below are stored by the setters and returned unchanged by the getters.
	 */
	private RateComponent_DTO rcDto;
	private ApplyRateData applyData;
	private ApplyRateVersionData applyRateVersionData;	
	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
	List<BillSegmentItemData> billSegmentItemData;
	List<CharacteristicData> characteristicData;
	List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	List<BillSegmentReadData> billSegmentReadData;
	private String criteriaFieldValue1,criteriaFieldValue2,criteriaFieldValue3
	,criteriaFieldValue4,criteriaFieldValue5;

	RateComponentEligibilityCriteria componentEligibilityCriteria;


	//Logger
	private static final Logger logger = LoggerFactory.getLogger(CmRCEligCostDataBookApp_Impl.class);

	@Override
	public ApplyRateData getApplyRateData() {

		// Returns the same reference given to setApplyRateData.
		return applyData;
	}

	@Override
	public ApplyRateVersionData getApplyRateVersionData() {

		return applyRateVersionData;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData() {

		return billSegmentCalculationHeaderAndLinesData;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {

		return billSegmentItemData;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {

		return billSegmentReadData;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {

		return billSegmentServiceQuantityData;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {

		return characteristicData;
	}

	@Override
	public String getCriteriaFieldValue1() {

		return criteriaFieldValue1;
	}

	@Override
	public String getCriteriaFieldValue2() {

		return criteriaFieldValue2;
	}

	@Override
	public String getCriteriaFieldValue3() {

		return criteriaFieldValue3;
	}

	@Override
	public String getCriteriaFieldValue4() {

		return criteriaFieldValue4;
	}

	@Override
	public String getCriteriaFieldValue5() {

		return criteriaFieldValue5;
	}

	@Override
	public Bool getIsCriteriaFieldFound() {

		// Null before invoke; TRUE only for a Y flag.
		return isCriteriaFieldFound;
	}

	@Override
	public Bool getIsSingleCriteriaFieldValue() {

		return isSingleCriteriaFieldValue;
	}

	@Override
	public CriteriaResultLookup getSingleCriteriaFieldValue() {

		// After invoke, one of the lookup constants TRUE, FALSE or INSUFFICIENT_DATA.
		return singleCriteriaFieldValue;
	}

	@Override
	public void setApplyRateData(ApplyRateData paramApplyRateData) {

		applyData=paramApplyRateData;
	}

	@Override
	public void setApplyRateVersionData(ApplyRateVersionData paramApplyRateVersionData) {


		applyRateVersionData=paramApplyRateVersionData;
	}

	@Override
	public void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> paramBillSegmentCalculationHeaderAndLinesData) {

		billSegmentCalculationHeaderAndLinesData=paramBillSegmentCalculationHeaderAndLinesData;
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> paramBillSegmentItemData) {

		billSegmentItemData=paramBillSegmentItemData;
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> paramBillSegmentReadData) {

		billSegmentReadData=paramBillSegmentReadData;
	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> paramBillSegmentServiceQuantityData) {

		billSegmentServiceQuantityData=paramBillSegmentServiceQuantityData;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> paramCharacteristicData) {

		characteristicData=paramCharacteristicData;
	}

	@Override
	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria paramRateComponentEligibilityCriteria) {


		// Kept for the caller; invoke reads only the feature configuration.
		componentEligibilityCriteria=paramRateComponentEligibilityCriteria;
	}

	@Override
	public void setRateComponent_DTO(RateComponent_DTO paramRateComponent_DTO) {

		rcDto=paramRateComponent_DTO;
	}


	/*
	 * Sets the criteria result from the data book approval flag (option "CHEK")
	 * of the feature configuration: Y gives TRUE, N gives FALSE, anything else
	 * gives INSUFFICIENT_DATA.
	 */
	@Override
	public void invoke() {
		commomBusinessComp=new CmCommonBusinessComp_Impl();
		// The option type CHEK is fixed here; only the feature configuration comes from the soft
		// parameter, and getDataBookFeatureConfing reports it when it does not exist.
		String costBookApp=commomBusinessComp.getFeatureConfigOptVal(getDataBookFeatureConfing(),"CHEK");
		logger.info(" CostBook Approved Value : "+costBookApp);
		// The literal is on the left, so a null value from the lookup falls through to the last
		// branch instead of failing; y and Y both count.
		if("Y".equalsIgnoreCase(costBookApp)) {
			isCriteriaFieldFound=Bool.TRUE;
			isSingleCriteriaFieldValue=Bool.TRUE;
			singleCriteriaFieldValue=CriteriaResultLookup.constants.TRUE;
		}else if("N".equalsIgnoreCase(costBookApp)){

			// For N the field counts as not found, even though a definite FALSE result is set.
			isCriteriaFieldFound=Bool.FALSE;
			isSingleCriteriaFieldValue=Bool.FALSE;
			singleCriteriaFieldValue=CriteriaResultLookup.constants.FALSE;

		}else{
			// A null or unrecognised flag, such as YES, gives INSUFFICIENT_DATA.
			isCriteriaFieldFound=Bool.FALSE;
			isSingleCriteriaFieldValue=Bool.FALSE;
			singleCriteriaFieldValue=CriteriaResultLookup.constants.INSUFFICIENT_DATA;
		}

	}

}
