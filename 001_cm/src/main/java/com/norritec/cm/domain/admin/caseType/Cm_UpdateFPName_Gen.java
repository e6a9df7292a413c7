/*
 * Abstract algorithm base that reads soft parameter 0 as the personName characteristic type code
 * and parameter 1 as fatherName, resolving each code to its entity.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_UpdateFPName_Gen extends AbstractAlgorithmComponent implements Cm_UpdateFPName {
	/**
	 * Calling both getters here makes validateSoftEntityExists check each configured code when
	 * parameters are validated.
	 */
	protected final void validateParameterTypes() {
		getPersonName();
		getFatherName();
	}

	public final CharacteristicType getPersonName() {
		String str = getSoftParameter(0);
		// An unset parameter yields null rather than a validation error.
		if (str == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(str);
		CharacteristicType characteristicType = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("personName", 0, id, characteristicType);
		return characteristicType;
	}

	public final CharacteristicType getFatherName() {
		String str = getSoftParameter(1);
		if (str == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(str);
		CharacteristicType characteristicType = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("fatherName", 1, id, characteristicType);
		return characteristicType;
	}
}
