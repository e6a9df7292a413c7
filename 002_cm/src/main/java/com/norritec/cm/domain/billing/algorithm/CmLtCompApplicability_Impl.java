/*
 * Decides whether a rate component applies by comparing two numeric service-point characteristics,
 * "MTRVOLT" and "VOLTAGE". It reads them from one service point of the master SA, or of the rated
 * SA when there is no master. invoke writes its answer to isCriteriaFieldFound,
 * isSingleCriteriaFieldValue and singleCriteriaFieldValue, which the caller reads back.
 * setApplyRateData must run before invoke. The other setters and getters only hold values for the
 * caller.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmLtCompApplicability_Impl extends CmLtCompApplicability_Gen
		implements RateComponentCriteriaFieldAlgorithmSpot {
	
	/**
	 * Public so the interface can expose the same logger as a constant.
	 */
	public static final Logger logger = LoggerFactory
			.getLogger(CmLtCompApplicability_Impl.class);

	private ApplyRateData applyRateData;

	private ApplyRateVersionData applyRateVersionData;

	private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;

	private List<BillSegmentItemData> billSegmentItemData;

	private List<BillSegmentReadData> billSegmentReadData;

	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;

	private List<CharacteristicData> characteristicData;

	/**
	 * Never assigned here, so getCriteriaFieldValue1 to 5 return null.
	 */
	private String criteriaFieldValue1 = null;
	private String criteriaFieldValue2 = null;
	private String criteriaFieldValue3 = null;

	private String criteriaFieldValue4 = null;

	private String criteriaFieldValue5 = null;

	/**
	 * Written by invoke on every path; null before invoke has run.
	 */
	private Bool isCriteriaFieldFound;
	private Bool isSingleCriteriaFieldValue;

	private CriteriaResultLookup singleCriteriaFieldValue;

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

	public void setApplyRateData(ApplyRateData newValue) {
		this.applyRateData = newValue;
	}

	public void setApplyRateVersionData(ApplyRateVersionData newValue) {
		this.applyRateVersionData = newValue;
	}

	public void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> newValue) {
		this.billSegmentCalculationHeaderAndLinesData = newValue;
	}

	public void setBillSegmentItemData(List<BillSegmentItemData> newValue) {
		this.billSegmentItemData = newValue;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> newValue) {
		this.billSegmentReadData = newValue;
	}

	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> newValue) {
		this.billSegmentServiceQuantityData = newValue;
	}

	public void setCharacteristicData(List<CharacteristicData> newValue) {
		this.characteristicData = newValue;
	}

	/**
	 * The criteria passed in are not used.
	 */
	@Override
	public void setRateComponentEligibilityCriteria(
			RateComponentEligibilityCriteria rateComponentEligibilityCriteria) {

	}

	/**
	 * The rate component passed in is not used.
	 */
	@Override
	public void setRateComponent_DTO(RateComponent_DTO rateComponentDto) {

	}

	@Override
	public void invoke() {
		logger.info("Inside invoke of CmLtCompApplicability_Impl");

		// Defaults to the SA being rated; replaced just below when a master SA exists.
		ServiceAgreement_Id saId = applyRateData.getServiceAgreement().getId();

		
		if (!isNull(applyRateData.getMasterServiceAgreement())) {
			saId = applyRateData.getMasterServiceAgreement().getId();
		}
		
		
		ServicePoint_Id spId = null;
		// Characteristic type codes: "MTRVOLT" is read as the meter value and "VOLTAGE" as the
		// supply value.
		CharacteristicType_Id mtrVolt = new CharacteristicType_Id("MTRVOLT");
		CharacteristicType_Id supVolt = new CharacteristicType_Id("VOLTAGE");

	

		CharacteristicType meterVolt = mtrVolt
				.getEntity();
		CharacteristicType voltage = supVolt.getEntity();

		// All service points linked to the chosen SA, taken as a set.
		Set<ServiceAgreementServicePoint> saSp = (saId
				.getEntity()).getServicePoints().asSet();

		// Only the first service point of the SA is considered
		for (Iterator iterator = saSp.iterator(); iterator.hasNext();) {

			// Takes whichever element the set's iterator yields first; with no service points spId
			// stays null.
			ServiceAgreementServicePoint sp = (ServiceAgreementServicePoint) iterator
					.next();
			spId = sp.getServicePoint().getId();
			break;

		}

		// Either value is null when there is no service point or no effective characteristic of
		// that type.
		BigDecimal mtrVoltVal = getSpCharVal(spId, meterVolt);
		BigDecimal supVoltVal = getSpCharVal(spId, voltage);
		// A missing value gives INSUFFICIENT_DATA and ends invoke early.
		if (isNull(mtrVoltVal) || isNull(supVoltVal)) {
			this.isCriteriaFieldFound = Bool.FALSE;
			this.isSingleCriteriaFieldValue = Bool.FALSE;
			this.singleCriteriaFieldValue = CriteriaResultLookup.constants.INSUFFICIENT_DATA;
			return;
		}

	
		// compareTo returns -1, 0 or 1 by numeric value, so 11.0 compares equal to 11.
		int ifMtrVoltLessThanVol = mtrVoltVal.compareTo(supVoltVal);
		int compareMtrVoltWith11 = mtrVoltVal.compareTo(new BigDecimal(11));
		int compareVoltWith11 = supVoltVal.compareTo(new BigDecimal(11));

		

		// Applicable when supply voltage is 11 or more and meter voltage is below 11
		if (ifMtrVoltLessThanVol == -1) {
			// Example: meter 0.44 and supply 11 give -1, 0 and -1, so the result is TRUE; meter 11
			// and supply 33 fail the meter-below-11 test, so the result is FALSE.
			if (((compareVoltWith11 == 1) || (compareVoltWith11 == 0))
					&& (compareMtrVoltWith11 == -1)) {

				this.isCriteriaFieldFound = Bool.TRUE;
				this.isSingleCriteriaFieldValue = Bool.TRUE;
				this.singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
				
			} else {
				this.isCriteriaFieldFound = Bool.TRUE;
				this.isSingleCriteriaFieldValue = Bool.TRUE;
				this.singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;

			}
		} else {
			// Meter value equal to or above the supply value, for example 33 against 11, gives
			// INSUFFICIENT_DATA rather than FALSE.
			this.isCriteriaFieldFound = Bool.FALSE;
			this.isSingleCriteriaFieldValue = Bool.FALSE;
			this.singleCriteriaFieldValue = CriteriaResultLookup.constants.INSUFFICIENT_DATA;
		}

	}

	/**
	 * Returns the service point's effective value for the given characteristic type as a decimal,
	 * or null when spId is null or no effective characteristic exists.
	 */
	private BigDecimal getSpCharVal(ServicePoint_Id spId,
			CharacteristicType charType) {

		BigDecimal charValue = null;
		if (isNull(spId)) {
			return charValue;
		}

		ServicePointCharacteristic spChar = spId.getEntity()
				.getEffectiveCharacteristic(charType);

		
		if (notNull( spChar)) {
			// The value is trimmed before parsing; a non-numeric value makes the BigDecimal
			// constructor throw NumberFormatException.
			charValue = new BigDecimal(spChar.getCharacteristicValue()
					.trim());
		}
		return charValue;
	}

}
