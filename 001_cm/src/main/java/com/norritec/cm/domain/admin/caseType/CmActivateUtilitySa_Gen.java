/*
 * Reads the algorithm's first soft parameter as a characteristic type id and turns it into the
 * entity, reporting a missing value and checking that the entity exists. validateParameterTypes
 * runs the same read to check the configuration.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmActivateUtilitySa_Gen extends AbstractAlgorithmComponent
	implements CmActivateUtilitySa {

	public final CharacteristicType getNewAcctId() {
		String idValue = getSoftParameter(0);
		if (idValue == null ) {
			reportRequiredParameter("newAcctId", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();

		validateSoftEntityExists("newAcctId", 0, id, result);

		return result;

	}

	/**
	 * Call this method to validate the Soft Parameter Types.
	 */
	protected final void validateParameterTypes() {

		getNewAcctId();

	}

}
