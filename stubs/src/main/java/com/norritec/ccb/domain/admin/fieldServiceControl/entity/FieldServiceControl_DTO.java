/*
 * Stand-in for the host framework: the values of a field service control, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldServiceControl.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldServiceControl_DTO extends AbstractDataTransferObject<FieldServiceControl> {

	public FieldServiceControl_Id getId() {
		return (FieldServiceControl_Id) getAbstractId();
	}
}
