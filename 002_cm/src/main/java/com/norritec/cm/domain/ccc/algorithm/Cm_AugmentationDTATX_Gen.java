/*
 * Gives typed access to the algorithm's ten soft parameters, positions 0 to 9. Positions 0 to 4
 * and 8 hold characteristic type ids, which are looked up as entities and passed to
 * validateSoftEntityExists with their name and position. Positions 5, 6, 7 and 9 are returned as
 * raw strings. validateParameterTypes runs every getter once, so each parameter gets checked.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent ()
 */
public abstract class Cm_AugmentationDTATX_Gen extends AbstractAlgorithmComponent implements Cm_AugmentationDTATX {

	/**
	 * Returns null with no lookup when position 0 is unset; the other characteristic-type getters
	 * follow the same pattern for their own positions.
	 */
	public final CharacteristicType getAppliedLoad() {
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType appliedLoad = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("appliedLoad", 0, id, appliedLoad);
		return appliedLoad;
	}

	public final CharacteristicType getCategoryOfConnection() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType categoryOfConnection = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("categoryOfConnection", 1, id, categoryOfConnection);
		return categoryOfConnection;
	}

	public final CharacteristicType getDtLoad() {
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType dtLoad = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("dtLoad", 2, id, dtLoad);
		return dtLoad;
	}

	public final CharacteristicType getVoltage() {
		String idValue = getSoftParameter(3);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType voltage = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("voltage", 3, id, voltage);
		return voltage;
	}

	public final CharacteristicType getGovtChar() {
		String idValue = getSoftParameter(4);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType govtChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("govtChar", 4, id, govtChar);
		return govtChar;
	}

	/**
	 * Status code returned as stored, untrimmed; the implementation trims it before passing it to
	 * moveToNextCaseStatus.
	 */
	public final String getAugmentationCaseStatus() {
		String result = getSoftParameter(5);
		return result;
	}

	public final String getNonAugmentationCaseStatus() {
		String result = getSoftParameter(6);
		return result;
	}

	/**
	 * Comma-separated list; the implementation splits it without trimming, so spaces around commas
	 * stay part of each entry.
	 */
	public final String getVoltageValueForAug() {
		String result = getSoftParameter(7);
		return result;
	}

	public final CharacteristicType getOldLoadCharType() {
		String idValue = getSoftParameter(8);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType oldLoadCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("oldLoadCharType", 8, id, oldLoadCharType);
		return oldLoadCharType;
	}

	/**
	 * Also comma-separated; each entry is compared with the case's trimmed case type id.
	 */
	public final String getCaseTypeCd() {
		String result = getSoftParameter(9);
		return result;
	}

	/**
	 * Calls each getter so every characteristic-type parameter goes through
	 * validateSoftEntityExists; the string results are discarded.
	 */
	protected final void validateParameterTypes() {
		getAppliedLoad();
		getCategoryOfConnection();
		getDtLoad();
		getVoltage();
		getGovtChar();
		getAugmentationCaseStatus();
		getNonAugmentationCaseStatus();
		getVoltageValueForAug();
		getOldLoadCharType();
		getCaseTypeCd();
	}
}
