/*
 * Stand-in for the host framework: answers the checks of a value of CustomerContactStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CustomerContactStatusLookup_Gen extends AbstractComponentLookup<CustomerContactStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CC_STATUS_FLG";
	}
}
