/*
 * Stand-in for the host framework: the values of a to do entry characteristic, kept by property name.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoEntryCharacteristic_DTO extends AbstractDataTransferObject<ToDoEntryCharacteristic> {

	public ToDoEntryCharacteristic_Id getId() {
		return (ToDoEntryCharacteristic_Id) getAbstractId();
	}

	public String getAdhocCharacteristicValue() {
		return (String) get("adhocCharacteristicValue");
	}

	public void setAdhocCharacteristicValue(String value) {
		set("adhocCharacteristicValue", value);
	}

	public String getCharacteristicValue() {
		return (String) get("characteristicValue");
	}

	public void setCharacteristicValue(String value) {
		set("characteristicValue", value);
	}

	public String getCharacteristicValueForeignKey1() {
		return (String) get("characteristicValueForeignKey1");
	}

	public void setCharacteristicValueForeignKey1(String value) {
		set("characteristicValueForeignKey1", value);
	}
}
