/*
 * Stand-in for the host framework: the values of a person characteristic, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PersonCharacteristic_DTO extends AbstractDataTransferObject<PersonCharacteristic> {

	public PersonCharacteristic_Id getId() {
		return (PersonCharacteristic_Id) getAbstractId();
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
