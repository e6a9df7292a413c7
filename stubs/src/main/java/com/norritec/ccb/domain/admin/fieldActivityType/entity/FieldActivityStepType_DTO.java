/*
 * Stand-in for the host framework: the values of a field activity step type, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityStepType_DTO extends AbstractDataTransferObject<FieldActivityStepType> {

	public FieldActivityStepType_Id getId() {
		return (FieldActivityStepType_Id) getAbstractId();
	}
}
