/*
 * Stand-in for the host framework: answers the checks of a value of CollectionStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CollectionStatusLookup_Gen extends AbstractComponentLookup<CollectionStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "COLL_STATUS_FLG";
	}

	public boolean isActive() {
		return getLookup().equals(CollectionStatusLookup.constants.ACTIVE);
	}

	public boolean isInactive() {
		return getLookup().equals(CollectionStatusLookup.constants.INACTIVE);
	}
}
