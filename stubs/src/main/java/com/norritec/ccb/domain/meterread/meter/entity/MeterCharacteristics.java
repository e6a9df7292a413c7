/*
 * Stand-in for the host framework: the CI_MTR_CHAR rows of a meter (CI_MTR) (its key in
 * CI_MTR_CHAR).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface MeterCharacteristics extends SimpleEntityList<MeterCharacteristic> {

	public Meter getOwner();

	public MeterCharacteristic_DTO newChildDTO();

	/** Inserts the child with the given key parts (the owner's key for the rest) and the DTO's values. */
	public default MeterCharacteristic add(MeterCharacteristic_DTO child, CharacteristicType_Id characteristicType, Date effectiveDate) {
		child.setId(new MeterCharacteristic_Id(getOwner().getId(), characteristicType, effectiveDate));
		MeterCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
