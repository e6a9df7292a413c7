/*
 * Supplies the algorithm's single soft parameter, LEG_NUM, as a characteristic type entity. The
 * raw value at parameter position 0 is read, turned into an id, looked up, and checked to exist
 * before it is returned. validateParameterTypes calls the same getter, so validation and invoke
 * apply identical checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCorrectionLegacyNumber_Gen extends AbstractAlgorithmComponent implements
		CmCorrectionLegacyNumber {
	public CmCorrectionLegacyNumber_Gen() {
	}

	public final CharacteristicType getLEG_NUM() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("LEG_NUM", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LEG_NUM = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("LEG_NUM", 0, (EntityId) id, LEG_NUM);
		return LEG_NUM;
	}

	protected final void validateParameterTypes() {
		getLEG_NUM();
	}
}
