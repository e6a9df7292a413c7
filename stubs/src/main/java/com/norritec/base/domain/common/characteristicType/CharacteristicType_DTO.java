/*
 * Stand-in for the host framework: the values of a characteristic type, kept by property name.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CharacteristicType_DTO extends AbstractDataTransferObject<CharacteristicType> {

	public CharacteristicType_Id getId() {
		return (CharacteristicType_Id) getAbstractId();
	}
}
