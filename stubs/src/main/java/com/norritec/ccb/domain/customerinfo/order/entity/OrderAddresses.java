/*
 * Stand-in for the host framework: the addreses of an order (rows of CI_ENRL_ADDR with its key).
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface OrderAddresses extends SimpleEntityList<OrderAddress> {

	public Order getOwner();

	public OrderAddress_DTO newChildDTO();

	/** Inserts the child of this order and sequence from the DTO values. */
	public default OrderAddress add(OrderAddress_DTO child, BigInteger sequence) {
		child.setId(new OrderAddress_Id(getOwner().getId(), sequence));
		OrderAddress added = child.newEntity();
		add(added);
		return added;
	}
}
