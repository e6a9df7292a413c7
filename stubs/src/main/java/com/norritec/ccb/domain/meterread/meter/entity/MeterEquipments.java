/*
 * Stand-in for the host framework: the CI_MTR_EQUIP rows of a meter (CI_MTR) (its key in
 * CI_MTR_EQUIP).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterEquipments extends SimpleEntityList<MeterEquipment> {

	public Meter getOwner();

	public MeterEquipment_DTO newChildDTO();
}
