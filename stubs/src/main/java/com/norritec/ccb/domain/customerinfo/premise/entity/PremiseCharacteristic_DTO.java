/*
 * Stand-in for the host framework: the values of a premise characteristic, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PremiseCharacteristic_DTO extends AbstractDataTransferObject<PremiseCharacteristic> {

	public PremiseCharacteristic_Id getId() {
		return (PremiseCharacteristic_Id) getAbstractId();
	}

	public String getCharacteristicValueForeignKey1() {
		return (String) get("characteristicValueForeignKey1");
	}

	public void setCharacteristicValueForeignKey1(String value) {
		set("characteristicValueForeignKey1", value);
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

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
