/*
 * Stand-in for the host framework: key of an order address: ENRL_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class OrderAddress_Id extends EntityCompositeId<OrderAddress> {

	private static final long serialVersionUID = 1L;

	public static final OrderAddress_Id NULL = new OrderAddress_Id(Order_Id.NULL, (BigInteger) null);

	private final Order_Id orderId;
	private final BigInteger sequence;

	public OrderAddress_Id(Order_Id orderId, BigInteger sequence) {
		this.orderId = orderId;
		this.sequence = sequence;
	}

	public OrderAddress_Id(Order order, BigInteger sequence) {
		this(order == null ? null : order.getId(), sequence);
	}

	public OrderAddress_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.orderId = new Order_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ENRL_ID", orderId == null ? null : orderId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Order_Id getOrderId() {
		return orderId;
	}

	public Order getOrder() {
		return orderId == null ? null : orderId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "order" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<OrderAddress> getEntityInterface() {
		return OrderAddress.class;
	}
}
