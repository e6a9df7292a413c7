/*
 * Stand-in for the host framework: the meter types of a service point type (rows of CI_SPTY_MTRTY
 * with its key).
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;

public interface ServicePointTypeMeterTypes extends SimpleEntityList<ServicePointTypeMeterType> {

	public ServicePointType getOwner();

	public ServicePointTypeMeterType_DTO newChildDTO();

	/** Inserts the child of this service point type and meter type from the DTO values. */
	public default ServicePointTypeMeterType add(ServicePointTypeMeterType_DTO child, MeterType_Id meterTypeId) {
		child.setId(new ServicePointTypeMeterType_Id(getOwner().getId(), meterTypeId));
		ServicePointTypeMeterType added = child.newEntity();
		add(added);
		return added;
	}
}
