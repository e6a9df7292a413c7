/*
 * Reads the algorithm's two soft parameters as characteristic types: index 0 is the
 * type-of-category characteristic and index 1 the HT mandatory one. Each getter builds a
 * CharacteristicType_Id from the raw parameter and loads its entity. It hands both to
 * validateSoftEntityExists along with the parameter name and index. validateParameterTypes calls
 * both getters so each parameter is checked.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidationForNC_Gen extends
		AbstractAlgorithmComponent implements CmValidationForNC {
	public final CharacteristicType getTypeOfCategory() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfCategory = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("TypeOfCategory", 0, (EntityId) id, TypeOfCategory);
		return TypeOfCategory;
	}

	public final CharacteristicType getHTMandatoryChar() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType HTMandatoryChar = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("HTMandatoryChar", 1, (EntityId) id, HTMandatoryChar);
		return HTMandatoryChar;
	}

	protected final void validateParameterTypes() {
		this.getTypeOfCategory();

		this.getHTMandatoryChar();
	}
}
