/*
 * Stand-in for the host framework: the values of a meter read route characteristic, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReadRouteCharacteristic_DTO extends AbstractDataTransferObject<MeterReadRouteCharacteristic> {

	public MeterReadRouteCharacteristic_Id getId() {
		return (MeterReadRouteCharacteristic_Id) getAbstractId();
	}
}
