/*
 * Stand-in for the host framework: the field service operational areas of a field service class
 * (rows of CI_FS_CL_OP_AREA with its key).
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;

public interface FieldServiceClassOperationalAreas extends SimpleEntityList<FieldServiceOperationalArea> {

	public FieldServiceClass getOwner();

	public FieldServiceOperationalArea_DTO newChildDTO();

	/** Inserts the child of this field service class and operations area from the DTO values. */
	public default FieldServiceOperationalArea add(FieldServiceOperationalArea_DTO child, OperationalArea_Id operationsAreaId) {
		child.setId(new FieldServiceOperationalArea_Id(getOwner().getId(), operationsAreaId));
		FieldServiceOperationalArea added = child.newEntity();
		add(added);
		return added;
	}
}
