/*
 * Base for the payment-segment FT algorithm that exposes soft parameter 0 as the DISCODE
 * characteristic type. getDISCODE builds the id from the parameter string, loads the entity and
 * validates that it exists. validateParameterTypes calls it, so a bad value is reported during
 * parameter validation.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPayementSegmentType_Gen extends
		AbstractAlgorithmComponent implements CmPayementSegmentType {

	public final CharacteristicType getDISCODE() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType dISCODE =  (CharacteristicType) id.getEntity();
		validateSoftEntityExists("DISCODE", 0, (EntityId) id, dISCODE);
		return dISCODE;
	}


	protected final void validateParameterTypes() {
		getDISCODE();
	}
}
