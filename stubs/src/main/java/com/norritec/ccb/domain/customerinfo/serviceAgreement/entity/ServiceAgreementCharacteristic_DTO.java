/*
 * Stand-in for the host framework: the values of a service agreement characteristic, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementCharacteristic_DTO extends AbstractDataTransferObject<ServiceAgreementCharacteristic> {

	public ServiceAgreementCharacteristic_Id getId() {
		return (ServiceAgreementCharacteristic_Id) getAbstractId();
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

	public String getSearchCharacteristicValue() {
		return (String) get("searchCharacteristicValue");
	}

	public void setSearchCharacteristicValue(String value) {
		set("searchCharacteristicValue", value);
	}
}
