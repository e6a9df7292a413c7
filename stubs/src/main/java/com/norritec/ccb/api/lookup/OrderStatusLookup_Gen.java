/*
 * Stand-in for the host framework: answers the checks of a value of OrderStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OrderStatusLookup_Gen extends AbstractComponentLookup<OrderStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ORDER_STATUS_FLG";
	}

	public boolean isComplete() {
		return getLookup().equals(OrderStatusLookup.constants.COMPLETE);
	}
}
