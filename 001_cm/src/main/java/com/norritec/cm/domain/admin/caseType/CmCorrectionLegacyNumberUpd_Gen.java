/*
 * Base for the legacy number update algorithm that reads soft parameter 0 as an optional
 * characteristic type id. getLEG_NUM returns null when the parameter is absent. Otherwise it
 * resolves the type and reports the parameter if no entity exists. validateParameterTypes runs
 * this same check, so an absent parameter passes validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCorrectionLegacyNumberUpd_Gen extends
		AbstractAlgorithmComponent implements CmCorrectionLegacyNumberUpd {

	public CmCorrectionLegacyNumberUpd_Gen() {
	}

	public final CharacteristicType getLEG_NUM() {
		String idValue = (String) getSoftParameter(0);

		if (idValue == null)
			return null;

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LEG_NUM = id.getEntity();

		validateSoftEntityExists("LEG_NUM", 0, id, LEG_NUM);

		return LEG_NUM;
	}

	protected final void validateParameterTypes() {
		getLEG_NUM();
	}

}
