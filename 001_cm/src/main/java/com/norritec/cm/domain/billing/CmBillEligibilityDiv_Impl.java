/*
 * Decides rate-component eligibility by comparing the division on the apply-rate data with the
 * division id configured as soft parameter 0. The caller sets the apply-rate data, calls invoke,
 * then reads the result through the getters. invoke only moves the found flag, the single-value
 * flag and the lookup result from their FALSE defaults to TRUE, and getCriteriaFieldValue turns
 * those flags into text. Instance fields carry the outcome from invoke to the getters, so one
 * instance holds one evaluation's result.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmBillEligibilityDiv_Impl extends CmBillEligibilityDiv_Gen implements RateComponentCriteriaFieldAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmBillEligibilityDiv_Impl.class);

	/**
	 * Both flags start FALSE, and invoke sets them to TRUE together on a match; no code in this
	 * class sets them back to FALSE, so a reused instance keeps an earlier match.
	 */
	private Bool isCriteriaFieldFound = Bool.FALSE;
	private Bool isSingleCriteriaFieldValue = Bool.FALSE;

	/**
	 * Lookup result paired with the flags; it stays FALSE unless the divisions match.
	 */
	private CriteriaResultLookup singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
	private String criteriaFieldValue1;

	private String criteriaFieldValue2;

	private String criteriaFieldValue3;

	private String criteriaFieldValue4;

	private String criteriaFieldValue5;

	/**
	 * The only input invoke reads, stored through setApplyRateData.
	 */
	private com.norritec.ccb.domain.rate.data.ApplyRateData applyData;

	private com.norritec.ccb.domain.rate.data.ApplyRateVersionData applyRateVersionData;

	private com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria rateComponentEligibilityCriteria;

	private com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO rcDto;

	private java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;

	private java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentItemData> billSegmentItemData;

	private java.util.List<com.norritec.ccb.domain.common.data.CharacteristicData> characteristicData;

	private java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData> billSegmentServiceQuantityData;

	private java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentReadData> billSegmentReadData;

	@Override
	public ApplyRateData getApplyRateData() {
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
	public java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentItemData> getBillSegmentItemData() {
		return billSegmentItemData;
	}

	@Override
	public java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentReadData> getBillSegmentReadData() {
		return billSegmentReadData;
	}

	@Override
	public java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;
	}

	@Override
	public java.util.List<com.norritec.ccb.domain.common.data.CharacteristicData> getCharacteristicData() {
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
		return isCriteriaFieldFound;
	}

	@Override
	public Bool getIsSingleCriteriaFieldValue() {
		return isSingleCriteriaFieldValue;
	}

	@Override
	public CriteriaResultLookup getSingleCriteriaFieldValue() {
		return singleCriteriaFieldValue;
	}

	/**
	 * applyData must be set before invoke, because invoke dereferences it directly.
	 */
	@Override
	public void setApplyRateData(ApplyRateData applyData) {

		this.applyData = applyData;
	}

	@Override
	public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData) {
	}

	@Override
	public void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData) {
	}

	@Override
	public void setBillSegmentItemData(java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentItemData> billSegmentItemData) {
	}

	@Override
	public void setBillSegmentReadData(java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentReadData> billSegmentReadData) {
	}

	@Override
	public void setBillSegmentServiceQuantityData(
			java.util.List<com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
	}

	@Override
	public void setCharacteristicData(java.util.List<com.norritec.ccb.domain.common.data.CharacteristicData> characteristicData) {
	}

	@Override
	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria) {
	}

	@Override
	public void setRateComponent_DTO(RateComponent_DTO rcDto) {
	}

	@Override
	public void invoke() {
		// Eligible when the rate's division matches the configured division parameter
		CisDivision_Id divId = this.applyData.getCisDivision() == null ? null : this.applyData.getCisDivision().getId();
		// The parameter is trimmed before comparison so padding does not block a match; a null
		// parameter here makes trim throw a NullPointerException.
		String divisisonid1 = getDivisionId().trim();
		// A rate with no division leaves every output at its FALSE default.
		if (!isNull(divId)) {
			String divisionId2 = divId.getIdValue().trim();

			// The comparison ignores case and surrounding spaces, so a parameter of " n01 "
			// matches a division id of "N01".
			if (divisisonid1.equalsIgnoreCase(divisionId2)) {
				// All three outputs change together, so afterwards getCriteriaFieldValue sees the
				// found flag TRUE and returns "TRUE".
				isCriteriaFieldFound = Bool.TRUE;
				singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
				isSingleCriteriaFieldValue = Bool.TRUE;

			}
		}
	}

	@Override
	public String getCriteriaFieldValue() {
		// A match takes priority and gives "TRUE"; without one, the single-value flag is checked,
		// and because invoke sets both flags together an unmatched evaluation has it FALSE and
		// yields "FALS".
		if (isCriteriaFieldFound.isTrue()) {
			return "TRUE";

		} else {
			if (isSingleCriteriaFieldValue.isFalse()) {
				return "FALS";
			}
		}
		// Reached only when no field was found but the single-value flag is TRUE, a state invoke
		// in this class never produces.
		return null;

	}
}
