/*
 * Stand-in for the host framework: answers the checks of a value of OrderPremiseInformationLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OrderPremiseInformationLookup_Gen extends AbstractComponentLookup<OrderPremiseInformationLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ORDER_PREM_INFO_FLG";
	}
}
