/*
 * Stand-in for the host framework: the values of a case characteristic, kept by property name.
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CaseCharacteristic_DTO extends AbstractDataTransferObject<CaseCharacteristic> {

	public CaseCharacteristic_Id getId() {
		return (CaseCharacteristic_Id) getAbstractId();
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

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
