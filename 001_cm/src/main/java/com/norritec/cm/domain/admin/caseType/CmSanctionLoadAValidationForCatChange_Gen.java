/*
 * Reads three soft parameters for the category-change validation by position. Positions 0 and 1
 * hold characteristic type codes, which are turned into CharacteristicType entities and checked
 * with validateSoftEntityExists; position 2 is returned as a plain string. validateParameterTypes
 * calls all three getters so that a missing or unknown value is reported when the parameters are
 * validated.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSanctionLoadAValidationForCatChange_Gen extends
		AbstractAlgorithmComponent implements
		CmSanctionLoadAValidationForCatChange {

	public CmSanctionLoadAValidationForCatChange_Gen() {

	}

	public final CharacteristicType getProposedSTTypeCodeCharTypeName() {
		CharacteristicType ProposedSTTypeCodeCharTypeName;
		String idValue;
		idValue = getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("ProposedSTTypeCodeCharTypeName", 0);
		}
		// The code is wrapped in an id and loaded as an entity; validateSoftEntityExists then
		// checks the loaded entity against that id for parameter 0, and the same steps are
		// repeated for parameter 1 below.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		ProposedSTTypeCodeCharTypeName = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ProposedSTTypeCodeCharTypeName", 0, (EntityId) id,
				ProposedSTTypeCodeCharTypeName);
		return ProposedSTTypeCodeCharTypeName;
	}

	public final CharacteristicType getUnmeteredToMeteredCharTypeName() {
		CharacteristicType UnmeteredToMeteredCharTypeName;
		String idValue;
		idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("UnmeteredToMeteredCharTypeName", 1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		UnmeteredToMeteredCharTypeName = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("UnmeteredToMeteredCharTypeName", 1, (EntityId) id,
				UnmeteredToMeteredCharTypeName);
		return UnmeteredToMeteredCharTypeName;
	}

	public final String getUnMeteredToMeteredStateYesOrNo() {
		String result;

		// Returned as read, with no check on its content.
		result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("UnMeteredToMeteredStateYesOrNo", 2);
		}

		if (result != null) {
			return result;
		}
		return null;
	}

	protected final void validateParameterTypes() {
		this.getProposedSTTypeCodeCharTypeName();
		this.getUnmeteredToMeteredCharTypeName();
		this.getUnMeteredToMeteredStateYesOrNo();

	}

}
