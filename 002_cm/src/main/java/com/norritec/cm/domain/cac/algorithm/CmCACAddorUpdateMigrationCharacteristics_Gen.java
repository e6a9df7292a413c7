/*
 * Reads the two soft parameters of the account characteristic algorithm: position 0 holds the
 * characteristic type id, which is loaded and checked to exist, and position 1 holds the value to
 * store.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACAddorUpdateMigrationCharacteristics_Gen extends AbstractAlgorithmComponent implements
CmCACAddorUpdateMigrationCharacteristics {
	
	/**
	 * Destination Char Type
	 */
	public final CharacteristicType getCharType() {
		String idValue = (String) getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charType = id.getEntity();
		validateSoftEntityExists("charType", 0, id,
				charType);
		return charType;
	}
	
	/**
	 * Char Value 
	 */
	public final String getCharValue() {
		String result = (String) getSoftParameter(1);
		// The value is mandatory, so an unset parameter is reported as a missing required
		// parameter.
		if (result == null) {
			reportRequiredParameter("charValue", 1);
		}

		return result;
	}
	
	
	   
	/**
	 * Reads both parameters so that their checks run.
	 */
	protected final void validateParameterTypes() {
		getCharType();
		getCharValue();
	}

}
