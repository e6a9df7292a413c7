/*
 * Stand-in for the host framework: the values of a to do type, kept by property name.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoType_DTO extends AbstractDataTransferObject<ToDoType> {

	public ToDoType_Id getId() {
		return (ToDoType_Id) getAbstractId();
	}
}
