/*
 * Reads the algorithm's single soft parameter at position 0 as a characteristic type id and checks
 * that the entity exists; validateParameterTypes runs the same getter, so an invalid id is
 * reported as soon as the parameters are validated.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateFieldActRemoveMeter_Gen extends
		AbstractAlgorithmComponent implements CmCreateFieldActRemoveMeter {

	public final CharacteristicType getMasterSA() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType masterSA = (CharacteristicType) id.getEntity();
		// Passing the name and position lets the existence check report which parameter is at
		// fault.
		validateSoftEntityExists("masterSA", 0, (EntityId)id, masterSA);
		return masterSA;
	}

	/**
	 * Validate the type of each parameter
	 */
	protected final void validateParameterTypes() {
		getMasterSA();
	}

}
