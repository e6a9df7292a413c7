/*
 * Stand-in for the host framework: the values of a payment characteristic (CI_PAY_CHAR), kept by
 * property name.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PaymentCharacteristic_DTO extends AbstractDataTransferObject<PaymentCharacteristic> {

	public PaymentCharacteristic_Id getId() {
		return (PaymentCharacteristic_Id) getAbstractId();
	}

	public long getVersion() {
		Object value = get("version");
		return value == null ? 0L : ((Number) value).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}

	public String getCharacteristicValue() {
		return (String) get("characteristicValue");
	}

	public void setCharacteristicValue(String value) {
		set("characteristicValue", value);
	}

	public String getAdhocCharacteristicValue() {
		return (String) get("adhocCharacteristicValue");
	}

	public void setAdhocCharacteristicValue(String value) {
		set("adhocCharacteristicValue", value);
	}

	public String getCharacteristicValueForeignKey1() {
		return (String) get("characteristicValueForeignKey1");
	}

	public void setCharacteristicValueForeignKey1(String value) {
		set("characteristicValueForeignKey1", value);
	}

	public String getSearchCharacteristicValue() {
		return (String) get("searchCharacteristicValue");
	}

	public void setSearchCharacteristicValue(String value) {
		set("searchCharacteristicValue", value);
	}
}
