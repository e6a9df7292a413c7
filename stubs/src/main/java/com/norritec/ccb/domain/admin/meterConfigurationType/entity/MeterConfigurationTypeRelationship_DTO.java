/*
 * Stand-in for the host framework: the values of a meter configuration type relationship, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterConfigurationTypeRelationship_DTO extends AbstractDataTransferObject<MeterConfigurationTypeRelationship> {

	public MeterConfigurationTypeRelationship_Id getId() {
		return (MeterConfigurationTypeRelationship_Id) getAbstractId();
	}
}
