/*
 * Reads the two soft parameters of the exit-status field activity check: the next status code at
 * position 0, and the characteristic type holding the field activity id at position 1.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckFaStatusForRandD_Gen extends
		AbstractAlgorithmComponent implements CmCheckFaStatusForRandD {

	/**
	 * Returns the raw parameter without a required check, so it may be null.
	 */
	public final String getCaseNextStatus() {
		String result = getSoftParameter(0);
		return result;
	}

	/**
	 * Returns null when parameter 1 is unset. An id with no stored characteristic type is handed
	 * to validateSoftEntityExists.
	 */
	public final CharacteristicType getFaIdChartype() {
		String idValue = getSoftParameter(1);
		if (idValue == null)
			return null;
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType FaIdChartype = id.getEntity();
		validateSoftEntityExists("FaIdChartype", 1, (EntityId) id,
				FaIdChartype);
		return FaIdChartype;
	}

	protected final void validateParameterTypes() {

		getCaseNextStatus();
		getFaIdChartype();
	}

}
