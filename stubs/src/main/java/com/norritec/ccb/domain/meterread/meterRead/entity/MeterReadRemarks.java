/*
 * Stand-in for the host framework: the CI_MR_REM rows of a meter read (CI_MR) (its key in
 * CI_MR_REM).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.SimpleEntityList;

public interface MeterReadRemarks extends SimpleEntityList<MeterReadRemark> {

	public MeterRead getOwner();

	public MeterReadRemark_DTO newChildDTO();
}
