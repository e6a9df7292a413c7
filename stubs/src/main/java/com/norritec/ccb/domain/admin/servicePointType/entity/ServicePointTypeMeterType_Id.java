/*
 * Stand-in for the host framework: key of a service point type meter type: SP_TYPE_CD, MTR_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;

public class ServicePointTypeMeterType_Id extends EntityCompositeId<ServicePointTypeMeterType> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointTypeMeterType_Id NULL = new ServicePointTypeMeterType_Id(ServicePointType_Id.NULL, MeterType_Id.NULL);

	private final ServicePointType_Id spTypeId;
	private final MeterType_Id meterTypeId;

	public ServicePointTypeMeterType_Id(ServicePointType_Id spTypeId, MeterType_Id meterTypeId) {
		this.spTypeId = spTypeId;
		this.meterTypeId = meterTypeId;
	}

	public ServicePointTypeMeterType_Id(ServicePointType spType, MeterType_Id meterTypeId) {
		this(spType == null ? null : spType.getId(), meterTypeId);
	}

	public ServicePointTypeMeterType_Id(ServicePointType_Id spTypeId, MeterType meterType) {
		this(spTypeId, meterType == null ? null : meterType.getId());
	}

	public ServicePointTypeMeterType_Id(ServicePointType spType, MeterType meterType) {
		this(spType == null ? null : spType.getId(), meterType == null ? null : meterType.getId());
	}

	public ServicePointTypeMeterType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.spTypeId = new ServicePointType_Id(valuePairs);
		this.meterTypeId = new MeterType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_TYPE_CD", spTypeId == null ? null : spTypeId.getIdValue());
		map.put("MTR_TYPE_CD", meterTypeId == null ? null : meterTypeId.getIdValue());
		return map;
	}

	public ServicePointType_Id getSpTypeId() {
		return spTypeId;
	}

	public ServicePointType getSpType() {
		return spTypeId == null ? null : spTypeId.getEntity();
	}

	public MeterType_Id getMeterTypeId() {
		return meterTypeId;
	}

	public MeterType getMeterType() {
		return meterTypeId == null ? null : meterTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "spType", "meterType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ServicePointTypeMeterType> getEntityInterface() {
		return ServicePointTypeMeterType.class;
	}
}
