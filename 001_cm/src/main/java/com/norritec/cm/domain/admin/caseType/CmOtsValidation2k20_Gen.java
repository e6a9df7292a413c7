/*
 * Reads the thirteen positional soft parameters of the 2020 eligibility algorithm with the same
 * checks as the 2021 reader, but in a different order. Here supplyTypeList comes first and the
 * period strings come last, so parameter positions cannot be copied between the two. Each getter
 * reads one position and reports it as required when missing, and validateParameterTypes runs them
 * all.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOtsValidation2k20_Gen extends AbstractAlgorithmComponent implements CmOtsValidation2k20 {
	/**
	 * Position 0 holds the comma-separated supply type list, returned as one unparsed string.
	 */
	public final String getSupplyTypeList() {
		String value = getSoftParameter(0);

		if (value == null) {
			reportRequiredParameter("supplyTypeList", 0);
		}

		return value;
	}

	/**
	 * Positions 1 to 4 are characteristic types. Each value is wrapped in an id, resolved through
	 * getEntity, and validateSoftEntityExists reports any id with no matching entity under this
	 * name and position.
	 */
	public final CharacteristicType getSupplyTypeChar() {
		String idValue = getSoftParameter(1);

		if (idValue == null) {
			reportRequiredParameter("supplyTypeChar", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("supplyTypeChar", 1, id, entity);

		return entity;
	}

	public final CharacteristicType getPurposeTypeChar() {
		String idValue = getSoftParameter(2);

		if (idValue == null) {
			reportRequiredParameter("purposeTypeChar", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("purposeTypeChar", 2, id, entity);

		return entity;
	}

	public final CharacteristicType getLocTypeChar() {
		String idValue = getSoftParameter(3);

		if (idValue == null) {
			reportRequiredParameter("locTypeChar", 3);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("locTypeChar", 3, id, entity);

		return entity;
	}

	public final CharacteristicType getOutStandingAmt() {
		String idValue = getSoftParameter(4);

		if (idValue == null) {
			reportRequiredParameter("outStandingAmt", 4);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("outStandingAmt", 4, id, entity);

		return entity;
	}

	/**
	 * Positions 5 to 12 are period strings returned as they are, after only a presence check. Any
	 * date format inside them is up to the caller.
	 */
	public final String getLmv1RuralPeriod() {
		String value = getSoftParameter(5);

		if (value == null) {
			reportRequiredParameter("lmv1RuralPeriod", 5);
		}

		return value;
	}

	public final String getLmv1UrbanPeriod() {
		String value = getSoftParameter(6);

		if (value == null) {
			reportRequiredParameter("lmv1UrbanPeriod", 6);
		}

		return value;
	}

	public final String getLmv2RuralPeriod() {
		String value = getSoftParameter(7);

		if (value == null) {
			reportRequiredParameter("lmv2RuralPeriod", 7);
		}

		return value;
	}

	public final String getLmv2UrbanPeriod() {
		String value = getSoftParameter(8);

		if (value == null) {
			reportRequiredParameter("lmv2UrbanPeriod", 8);
		}

		return value;
	}

	public final String getLmv4RuralPeriod() {
		String value = getSoftParameter(9);

		if (value == null) {
			reportRequiredParameter("lmv4RuralPeriod", 9);
		}

		return value;
	}

	public final String getLmv4UrbanPeriod() {
		String value = getSoftParameter(10);

		if (value == null) {
			reportRequiredParameter("lmv4UrbanPeriod", 10);
		}

		return value;
	}

	public final String getLmv6RuralPeriod() {
		String value = getSoftParameter(11);

		if (value == null) {
			reportRequiredParameter("lmv6RuralPeriod", 11);
		}

		return value;
	}

	public final String getLmv6UrbanPeriod() {
		String value = getSoftParameter(12);

		if (value == null) {
			reportRequiredParameter("lmv6UrbanPeriod", 12);
		}

		return value;
	}

	/**
	 * Calls each getter in position order so that every missing or unresolvable parameter is
	 * reported, and the values themselves are discarded.
	 */
	protected final void validateParameterTypes() {
		getSupplyTypeList();
		getSupplyTypeChar();
		getPurposeTypeChar();
		getLocTypeChar();
		getOutStandingAmt();
		getLmv1RuralPeriod();
		getLmv1UrbanPeriod();
		getLmv2RuralPeriod();
		getLmv2UrbanPeriod();
		getLmv4RuralPeriod();
		getLmv4UrbanPeriod();
		getLmv6RuralPeriod();
		getLmv6UrbanPeriod();
	}
}
