/*
 * Stand-in for the host framework: answers the checks of a value of ServiceQuantityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServiceQuantityLookup_Gen extends AbstractComponentLookup<ServiceQuantityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SQ_FLG";
	}
}
