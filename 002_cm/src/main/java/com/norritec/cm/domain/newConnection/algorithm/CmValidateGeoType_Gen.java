/*
 * Reads three soft parameters. Slots 0 and 1 are required strings, reported when missing. Slot 2
 * is an optional characteristic type that is looked up and checked for existence.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateGeoType_Gen extends AbstractAlgorithmComponent implements CmValidateGeoType {
	public final String getHierarchyPresent() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("hierarchyPresent", 0);
		}

		return result;
	}

	public final String getHierarchyNotPresentOrUpdate() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("hierarchyNotPresentOrUpdate", 1);
		}

		return result;
	}

	/**
	 * Returns null when slot 2 is empty. Otherwise the characteristic type is looked up, and
	 * validateSoftEntityExists checks that the lookup found an entity for that id.
	 */
	public final CharacteristicType getNewHeirType() {
		String idValue = getSoftParameter(2);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType newHeirType = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("newHeirType", 2, (EntityId) id, newHeirType);

		return newHeirType;
	}

	/**
	 * Calling each getter means that a missing required value in slot 0 or 1, or an unknown
	 * characteristic type in slot 2, is reported during parameter validation.
	 */
	protected final void validateParameterTypes() {
		getHierarchyPresent();
		getHierarchyNotPresentOrUpdate();
		getNewHeirType();
	}
}
