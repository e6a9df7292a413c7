/*
 * Stand-in for the host framework: the CI_REG_READ rows of a meter read (CI_MR) (its key in
 * CI_REG_READ).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterReadRegisterReads extends SimpleEntityList<RegisterRead> {

	public MeterRead getOwner();

	public RegisterRead_DTO newChildDTO();
}
