/*
 * Stand-in for the host framework: the values of a service type, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceType_DTO extends AbstractDataTransferObject<ServiceType> {

	public ServiceType_Id getId() {
		return (ServiceType_Id) getAbstractId();
	}
}
