/*
 * Reads the two soft parameters of the auto-transition field activity check: the next status code
 * at position 0, and the characteristic type holding the field activity id at position 1.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckFaStatus_Gen extends AbstractAlgorithmComponent
		implements CmCheckFaStatus {

	/**
	 * 
	 * @return Case Next Status
	 */
	public final String getCaseNextStatus() {

		String result = getSoftParameter(0);
		return result;
	}

	/**
	 * Returns null when parameter 1 is unset instead of reporting it as required. An id with no
	 * stored characteristic type is handed to validateSoftEntityExists.
	 */
	public final CharacteristicType getFaIdChartype() {

		String idValue = getSoftParameter(1);
		if (idValue == null)
			return null;
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType FaIdChartype = id
				.getEntity();
		validateSoftEntityExists("FaIdChartype", 1, (EntityId) id,
				FaIdChartype);
		return FaIdChartype;
	}

	/**
	 * Resolves both parameters so that problems show up when parameters are validated.
	 */
	protected final void validateParameterTypes() {

		getCaseNextStatus();
		getFaIdChartype();
	}

}
