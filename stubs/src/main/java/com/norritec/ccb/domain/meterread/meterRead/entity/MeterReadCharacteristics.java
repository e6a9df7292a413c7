/*
 * Stand-in for the host framework: the CI_MR_CHAR rows of a meter read (CI_MR) (its key in
 * CI_MR_CHAR).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterReadCharacteristics extends SimpleEntityList<MeterReadCharacteristic> {

	public MeterRead getOwner();

	public MeterReadCharacteristic_DTO newChildDTO();
}
