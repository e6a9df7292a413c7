/*
 * Reads the eleven soft parameters of a pay-rebate calculation algorithm by position, 0 through
 * 10, and returns each in a typed form: most as raw strings, position 4 as a BigInteger, and
 * position 1 resolved to a characteristic type entity. Each getter reports a missing value under
 * its own parameter name and index. validateParameterTypes calls every getter in order so that all
 * of these checks run together.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Algorithms extend this class and read their settings through these getters, which are final and
 * so cannot be overridden.
 */
public abstract class CmCalcPayRebateAmount_Gen extends AbstractAlgorithmComponent implements CmCalcPayRebateAmount {

	public CmCalcPayRebateAmount_Gen() {
	}

	public final String getRebateFlag() {
		String result = getSoftParameter(0);
		if (result == null)
			reportRequiredParameter("rebateFlag", 0);
		return result;
	}

	/**
	 * Resolves position 1 in two steps: the raw string becomes a CharacteristicType_Id, that id is
	 * looked up as an entity, and validateSoftEntityExists checks the lookup result before it is
	 * returned.
	 */
	public final CharacteristicType getPayRebateAmtCharTypeName() {
		String idValue = getSoftParameter(1);
		if (idValue == null)
			reportRequiredParameter("PayRebateAmtCharTypeName", 1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PayRebateAmtCharTypeName = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("PayRebateAmtCharTypeName", 1, id, PayRebateAmtCharTypeName);
		return PayRebateAmtCharTypeName;
	}

	public final String getECRateComponentSequence() {
		String result = getSoftParameter(2);
		if (result == null)
			reportRequiredParameter("ECRateComponentSequence", 2);
		return result;
	}

	public final String getFCRateComponentSequence() {
		String result = getSoftParameter(3);
		if (result == null)
			reportRequiredParameter("FCRateComponentSequence", 3);
		return result;
	}

	public final java.math.BigInteger getDemandChargeRateComponentSequence() {
		// Unlike the other positions, 4 is read through getIntegerSoftParameter, so it comes back
		// as a whole number rather than text.
		java.math.BigInteger result = getIntegerSoftParameter(4);
		if (result == null)
			reportRequiredParameter("DemandChargeRateComponentSequence", 4);
		return result;
	}

	/**
	 * The percentages and lists at positions 5 to 10 are returned as raw text, so any splitting or
	 * number parsing is left to the caller.
	 */
	public final String getPercentagesOfEC() {
		String result = getSoftParameter(5);
		if (result == null)
			reportRequiredParameter("percentagesOfEC", 5);
		return result;
	}

	public final String getPercentagesOfFC() {
		String result = getSoftParameter(6);
		if (result == null)
			reportRequiredParameter("percentagesOfFC", 6);
		return result;
	}

	public final String getPercentagesOfDemandCharge() {
		String result = getSoftParameter(7);
		if (result == null)
			reportRequiredParameter("percentagesOfDemandCharge", 7);
		return result;
	}

	public final String getSaTypeList() {
		String result = getSoftParameter(8);
		if (result == null)
			reportRequiredParameter("saTypeList", 8);
		return result;
	}

	public final String getRurlarSaTypeList() {
		String result = getSoftParameter(9);
		if (result == null)
			reportRequiredParameter("rurlarSaTypeList", 9);
		return result;
	}

	public final String getRurlarInterestRate() {
		String result = getSoftParameter(10);
		if (result == null)
			reportRequiredParameter("rurlarInterestRate", 10);
		return result;
	}

	/**
	 * The return values are discarded because the calls are made only for their missing-value and
	 * entity checks, which run in parameter order 0 to 10.
	 */
	protected final void validateParameterTypes() {
		getRebateFlag();
		getPayRebateAmtCharTypeName();
		getECRateComponentSequence();
		getFCRateComponentSequence();
		getDemandChargeRateComponentSequence();
		getPercentagesOfEC();
		getPercentagesOfFC();
		getPercentagesOfDemandCharge();
		getSaTypeList();
		getRurlarSaTypeList();
		getRurlarInterestRate();
	}
}
