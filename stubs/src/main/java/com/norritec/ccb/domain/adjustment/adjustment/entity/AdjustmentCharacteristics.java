/*
 * Stand-in for the host framework: the CI_ADJ_CHAR rows of an adjustment (CI_ADJ) (its key in
 * CI_ADJ_CHAR).
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface AdjustmentCharacteristics extends SimpleEntityList<AdjustmentCharacteristic> {

	public Adjustment getOwner();

	public AdjustmentCharacteristic_DTO newChildDTO();

	/** Inserts the child with the given key parts (the owner's key for the rest) and the DTO's values. */
	public default AdjustmentCharacteristic add(AdjustmentCharacteristic_DTO child, CharacteristicType_Id characteristicType, BigInteger sequence) {
		child.setId(new AdjustmentCharacteristic_Id(characteristicType, getOwner().getId(), sequence));
		AdjustmentCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
