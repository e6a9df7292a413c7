/*
 * Stand-in for the host framework: the values of a service point type item type, kept by property name.
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServicePointTypeItemType_DTO extends AbstractDataTransferObject<ServicePointTypeItemType> {

	public ServicePointTypeItemType_Id getId() {
		return (ServicePointTypeItemType_Id) getAbstractId();
	}
}
