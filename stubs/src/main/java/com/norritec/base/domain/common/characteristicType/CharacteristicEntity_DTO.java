/*
 * Stand-in for the host framework: the values of a characteristic entity, kept by property name.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CharacteristicEntity_DTO extends AbstractDataTransferObject<CharacteristicEntity> {

	public CharacteristicEntity_Id getId() {
		return (CharacteristicEntity_Id) getAbstractId();
	}
}
