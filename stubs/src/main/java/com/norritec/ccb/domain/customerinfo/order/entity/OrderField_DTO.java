/*
 * Stand-in for the host framework: the values of an order field, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OrderField_DTO extends AbstractDataTransferObject<OrderField> {

	public OrderField_Id getId() {
		return (OrderField_Id) getAbstractId();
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

	public String getForeignKeyCharValue() {
		return (String) get("foreignKeyCharValue");
	}

	public void setForeignKeyCharValue(String value) {
		set("foreignKeyCharValue", value);
	}
}
