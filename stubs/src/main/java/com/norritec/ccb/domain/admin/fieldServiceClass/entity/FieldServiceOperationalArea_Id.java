/*
 * Stand-in for the host framework: key of a field service operational area: FS_CL_CD, OP_AREA_CD.
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;

public class FieldServiceOperationalArea_Id extends EntityCompositeId<FieldServiceOperationalArea> {

	private static final long serialVersionUID = 1L;

	public static final FieldServiceOperationalArea_Id NULL = new FieldServiceOperationalArea_Id(FieldServiceClass_Id.NULL, OperationalArea_Id.NULL);

	private final FieldServiceClass_Id fieldServiceClassId;
	private final OperationalArea_Id operationsAreaId;

	public FieldServiceOperationalArea_Id(FieldServiceClass_Id fieldServiceClassId, OperationalArea_Id operationsAreaId) {
		this.fieldServiceClassId = fieldServiceClassId;
		this.operationsAreaId = operationsAreaId;
	}

	public FieldServiceOperationalArea_Id(FieldServiceClass fieldServiceClass, OperationalArea_Id operationsAreaId) {
		this(fieldServiceClass == null ? null : fieldServiceClass.getId(), operationsAreaId);
	}

	public FieldServiceOperationalArea_Id(FieldServiceClass_Id fieldServiceClassId, OperationalArea operationsArea) {
		this(fieldServiceClassId, operationsArea == null ? null : operationsArea.getId());
	}

	public FieldServiceOperationalArea_Id(FieldServiceClass fieldServiceClass, OperationalArea operationsArea) {
		this(fieldServiceClass == null ? null : fieldServiceClass.getId(), operationsArea == null ? null : operationsArea.getId());
	}

	public FieldServiceOperationalArea_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldServiceClassId = new FieldServiceClass_Id(valuePairs);
		this.operationsAreaId = new OperationalArea_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FS_CL_CD", fieldServiceClassId == null ? null : fieldServiceClassId.getIdValue());
		map.put("OP_AREA_CD", operationsAreaId == null ? null : operationsAreaId.getIdValue());
		return map;
	}

	public FieldServiceClass_Id getFieldServiceClassId() {
		return fieldServiceClassId;
	}

	public FieldServiceClass getFieldServiceClass() {
		return fieldServiceClassId == null ? null : fieldServiceClassId.getEntity();
	}

	public OperationalArea_Id getOperationsAreaId() {
		return operationsAreaId;
	}

	public OperationalArea getOperationsArea() {
		return operationsAreaId == null ? null : operationsAreaId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldServiceClass", "operationsArea" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<FieldServiceOperationalArea> getEntityInterface() {
		return FieldServiceOperationalArea.class;
	}
}
