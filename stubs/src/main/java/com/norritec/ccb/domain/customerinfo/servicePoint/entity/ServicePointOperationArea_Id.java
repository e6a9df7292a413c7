/*
 * Stand-in for the host framework: key of a service point operation area: SP_ID, FS_CL_CD.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

public class ServicePointOperationArea_Id extends EntityCompositeId<ServicePointOperationArea> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointOperationArea_Id NULL = new ServicePointOperationArea_Id(ServicePoint_Id.NULL, FieldServiceClass_Id.NULL);

	private final ServicePoint_Id servicePointId;
	private final FieldServiceClass_Id fieldServiceClassId;

	public ServicePointOperationArea_Id(ServicePoint_Id servicePointId, FieldServiceClass_Id fieldServiceClassId) {
		this.servicePointId = servicePointId;
		this.fieldServiceClassId = fieldServiceClassId;
	}

	public ServicePointOperationArea_Id(ServicePoint servicePoint, FieldServiceClass_Id fieldServiceClassId) {
		this(servicePoint == null ? null : servicePoint.getId(), fieldServiceClassId);
	}

	public ServicePointOperationArea_Id(ServicePoint_Id servicePointId, FieldServiceClass fieldServiceClass) {
		this(servicePointId, fieldServiceClass == null ? null : fieldServiceClass.getId());
	}

	public ServicePointOperationArea_Id(ServicePoint servicePoint, FieldServiceClass fieldServiceClass) {
		this(servicePoint == null ? null : servicePoint.getId(), fieldServiceClass == null ? null : fieldServiceClass.getId());
	}

	public ServicePointOperationArea_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.servicePointId = new ServicePoint_Id(valuePairs);
		this.fieldServiceClassId = new FieldServiceClass_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_ID", servicePointId == null ? null : servicePointId.getIdValue());
		map.put("FS_CL_CD", fieldServiceClassId == null ? null : fieldServiceClassId.getIdValue());
		return map;
	}

	public ServicePoint_Id getServicePointId() {
		return servicePointId;
	}

	public ServicePoint getServicePoint() {
		return servicePointId == null ? null : servicePointId.getEntity();
	}

	public FieldServiceClass_Id getFieldServiceClassId() {
		return fieldServiceClassId;
	}

	public FieldServiceClass getFieldServiceClass() {
		return fieldServiceClassId == null ? null : fieldServiceClassId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "servicePoint", "fieldServiceClass" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ServicePointOperationArea> getEntityInterface() {
		return ServicePointOperationArea.class;
	}
}
