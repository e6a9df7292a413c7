/*
 * Reads the two soft parameters shared by the meter-read algorithms: position 0 is the field
 * activity type code, and position 1 is a characteristic type used to find the master SA.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateMeterRead_Gen extends AbstractAlgorithmComponent implements CmUpdateMeterRead {

	/**
	 * Get the FA type parameter.
	 */
	public final String getFaType() {
		String result = getSoftParameter(0);
		// A missing value is reported as the required parameter faType.
		if (result == null)
			reportRequiredParameter("faType", 0);
		return result;
	}

	/**
	 * Get the Master SA parameter.
	 */
	public final CharacteristicType getMasterSA() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		// Reports an error when position 1 names no existing characteristic type.
		validateSoftEntityExists("masterSA", 1, id, entity);
		return entity;
	}

	/**
	 * Validate the soft parameters.
	 */
	protected final void validateParameterTypes() {
		// Calling both getters makes parameter validation fail on a missing type code or an
		// unknown characteristic type.
		getFaType();
		getMasterSA();
	}

}
