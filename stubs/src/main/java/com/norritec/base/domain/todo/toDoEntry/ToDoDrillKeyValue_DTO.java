/*
 * Stand-in for the host framework: the values of a to do drill key value, kept by property name.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoDrillKeyValue_DTO extends AbstractDataTransferObject<ToDoDrillKeyValue> {

	public ToDoDrillKeyValue_Id getId() {
		return (ToDoDrillKeyValue_Id) getAbstractId();
	}

	public String getKeyValue() {
		return (String) get("keyValue");
	}

	public void setKeyValue(String value) {
		set("keyValue", value);
	}
}
