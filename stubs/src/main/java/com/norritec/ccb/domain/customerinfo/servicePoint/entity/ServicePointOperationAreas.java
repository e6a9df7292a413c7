/*
 * Stand-in for the host framework: the operation areas of a service point (rows of CI_SP_OP_AREA
 * with its key).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

public interface ServicePointOperationAreas extends SimpleEntityList<ServicePointOperationArea> {

	public ServicePoint getOwner();

	public ServicePointOperationArea_DTO newChildDTO();

	/** Inserts the child of this service point and field service class from the DTO values. */
	public default ServicePointOperationArea add(ServicePointOperationArea_DTO child, FieldServiceClass_Id fieldServiceClassId) {
		child.setId(new ServicePointOperationArea_Id(getOwner().getId(), fieldServiceClassId));
		ServicePointOperationArea added = child.newEntity();
		add(added);
		return added;
	}
}
