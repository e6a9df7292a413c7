/*
 * Stand-in for the host framework: the values of an order address, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OrderAddress_DTO extends AbstractDataTransferObject<OrderAddress> {

	public OrderAddress_Id getId() {
		return (OrderAddress_Id) getAbstractId();
	}
}
