/*
 * Stand-in for the host framework: key of a service point geographic location: SP_ID, GEO_TYPE_CD.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.geographicType.GeographicType;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;

public class ServicePointGeographicLocation_Id extends EntityCompositeId<ServicePointGeographicLocation> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointGeographicLocation_Id NULL = new ServicePointGeographicLocation_Id(ServicePoint_Id.NULL, GeographicType_Id.NULL);

	private final ServicePoint_Id servicePointId;
	private final GeographicType_Id geographicTypeId;

	public ServicePointGeographicLocation_Id(ServicePoint_Id servicePointId, GeographicType_Id geographicTypeId) {
		this.servicePointId = servicePointId;
		this.geographicTypeId = geographicTypeId;
	}

	public ServicePointGeographicLocation_Id(ServicePoint servicePoint, GeographicType_Id geographicTypeId) {
		this(servicePoint == null ? null : servicePoint.getId(), geographicTypeId);
	}

	public ServicePointGeographicLocation_Id(ServicePoint_Id servicePointId, GeographicType geographicType) {
		this(servicePointId, geographicType == null ? null : geographicType.getId());
	}

	public ServicePointGeographicLocation_Id(ServicePoint servicePoint, GeographicType geographicType) {
		this(servicePoint == null ? null : servicePoint.getId(), geographicType == null ? null : geographicType.getId());
	}

	public ServicePointGeographicLocation_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.servicePointId = new ServicePoint_Id(valuePairs);
		this.geographicTypeId = new GeographicType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_ID", servicePointId == null ? null : servicePointId.getIdValue());
		map.put("GEO_TYPE_CD", geographicTypeId == null ? null : geographicTypeId.getIdValue());
		return map;
	}

	public ServicePoint_Id getServicePointId() {
		return servicePointId;
	}

	public ServicePoint getServicePoint() {
		return servicePointId == null ? null : servicePointId.getEntity();
	}

	public GeographicType_Id getGeographicTypeId() {
		return geographicTypeId;
	}

	public GeographicType getGeographicType() {
		return geographicTypeId == null ? null : geographicTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "servicePoint", "geographicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ServicePointGeographicLocation> getEntityInterface() {
		return ServicePointGeographicLocation.class;
	}
}
