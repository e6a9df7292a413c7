/*
 * Stand-in for the host framework: the values of a to do sort key value, kept by property name.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoSortKeyValue_DTO extends AbstractDataTransferObject<ToDoSortKeyValue> {

	public ToDoSortKeyValue_Id getId() {
		return (ToDoSortKeyValue_Id) getAbstractId();
	}

	public String getKeyValue() {
		return (String) get("keyValue");
	}

	public void setKeyValue(String value) {
		set("keyValue", value);
	}
}
