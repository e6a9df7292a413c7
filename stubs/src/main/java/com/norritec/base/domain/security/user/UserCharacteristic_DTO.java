/*
 * Stand-in for the host framework: the values of an user characteristic, kept by property name.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class UserCharacteristic_DTO extends AbstractDataTransferObject<UserCharacteristic> {

	public UserCharacteristic_Id getId() {
		return (UserCharacteristic_Id) getAbstractId();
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
