/*
 * Stand-in for the host framework: answers the checks of a value of CustomerReadLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CustomerReadLookup_Gen extends AbstractComponentLookup<CustomerReadLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CUST_READ_FLG";
	}

	public boolean isYes() {
		return getLookup().equals(CustomerReadLookup.constants.YES);
	}

	public boolean isNo() {
		return getLookup().equals(CustomerReadLookup.constants.NO);
	}
}
