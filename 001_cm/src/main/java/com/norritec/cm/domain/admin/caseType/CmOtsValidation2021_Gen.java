/*
 * Reads the fourteen positional soft parameters of the 2021 eligibility algorithm and turns them
 * into typed values. Each getter reads one parameter by position and reports it as required when
 * it is missing. Characteristic-type parameters are also resolved to their entity and checked for
 * existence. validateParameterTypes calls every getter in order so that configuration is checked
 * as a whole, and the subclass calls the same getters at run time.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOtsValidation2021_Gen extends AbstractAlgorithmComponent implements CmOtsValidation2021 {
	/**
	 * Positions 0, 9, 10, 11 and 12 follow this same pattern: the raw value is wrapped in a
	 * CharacteristicType_Id, resolved through getEntity, and validateSoftEntityExists reports a
	 * value that names no existing characteristic type under this parameter name and position.
	 */
	public final CharacteristicType getSanctionTypeChar() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("sanctionTypeChar", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("sanctionTypeChar", 0, id, entity);

		return entity;
	}

	/**
	 * Positions 1 to 8 are returned as plain strings with only a presence check. Any format, such
	 * as the comma-separated date pair the subclass reads from lmv1RuralPeriod, is parsed by the
	 * caller.
	 */
	public final String getLmv6UrbanPeriod() {
		String value = getSoftParameter(1);

		if (value == null) {
			reportRequiredParameter("lmv6UrbanPeriod", 1);
		}

		return value;
	}

	public final String getLmv6RuralPeriod() {
		String value = getSoftParameter(2);

		if (value == null) {
			reportRequiredParameter("lmv6RuralPeriod", 2);
		}

		return value;
	}

	public final String getLmv4UrbanPeriod() {
		String value = getSoftParameter(3);

		if (value == null) {
			reportRequiredParameter("lmv4UrbanPeriod", 3);
		}

		return value;
	}

	public final String getLmv4RuralPeriod() {
		String value = getSoftParameter(4);

		if (value == null) {
			reportRequiredParameter("lmv4RuralPeriod", 4);
		}

		return value;
	}

	public final String getLmv2UrbanPeriod() {
		String value = getSoftParameter(5);

		if (value == null) {
			reportRequiredParameter("lmv2UrbanPeriod", 5);
		}

		return value;
	}

	public final String getLmv2RuralPeriod() {
		String value = getSoftParameter(6);

		if (value == null) {
			reportRequiredParameter("lmv2RuralPeriod", 6);
		}

		return value;
	}

	public final String getLmv1UrbanPeriod() {
		String value = getSoftParameter(7);

		if (value == null) {
			reportRequiredParameter("lmv1UrbanPeriod", 7);
		}

		return value;
	}

	public final String getLmv1RuralPeriod() {
		String value = getSoftParameter(8);

		if (value == null) {
			reportRequiredParameter("lmv1RuralPeriod", 8);
		}

		return value;
	}

	public final CharacteristicType getOutStandingAmt() {
		String idValue = getSoftParameter(9);

		if (idValue == null) {
			reportRequiredParameter("outStandingAmt", 9);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("outStandingAmt", 9, id, entity);

		return entity;
	}

	public final CharacteristicType getLocTypeChar() {
		String idValue = getSoftParameter(10);

		if (idValue == null) {
			reportRequiredParameter("locTypeChar", 10);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("locTypeChar", 10, id, entity);

		return entity;
	}

	public final CharacteristicType getPurposeTypeChar() {
		String idValue = getSoftParameter(11);

		if (idValue == null) {
			reportRequiredParameter("purposeTypeChar", 11);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("purposeTypeChar", 11, id, entity);

		return entity;
	}

	public final CharacteristicType getSupplyTypeChar() {
		String idValue = getSoftParameter(12);

		if (idValue == null) {
			reportRequiredParameter("supplyTypeChar", 12);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("supplyTypeChar", 12, id, entity);

		return entity;
	}

	/**
	 * The comma-separated list of eligible supply type codes. It is returned as one string, and
	 * the subclass splits it on commas.
	 */
	public final String getSupplyTypeList() {
		String value = getSoftParameter(13);

		if (value == null) {
			reportRequiredParameter("supplyTypeList", 13);
		}

		return value;
	}

	/**
	 * Runs every getter in position order. Each missing or unresolvable parameter is reported
	 * through the base class's reporting calls, and the resolved values are thrown away.
	 */
	protected final void validateParameterTypes() {
		getSanctionTypeChar();
		getLmv6UrbanPeriod();
		getLmv6RuralPeriod();
		getLmv4UrbanPeriod();
		getLmv4RuralPeriod();
		getLmv2UrbanPeriod();
		getLmv2RuralPeriod();
		getLmv1UrbanPeriod();
		getLmv1RuralPeriod();
		getOutStandingAmt();
		getLocTypeChar();
		getPurposeTypeChar();
		getSupplyTypeChar();
		getSupplyTypeList();
	}
}
