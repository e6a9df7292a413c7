package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base for the 2020 OTS check. It reads five soft parameters by position, 0 to 4, and
 * each getter reports a required-parameter error when its slot is empty.
 */
public abstract class CmOts2020Validation_Gen extends AbstractAlgorithmComponent implements CmOts2020Validation {

	/**
	 * Comma separated list of supply type codes
	 */
	public final String getSupplyTypeList() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("supplyTypeList", 0);
		}

		return result;
	}

	/**
	 * Supply type characteristic type
	 */
	public final CharacteristicType getSupplyTypeChar() {
		String  idValue = getSoftParameter(1);

		if (idValue == null) {
			reportRequiredParameter("supplyTypeChar", 1);
		}

		// The id is looked up before the existence check, so an unknown code is reported under the
		// parameter's name and slot rather than failing later.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = id.getEntity();
		validateSoftEntityExists("supplyTypeChar", 1, id, result);

		return result;
	}

	/**
	 * Purpose type characteristic type
	 */
	public final CharacteristicType getPurposeTypeChar() {
		String  idValue = getSoftParameter(2);

		if (idValue == null) {
			reportRequiredParameter("purposeTypeChar", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = id.getEntity();
		validateSoftEntityExists("purposeTypeChar", 2, id, result);

		return result;
	}

	/**
	 * Outstanding amount characteristic type
	 */
	public final CharacteristicType getOutStandingAmt() {
		String  idValue = getSoftParameter(3);

		if (idValue == null) {
			reportRequiredParameter("outStandingAmt", 3);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = id.getEntity();
		validateSoftEntityExists("outStandingAmt", 3, id, result);

		return result;
	}

	/**
	 * Registration date range: start and end date, comma separated
	 */
	public final String getLmv1RuralPeriod() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("lmv1RuralPeriod", 4);
		}

		return result;
	}

	/**
	 * Validate any parameters that have been assigned values.
	 */
	protected final void validateParameterTypes() {
		// This will validate and throw errors in the soft parameter tests.
		getSupplyTypeList();
		// The characteristic type getters also confirm that the entity exists, not only that a
		// value is present.
		getSupplyTypeChar();
		getPurposeTypeChar();
		getOutStandingAmt();
		getLmv1RuralPeriod();

	}

}
