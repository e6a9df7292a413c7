/*
 * Stand-in for the host framework: answers the checks of a value of OrderAccountInformationLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OrderAccountInformationLookup_Gen extends AbstractComponentLookup<OrderAccountInformationLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ORDER_ACCT_INFO_FLG";
	}
}
