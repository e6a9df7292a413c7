/*
 * Stand-in for the host framework: the values of a to do sort key type, kept by property name.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoSortKeyType_DTO extends AbstractDataTransferObject<ToDoSortKeyType> {

	public ToDoSortKeyType_Id getId() {
		return (ToDoSortKeyType_Id) getAbstractId();
	}
}
