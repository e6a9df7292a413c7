/*
 * Stand-in for the host framework: key of a field service control: SP_TYPE_CD, OP_AREA_CD, FA_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.fieldServiceControl.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;

public class FieldServiceControl_Id extends EntityCompositeId<FieldServiceControl> {

	private static final long serialVersionUID = 1L;

	public static final FieldServiceControl_Id NULL = new FieldServiceControl_Id(ServicePointType_Id.NULL, OperationalArea_Id.NULL, FieldActivityType_Id.NULL);

	private final ServicePointType_Id spTypeId;
	private final OperationalArea_Id operationsAreaId;
	private final FieldActivityType_Id fieldActivityTypeId;

	public FieldServiceControl_Id(ServicePointType_Id spTypeId, OperationalArea_Id operationsAreaId, FieldActivityType_Id fieldActivityTypeId) {
		this.spTypeId = spTypeId;
		this.operationsAreaId = operationsAreaId;
		this.fieldActivityTypeId = fieldActivityTypeId;
	}

	public FieldServiceControl_Id(ServicePointType spType, OperationalArea_Id operationsAreaId, FieldActivityType_Id fieldActivityTypeId) {
		this(spType == null ? null : spType.getId(), operationsAreaId, fieldActivityTypeId);
	}

	public FieldServiceControl_Id(ServicePointType_Id spTypeId, OperationalArea operationsArea, FieldActivityType_Id fieldActivityTypeId) {
		this(spTypeId, operationsArea == null ? null : operationsArea.getId(), fieldActivityTypeId);
	}

	public FieldServiceControl_Id(ServicePointType spType, OperationalArea operationsArea, FieldActivityType_Id fieldActivityTypeId) {
		this(spType == null ? null : spType.getId(), operationsArea == null ? null : operationsArea.getId(), fieldActivityTypeId);
	}

	public FieldServiceControl_Id(ServicePointType_Id spTypeId, OperationalArea_Id operationsAreaId, FieldActivityType fieldActivityType) {
		this(spTypeId, operationsAreaId, fieldActivityType == null ? null : fieldActivityType.getId());
	}

	public FieldServiceControl_Id(ServicePointType spType, OperationalArea_Id operationsAreaId, FieldActivityType fieldActivityType) {
		this(spType == null ? null : spType.getId(), operationsAreaId, fieldActivityType == null ? null : fieldActivityType.getId());
	}

	public FieldServiceControl_Id(ServicePointType_Id spTypeId, OperationalArea operationsArea, FieldActivityType fieldActivityType) {
		this(spTypeId, operationsArea == null ? null : operationsArea.getId(), fieldActivityType == null ? null : fieldActivityType.getId());
	}

	public FieldServiceControl_Id(ServicePointType spType, OperationalArea operationsArea, FieldActivityType fieldActivityType) {
		this(spType == null ? null : spType.getId(), operationsArea == null ? null : operationsArea.getId(), fieldActivityType == null ? null : fieldActivityType.getId());
	}

	public FieldServiceControl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.spTypeId = new ServicePointType_Id(valuePairs);
		this.operationsAreaId = new OperationalArea_Id(valuePairs);
		this.fieldActivityTypeId = new FieldActivityType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_TYPE_CD", spTypeId == null ? null : spTypeId.getIdValue());
		map.put("OP_AREA_CD", operationsAreaId == null ? null : operationsAreaId.getIdValue());
		map.put("FA_TYPE_CD", fieldActivityTypeId == null ? null : fieldActivityTypeId.getIdValue());
		return map;
	}

	public ServicePointType_Id getSpTypeId() {
		return spTypeId;
	}

	public ServicePointType getSpType() {
		return spTypeId == null ? null : spTypeId.getEntity();
	}

	public OperationalArea_Id getOperationsAreaId() {
		return operationsAreaId;
	}

	public OperationalArea getOperationsArea() {
		return operationsAreaId == null ? null : operationsAreaId.getEntity();
	}

	public FieldActivityType_Id getFieldActivityTypeId() {
		return fieldActivityTypeId;
	}

	public FieldActivityType getFieldActivityType() {
		return fieldActivityTypeId == null ? null : fieldActivityTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "spType", "operationsArea", "fieldActivityType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<FieldServiceControl> getEntityInterface() {
		return FieldServiceControl.class;
	}
}
