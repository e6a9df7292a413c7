/*
 * Supplies the single soft parameter, position 0, as a characteristic type: the configured string
 * is wrapped in a CharacteristicType_Id, resolved to its entity and checked by
 * validateSoftEntityExists under the name charType. validateParameterTypes runs that same lookup.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateMtrSaType_Gen extends AbstractAlgorithmComponent implements CmValidateMtrSaType {

	public final CharacteristicType getCharType()
	{
		String idValue;
		CharacteristicType result;
		idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("charType" , 0 , (EntityId) id , result);
		return result;
	}

	protected final void validateParameterTypes(){

		getCharType();
	}
}
