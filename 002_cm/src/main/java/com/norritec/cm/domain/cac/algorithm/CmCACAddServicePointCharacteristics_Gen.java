/*
 * Reads the algorithm's soft parameters: positions 0 and 2 hold characteristic type ids, and
 * position 1 holds a value for the first type. The type getters return null when a parameter is
 * unset; otherwise they load the entity and check that it exists. validateParameterTypes runs all
 * three reads.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACAddServicePointCharacteristics_Gen extends AbstractAlgorithmComponent implements
		CmCACAddServicePointCharacteristics {

	/**
	 * CHAR TYPE - 1
	 */
	public final CharacteristicType getCharType1() {
		String idValue = (String) getSoftParameter(0);
		
		// An unset parameter makes this type optional, so callers test for null and skip it.
		if (idValue == null)
			return null;
		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charType1 = id.getEntity();
		validateSoftEntityExists("charType1", 0, id,
				charType1);
		return charType1;
	}

	/**
	 * CHAR TYPE - 1 - VALUE
	 */
	public final String getCharValue1() {
		// There is no required check, so an unset value comes back as null.
		String result = (String) getSoftParameter(1);

		return result;
	}

	/**
	 * CHAR TYPE - 2
	 */
	public final CharacteristicType getCharType2() {
		String idValue = (String) getSoftParameter(2);
		
		if (idValue == null)
			return null;
		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charType2 = id.getEntity();
		validateSoftEntityExists("charType2", 2, id,
				charType2);
		return charType2;
	}
	
	protected final void validateParameterTypes() {
		getCharType1();
		getCharValue1();		
		getCharType2();	
	}
}
