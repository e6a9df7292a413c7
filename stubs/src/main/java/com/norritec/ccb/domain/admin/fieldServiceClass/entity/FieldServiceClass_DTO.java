/*
 * Stand-in for the host framework: the values of a field service class, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldServiceClass_DTO extends AbstractDataTransferObject<FieldServiceClass> {

	public FieldServiceClass_Id getId() {
		return (FieldServiceClass_Id) getAbstractId();
	}
}
