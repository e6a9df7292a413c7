/*
 * Stand-in for the host framework: the values of a field service operational area, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldServiceOperationalArea_DTO extends AbstractDataTransferObject<FieldServiceOperationalArea> {

	public FieldServiceOperationalArea_Id getId() {
		return (FieldServiceOperationalArea_Id) getAbstractId();
	}
}
