/*
 * Stand-in for the host framework: the values of a meter read cycle, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReadCycle_DTO extends AbstractDataTransferObject<MeterReadCycle> {

	public MeterReadCycle_Id getId() {
		return (MeterReadCycle_Id) getAbstractId();
	}
}
