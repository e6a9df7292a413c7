/*
 * Stand-in for the host framework: the values of a meter configuration type, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterConfigurationType_DTO extends AbstractDataTransferObject<MeterConfigurationType> {

	public MeterConfigurationType_Id getId() {
		return (MeterConfigurationType_Id) getAbstractId();
	}
}
