/*
 * Stand-in for the host framework: the CI_SP_MTR_EVT rows of a service point meter history
 * (CI_SP_MTR_HIST) (its key in CI_SP_MTR_EVT).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.SimpleEntityList;

public interface ServicePointMeterHistoryServicePointMeterEvents extends SimpleEntityList<ServicePointMeterEvent> {

	public ServicePointMeterHistory getOwner();

	public ServicePointMeterEvent_DTO newChildDTO();
}
