/*
 * Stand-in for the host framework: the CI_MTR_LOC_HIS rows of a meter (CI_MTR) (its key in
 * CI_MTR_LOC_HIS).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterLocationHistories extends SimpleEntityList<MeterLocationHistory> {

	public Meter getOwner();

	public MeterLocationHistory_DTO newChildDTO();
}
