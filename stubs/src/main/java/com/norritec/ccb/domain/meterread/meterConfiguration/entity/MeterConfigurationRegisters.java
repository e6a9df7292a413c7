/*
 * Stand-in for the host framework: the CI_REG rows of a meter configuration (CI_MTR_CONFIG) (its
 * key in CI_REG).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterConfigurationRegisters extends SimpleEntityList<Register> {

	public MeterConfiguration getOwner();

	public Register_DTO newChildDTO();
}
