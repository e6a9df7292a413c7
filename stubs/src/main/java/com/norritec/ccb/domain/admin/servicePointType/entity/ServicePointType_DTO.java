/*
 * Stand-in for the host framework: the values of a service point type, kept by property name.
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServicePointType_DTO extends AbstractDataTransferObject<ServicePointType> {

	public ServicePointType_Id getId() {
		return (ServicePointType_Id) getAbstractId();
	}
}
