/*
 * Stand-in for the host framework: the values of a service point type meter type, kept by property name.
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServicePointTypeMeterType_DTO extends AbstractDataTransferObject<ServicePointTypeMeterType> {

	public ServicePointTypeMeterType_Id getId() {
		return (ServicePointTypeMeterType_Id) getAbstractId();
	}
}
