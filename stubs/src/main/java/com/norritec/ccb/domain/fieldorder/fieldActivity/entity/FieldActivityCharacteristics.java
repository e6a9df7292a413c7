/*
 * Stand-in for the host framework: the CI_FA_CHAR rows of a field activity (CI_FA) (its key in
 * CI_FA_CHAR).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface FieldActivityCharacteristics extends SimpleEntityList<FieldActivityCharacteristic> {

	public FieldActivity getOwner();

	public FieldActivityCharacteristic_DTO newChildDTO();

	/** Inserts the child with the given key parts (the owner's key for the rest) and the DTO's values. */
	public default FieldActivityCharacteristic add(FieldActivityCharacteristic_DTO child, CharacteristicType_Id characteristicType, BigInteger sequence) {
		child.setId(new FieldActivityCharacteristic_Id(getOwner().getId(), characteristicType, sequence));
		FieldActivityCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
