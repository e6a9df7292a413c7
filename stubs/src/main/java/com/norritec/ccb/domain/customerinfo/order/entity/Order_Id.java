/*
 * Stand-in for the host framework: key of an order (CI_ENRL.ENRL_ID).
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Order_Id extends StringId<Order> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Order_Id NULL = new Order_Id("");

	public Order_Id(String value) {
		super(value);
	}

	public Order_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ENRL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Order> getEntityInterface() {
		return Order.class;
	}
}
