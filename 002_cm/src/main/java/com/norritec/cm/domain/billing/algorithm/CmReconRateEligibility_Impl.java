/*
 * Works out a single-valued criteria result for a rate component eligibility check. invoke takes
 * the account of the service agreement in the apply-rate data and asks CmCommonUtilsPreAdt for an
 * eligible service agreement of that account. It passes that agreement to
 * CmCommonUtilsMeterRead_Impl.checkFirstBill and turns the returned number into the result: zero
 * gives TRUE and a positive value gives FALSE. The caller sets the inputs before invoke and reads
 * the flags and result through the getters afterwards. Of the inputs, invoke reads only the
 * apply-rate data.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmReconRateEligibility_Impl extends CmReconRateEligibility_Gen implements
		RateComponentCriteriaFieldAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmReconRateEligibility_Impl.class);

	/**
	 * Account of the service agreement in the apply-rate data, kept from the last invoke call.
	 */
	Account account;

	/**
	 * Holds the value that checkFirstBill returned in the last invoke. Only its comparison with
	 * zero is used, and a negative value matches neither branch below.
	 */
	long billExist;
	private ApplyRateData applyRateData;
	/**
	 * Outputs read through the getters. They start null and only invoke assigns them.
	 */
	private Bool isSingleCriteriaFieldValue;
	private Bool isCriteriaFieldFound;
	private CriteriaResultLookup singleCriteriaFieldValue;

	private String criteriaFieldValue1;
	private String criteriaFieldValue2;
	private String criteriaFieldValue3;
	private String criteriaFieldValue4;
	private String criteriaFieldValue5;
	private ApplyRateData applyData;
	private ApplyRateVersionData applyRateVersionData;
	private RateComponentEligibilityCriteria rateComponentEligibilityCriteria;
	private RateComponent_DTO rcDto;
	private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
	private List<BillSegmentItemData> billSegmentItemData;
	private List<CharacteristicData> characteristicData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	private List<BillSegmentReadData> billSegmentReadData;

	/*
	 * GETTER METHODS
	 */
	public ApplyRateData getApplyRateData() {
		return applyRateData;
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

	public Bool getIsCriteriaFieldFound() {
		return isCriteriaFieldFound;
	}

	public Bool getIsSingleCriteriaFieldValue() {
		return isSingleCriteriaFieldValue;
	}

	public CriteriaResultLookup getSingleCriteriaFieldValue() {
		return singleCriteriaFieldValue;
	}

	/*
	 * SETTER METHODS
	 */

	public void setApplyRateData(ApplyRateData value) {
		applyRateData = value;
	}

	public void setApplyRateVersionData(ApplyRateVersionData value) {
		applyRateVersionData = value;

	}

	public void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> value) {
		billSegmentCalculationHeaderAndLinesData = value;

	}

	public void setBillSegmentItemData(List<BillSegmentItemData> value) {
		billSegmentItemData = value;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> value) {
		billSegmentReadData = value;

	}

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> value) {
		billSegmentServiceQuantityData = value;
	}

	public void setCharacteristicData(List<CharacteristicData> value) {
		characteristicData = value;

	}

	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria value) {
		rateComponentEligibilityCriteria = value;

	}

	public void setRateComponent_DTO(RateComponent_DTO value) {
		rcDto = value;
	}

	public void invoke() {

		// Needs setApplyRateData to have been called with data whose service agreement has an
		// account.
		account = applyRateData.getServiceAgreement().getAccount();
		CmCommonUtilsPreAdt cmComm = new CmCommonUtilsPreAdt();
		// The bill check runs on the agreement that getEligibleSA returns for the account, not
		// directly on the agreement in the apply-rate data.
		ServiceAgreement_Id sa_id = cmComm.getEligibleSA(account.getId());
		CmCommonUtilsMeterRead_Impl cmnUtilsPreAuditMtr = new CmCommonUtilsMeterRead_Impl();
		billExist = cmnUtilsPreAuditMtr.checkFirstBill(sa_id);

		// Example: billExist = 2 gives FALSE and billExist = 0 gives TRUE. Both cases mark the
		// field as found and single-valued, so the outcome is carried in singleCriteriaFieldValue.
		if (billExist > 0) {

			isCriteriaFieldFound = Bool.TRUE;
			isSingleCriteriaFieldValue = Bool.TRUE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;

		} else if (billExist == 0) {

			isCriteriaFieldFound = Bool.TRUE;
			isSingleCriteriaFieldValue = Bool.TRUE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
		}

		// Reports INSUFFICIENT_DATA and clears both flags, but only when isCriteriaFieldFound
		// already holds Bool.FALSE at this point; both branches above set it to TRUE.
		if (isCriteriaFieldFound == Bool.FALSE) {
			isCriteriaFieldFound = Bool.FALSE;
			isSingleCriteriaFieldValue = Bool.FALSE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.INSUFFICIENT_DATA;
		}

	}

}
