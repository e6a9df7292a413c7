/*
 * Stand-in for the host framework: the values of a device test component type, kept by property name.
 */
package com.norritec.ccb.domain.admin.deviceTestComponentType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DeviceTestComponentType_DTO extends AbstractDataTransferObject<DeviceTestComponentType> {

	public DeviceTestComponentType_Id getId() {
		return (DeviceTestComponentType_Id) getAbstractId();
	}
}
