/*
 * Stand-in for the host framework: answers the checks of a value of CollectionStatusReasonLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CollectionStatusReasonLookup_Gen extends AbstractComponentLookup<CollectionStatusReasonLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "COLL_STAT_RSN_FLG";
	}
}
