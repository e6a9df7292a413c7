/*
 * Stand-in for the host framework: the characteristics of an adjustment type (rows of
 * CI_ADJ_TYPE_CHAR with its key).
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface AdjustmentTypeCharacteristics extends SimpleEntityList<AdjustmentTypeCharacteristic> {

	public AdjustmentType getOwner();

	public AdjustmentTypeCharacteristic_DTO newChildDTO();

	/** Inserts the child of this adjustment type and characteristic type, sequence from the DTO values. */
	public default AdjustmentTypeCharacteristic add(AdjustmentTypeCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		child.setId(new AdjustmentTypeCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence));
		AdjustmentTypeCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
