/*
 * Resolves the first soft parameter as a characteristic type and checks that the entity exists,
 * reporting it as readAvailable at slot 0.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmReadAvailable_Gen extends	AbstractAlgorithmComponent implements CmReadAvailable {
	
	public final CharacteristicType getReadAvailable() {
		String id = getSoftParameter(0);
		CharacteristicType_Id charTypeId = new CharacteristicType_Id(id);
		CharacteristicType readAvailable = charTypeId.getEntity();
		validateSoftEntityExists("readAvailable", 0, charTypeId,readAvailable);
		return readAvailable;
	}

	protected final void validateParameterTypes() {
		// Running the same lookup here reports a missing or unknown characteristic type when
		// parameters are validated, not only when invoke runs.
		getReadAvailable();
	}
	
}
