/*
 * Reads five required soft parameters of an algorithm, positions 0 to 4, and resolves each one
 * into a characteristic-type entity. Every getter takes the string from getSoftParameter, passes a
 * null value to reportRequiredParameter, wraps the value in a CharacteristicType_Id, loads it with
 * getEntity, and hands name, position, id and entity to validateSoftEntityExists.
 * validateParameterTypes calls all five getters in position order, so each setting is checked in
 * one pass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMRetriveSuplyMeterVoltageCapacitor_Gen extends AbstractAlgorithmComponent implements CMRetriveSuplyMeterVoltageCapacitor {

	/**
	 * Position 0 is named MeteringVoltage; the name and position in both calls must match this
	 * slot so reports point at the right setting.
	 */
	public final CharacteristicType getMeteringVoltage() {
		String parameterValue = getSoftParameter(0);

		if (parameterValue == null) {
			reportRequiredParameter("MeteringVoltage", 0);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("MeteringVoltage", 0, entityId, entity);

		return entity;
	}

	public final CharacteristicType getVoltage() {
		String parameterValue = getSoftParameter(1);

		if (parameterValue == null) {
			reportRequiredParameter("Voltage", 1);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Voltage", 1, entityId, entity);

		return entity;
	}

	public final CharacteristicType getCapacitor() {
		String parameterValue = getSoftParameter(2);

		if (parameterValue == null) {
			reportRequiredParameter("Capacitor", 2);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Capacitor", 2, entityId, entity);

		return entity;
	}

	/**
	 * Position 3 is named LocationType and follows the same required, looked-up and checked
	 * pattern.
	 */
	public final CharacteristicType getLocationType() {
		String parameterValue = getSoftParameter(3);

		if (parameterValue == null) {
			reportRequiredParameter("LocationType", 3);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("LocationType", 3, entityId, entity);

		return entity;
	}

	/**
	 * Position 4, the last slot, is named MeterType.
	 */
	public final CharacteristicType getMeterType() {
		String parameterValue = getSoftParameter(4);

		if (parameterValue == null) {
			reportRequiredParameter("MeterType", 4);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("MeterType", 4, entityId, entity);

		return entity;
	}

	/**
	 * Calls every getter and discards the results, since only their missing-value reports and
	 * existence checks matter; any getter added for a new position needs a call here as well.
	 */
	protected final void validateParameterTypes() {
		getMeteringVoltage();
		getVoltage();
		getCapacitor();
		getLocationType();
		getMeterType();
	}
}
