/*
 * Stand-in for the host framework: the values of a field activity type, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

public class FieldActivityType_DTO extends AbstractDataTransferObject<FieldActivityType> {

	public FieldActivityType_Id getId() {
		return (FieldActivityType_Id) getAbstractId();
	}

	public FieldServiceClass_Id getFieldServiceClassId() {
		return (FieldServiceClass_Id) get("fieldServiceClassId");
	}

	public void setFieldServiceClassId(FieldServiceClass_Id value) {
		set("fieldServiceClassId", value);
	}
}
