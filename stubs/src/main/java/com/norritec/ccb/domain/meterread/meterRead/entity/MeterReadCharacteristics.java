/*
 * Stand-in for the host framework: the CI_MR_CHAR rows of a meter read (CI_MR) (its key in
 * CI_MR_CHAR).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface MeterReadCharacteristics extends SimpleEntityList<MeterReadCharacteristic> {

	public MeterRead getOwner();

	public MeterReadCharacteristic_DTO newChildDTO();

	/** Inserts the child with the given key parts (the owner's key for the rest) and the DTO's values. */
	public default MeterReadCharacteristic add(MeterReadCharacteristic_DTO child, CharacteristicType_Id characteristicType, BigInteger sequence) {
		child.setId(new MeterReadCharacteristic_Id(getOwner().getId(), characteristicType, sequence));
		MeterReadCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
