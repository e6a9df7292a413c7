/*
 * Base class that reads the seven positional soft parameters of the CmHtAug algorithm. Positions 0
 * to 2 are resolved to characteristic types that must exist, and positions 3 to 6 are required
 * strings.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmHtAug_Gen extends AbstractAlgorithmComponent implements
		CmHtAug {

	public CmHtAug_Gen() {
	}

	/**
	 * Resolves position 0 to a CharacteristicType; validateSoftEntityExists checks the lookup
	 * using the name augmentationRequired.
	 */
	public final CharacteristicType getAugmentationRequired() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType augmentationRequired = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("augmentationRequired", 0, (EntityId) id,
				augmentationRequired);
		return augmentationRequired;
	}

	/**
	 * Same pattern as above for position 1.
	 */
	public final CharacteristicType getVoltage() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType voltage = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("voltage", 1, (EntityId) id, voltage);
		return voltage;
	}

	public final CharacteristicType getApLoad() {
		String idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType apLoad = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("apLoad", 2, (EntityId) id, apLoad);
		return apLoad;
	}

	/**
	 * The string getters return the raw parameter. A null value is reported with its name and
	 * position; for example, an empty position 4 reports nextState at 4.
	 */
	public final String getAugmen() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("Augmen", 3);
		}
		return result;
	}

	public final String getNextState() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("nextState", 4);
		}
		return result;
	}

	public final String getAploadCond() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("aploadCond", 5);
		}
		return result;
	}

	public final String getVoltCond() {
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("voltCond", 6);
		}
		return result;
	}

	/**
	 * Calls every getter once, in position order, so that each check runs.
	 */
	protected final void validateParameterTypes() {
		getAugmentationRequired();
		getVoltage();
		getApLoad();
		getAugmen();
		getNextState();
		getAploadCond();
		getVoltCond();
	}
}
