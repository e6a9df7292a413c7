/*
 * Stand-in for the host framework: answers the checks of a value of OrderPersonInformationLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OrderPersonInformationLookup_Gen extends AbstractComponentLookup<OrderPersonInformationLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ORDER_PER_INFO_FLG";
	}
}
