/*
 * Stand-in for the host framework: the fields of an order (rows of CI_ENRL_FLD with its key).
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface OrderFields extends SimpleEntityList<OrderField> {

	public Order getOwner();

	public OrderField_DTO newChildDTO();

	/** Inserts the child of this order and sequence from the DTO values. */
	public default OrderField add(OrderField_DTO child, BigInteger sequence) {
		child.setId(new OrderField_Id(getOwner().getId(), sequence));
		OrderField added = child.newEntity();
		add(added);
		return added;
	}
}
