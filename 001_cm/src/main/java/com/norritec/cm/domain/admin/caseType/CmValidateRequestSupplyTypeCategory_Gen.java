/*
 * Reads the supply type category algorithm's six soft parameters as characteristic types, with one
 * getter for each slot from 0 to 5. Each getter takes the slot's text, builds a
 * CharacteristicType_Id, loads the entity and passes it to validateSoftEntityExists. Slot 0 is the
 * only required one; the others return null when empty. validateParameterTypes calls all six
 * getters, so every configured value is checked in one pass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateRequestSupplyTypeCategory_Gen extends
		AbstractAlgorithmComponent implements CmValidateRequestSupplyTypeCategory {
	/**
	 * Slot 0 is mandatory: a null value goes to reportRequiredParameter with its name and index,
	 * while slots 1 to 5 just return null.
	 */
	public final CharacteristicType getExistingSTTypeCode() {
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("ExistingSTTypeCode", 0);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ExistingSTTypeCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ExistingSTTypeCode", 0, id, ExistingSTTypeCode);
		return ExistingSTTypeCode;
	}

	public final CharacteristicType getProposedSTTypeCode() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			// An empty optional slot skips both the entity load and the existence check.
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedSTTypeCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ProposedSTTypeCode", 1, id, ProposedSTTypeCode);
		return ProposedSTTypeCode;
	}

	public final CharacteristicType getExistingPurphaseSupplyCode() {
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ExistingPurphaseSupplyCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ExistingPurphaseSupplyCode", 2, id, ExistingPurphaseSupplyCode);
		return ExistingPurphaseSupplyCode;
	}

	public final CharacteristicType getProposedPurphaseSupplyCode() {
		String idValue = getSoftParameter(3);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedPurphaseSupplyCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ProposedPurphaseSupplyCode", 3, id, ProposedPurphaseSupplyCode);
		return ProposedPurphaseSupplyCode;
	}

	public final CharacteristicType getSTTypeCode() {
		String idValue = getSoftParameter(4);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType STTypeCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("STTypeCode", 4, id, STTypeCode);
		return STTypeCode;
	}

	public final CharacteristicType getPurphaseSupplyCode() {
		String idValue = getSoftParameter(5);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurphaseSupplyCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("PurphaseSupplyCode", 5, id, PurphaseSupplyCode);
		return PurphaseSupplyCode;
	}

	/**
	 * Calls the getters in slot order from 0 to 5 and discards their results; only the checks they
	 * make matter here.
	 */
	protected final void validateParameterTypes() {
		getExistingSTTypeCode();
		getProposedSTTypeCode();
		getExistingPurphaseSupplyCode();
		getProposedPurphaseSupplyCode();
		getSTTypeCode();
		getPurphaseSupplyCode();
	}
}
