/*
 * Stand-in for the host framework: the values of an account characteristic, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AccountCharacteristic_DTO extends AbstractDataTransferObject<AccountCharacteristic> {

	public AccountCharacteristic_Id getId() {
		return (AccountCharacteristic_Id) getAbstractId();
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
