/*
 * Stand-in for the host framework: the values of a to do type role, kept by property name.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoTypeRole_DTO extends AbstractDataTransferObject<ToDoTypeRole> {

	public ToDoTypeRole_Id getId() {
		return (ToDoTypeRole_Id) getAbstractId();
	}
}
