/*
 * Stand-in for the host framework: the geographic locations of a service point (rows of CI_SP_GEO
 * with its key).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;

public interface ServicePointGeographicLocations extends SimpleEntityList<ServicePointGeographicLocation> {

	public ServicePoint getOwner();

	public ServicePointGeographicLocation_DTO newChildDTO();

	/** Inserts the child of this service point and geographic type from the DTO values. */
	public default ServicePointGeographicLocation add(ServicePointGeographicLocation_DTO child, GeographicType_Id geographicTypeId) {
		child.setId(new ServicePointGeographicLocation_Id(getOwner().getId(), geographicTypeId));
		ServicePointGeographicLocation added = child.newEntity();
		add(added);
		return added;
	}
}
