/*
 * Stand-in for the host framework: answers the checks of a value of OrderEntityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OrderEntityLookup_Gen extends AbstractComponentLookup<OrderEntityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ORDER_ENTITY_FLG";
	}
}
