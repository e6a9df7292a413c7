/*
 * Reads three soft parameters: an optional characteristic type at position 0, resolved to its
 * entity; an optional text value at position 1; and a required text value at position 2.
 * validateParameterTypes runs all three getters, so the required value and the type id are checked
 * before invoke uses them.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNcSetDuesValue_Gen extends AbstractAlgorithmComponent implements CmNcSetDuesValue {
    public final CharacteristicType getDuesCheckValueCharType () {
		String idValue = getSoftParameter(0);
		// Returning null lets the implementation skip adding the case characteristic entirely.
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType DuesCheckValueCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("DuesCheckValueCharType",0,(EntityId) id,DuesCheckValueCharType);
		return DuesCheckValueCharType;
	}

	public final String getDuesNotFount_YesorNo_ () {
		String result = getSoftParameter(1);
		return result;
	}

	public final String getDuesFound_YesorNo_ () {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("DuesFound(YesorNo)",2);
		}
		return result;
	}

	protected final void validateParameterTypes () {
		getDuesCheckValueCharType();
		getDuesNotFount_YesorNo_();
		getDuesFound_YesorNo_();
	}
}
