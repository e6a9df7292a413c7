/*
 * Stand-in for the host framework: the CI_MTR_CHAR rows of a meter (CI_MTR) (its key in
 * CI_MTR_CHAR).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterCharacteristics extends SimpleEntityList<MeterCharacteristic> {

	public Meter getOwner();

	public MeterCharacteristic_DTO newChildDTO();
}
