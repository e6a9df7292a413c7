/*
 * Stand-in for the host framework: the values of a characteristic value, kept by property name.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CharacteristicValue_DTO extends AbstractDataTransferObject<CharacteristicValue> {

	public CharacteristicValue_Id getId() {
		return (CharacteristicValue_Id) getAbstractId();
	}
}
