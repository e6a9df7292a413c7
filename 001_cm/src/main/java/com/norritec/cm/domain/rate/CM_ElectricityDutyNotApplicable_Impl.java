/*
 * Decides, for a rate component criteria field, whether any bill segment read has an estimated or
 * prorated end read on a KWH or KVAH register. The caller first supplies inputs through the
 * setters, and invoke needs at least the bill segment read list. It then calls invoke and reads
 * the outcome through getIsCriteriaFieldFound, getIsSingleCriteriaFieldValue,
 * getSingleCriteriaFieldValue and getCriteriaFieldValue. These getters only return fields that
 * invoke has set, so the results are meaningful only after invoke runs. Most setters just store
 * their argument. setRateComponentEligibilityCriteria ignores its argument.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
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

public class CM_ElectricityDutyNotApplicable_Impl extends CM_ElectricityDutyNotApplicable_Gen implements RateComponentCriteriaFieldAlgorithmSpot {

	private PreparedStatement prestmnt1;
	private PreparedStatement prestmnt2;
	private PreparedStatement prestmnt3;
	/**
	 * Starts as FALSE, so calling getCriteriaFieldValue before invoke falls through to the
	 * isSingleCriteriaFieldValue check and returns "FALS".
	 */
	private Bool isCriteriaFieldFound = Bool.FALSE;
	/**
	 * Set to true by invoke when a matching read is seen, and read once after the loop to choose
	 * between the TRUE and FALSE results.
	 */
	private boolean flag;
	private ApplyRateData applyData;
	private RateComponent_DTO rcDto;
	private CriteriaResultLookup singleCriteriaFieldValue;
	private Bool isSingleCriteriaFieldValue = Bool.FALSE;
	private ApplyRateVersionData applyRateVersionData;
	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
	List<BillSegmentItemData> billSegmentItemData;
	List<CharacteristicData> characteristicData;
	List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	List<BillSegmentReadData> billSegmentReadData;
	private String criteriaFieldValue1;
	private String criteriaFieldValue2;
	private String criteriaFieldValue3;
	private String criteriaFieldValue4;
	private String criteriaFieldValue5;

	public ApplyRateData getApplyRateData() {
		return applyData;
	}

	public ApplyRateVersionData getApplyRateVersionData() {
		return applyRateVersionData;
	}

	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData() {
		return billSegmentCalculationHeaderAndLinesData;
	}

	public List<BillSegmentItemData> getBillSegmentItemData() {
		return billSegmentItemData;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {
		return billSegmentReadData;
	}

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;

	}

	public List<CharacteristicData> getCharacteristicData() {
		return characteristicData;
	}

	public String getCriteriaFieldValue1() {
		return criteriaFieldValue1;
	}

	public String getCriteriaFieldValue2() {
		return criteriaFieldValue2;
	}

	public String getCriteriaFieldValue3() {
		return criteriaFieldValue3;
	}

	public String getCriteriaFieldValue4() {
		return criteriaFieldValue4;
	}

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

	public CriteriaResultLookup getSingleCriteriaFieldValue() {
		return singleCriteriaFieldValue;
	}

	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyData = applyRateData;
	}

	public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData) {
		this.applyRateVersionData = applyRateVersionData;
	}

	public void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData) {
		this.billSegmentCalculationHeaderAndLinesData = billSegmentCalculationHeaderAndLinesData;
	}

	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData2) {
		this.billSegmentItemData = billSegmentItemData2;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
		this.characteristicData = characteristicData;
	}

	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria) {

	}

	/**
	 * Kept in rcDto; invoke does not read it.
	 */
	public void setRateComponent_DTO(RateComponent_DTO reteComponent) {
		this.rcDto = reteComponent;
	}

	@Override
	public void invoke() {

		// The list must be set before invoke, because the for-each dereferences it. An empty list
		// leaves flag unchanged and leads to the FALSE branch.
		for (BillSegmentReadData bsrd : this.billSegmentReadData) {
			// Reads with no end register reading entity are skipped, so a read that only has a
			// start reading can never match.
			if (bsrd.getBillSegmentReadDto().getEndRegisterReadingId().getEntity() != null) {

				// Estimated or prorated end read on a KWH or KVAH register
				if ((bsrd.getBillSegmentReadDto().getEndRegisterReadingId().getEntity()
						.getReadType().isSystemEstimate()
						|| bsrd.getBillSegmentReadDto().getEndRegisterReadingId().getEntity()
								.getReadType().isServiceProviderEstimate()
						|| bsrd.getBillSegmentReadDto().getEndRegisterReadingId().getEntity()
								.getReadType().isOfficeEstimate()
						|| bsrd.getBillSegmentReadDto().getEndRegisterReadingId().getEntity()
								.getReadType().isSystemProrate())
						&& (bsrd.getBillSegmentReadDto().fetchUnitOfMeasure().getId().getIdValue().trim()
								.equalsIgnoreCase(new String("KWH")) || bsrd
								.getBillSegmentReadDto().fetchUnitOfMeasure().getId().getIdValue().trim()
								.equalsIgnoreCase(new String("KVAH")))) {

					// The loop does not stop at the first match, so later reads can only repeat
					// these same true assignments.
					isSingleCriteriaFieldValue = Bool.TRUE;
					flag = true;
				}
			}

		}
		// The result does not depend on how many reads matched. For example, one matching read out
		// of five gives the same TRUE result as five matches.
		if (flag == true) {
			isCriteriaFieldFound = Bool.TRUE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
		} else {
			isCriteriaFieldFound = Bool.FALSE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
		}

	}

	/**
	 * Maps the invoke outcome to a string: found gives "TRUE". Otherwise, if
	 * isSingleCriteriaFieldValue is FALSE, it returns the four-character string "FALS", as
	 * written.
	 */
	@Override
	public String getCriteriaFieldValue() {
		if(this.isCriteriaFieldFound.isTrue())
		{
			return "TRUE";
			
		}
		else if(this.isSingleCriteriaFieldValue.isFalse())
		{
			return "FALS";
		}
		
		return null;
	}

}
