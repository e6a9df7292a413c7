/*
 * Stand-in for the host framework: the values of a meter read route, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReadRoute_DTO extends AbstractDataTransferObject<MeterReadRoute> {

	public MeterReadRoute_Id getId() {
		return (MeterReadRoute_Id) getAbstractId();
	}
}
