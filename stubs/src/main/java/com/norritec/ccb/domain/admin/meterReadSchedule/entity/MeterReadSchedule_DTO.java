/*
 * Stand-in for the host framework: the values of a meter read schedule, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterReadSchedule.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReadSchedule_DTO extends AbstractDataTransferObject<MeterReadSchedule> {

	public MeterReadSchedule_Id getId() {
		return (MeterReadSchedule_Id) getAbstractId();
	}
}
