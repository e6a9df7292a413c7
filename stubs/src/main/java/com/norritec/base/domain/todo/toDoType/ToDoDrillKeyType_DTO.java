/*
 * Stand-in for the host framework: the values of a to do drill key type, kept by property name.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoDrillKeyType_DTO extends AbstractDataTransferObject<ToDoDrillKeyType> {

	public ToDoDrillKeyType_Id getId() {
		return (ToDoDrillKeyType_Id) getAbstractId();
	}
}
