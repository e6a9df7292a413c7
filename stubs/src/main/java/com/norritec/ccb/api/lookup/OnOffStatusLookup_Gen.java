/*
 * Stand-in for the host framework: answers the checks of a value of OnOffStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OnOffStatusLookup_Gen extends AbstractComponentLookup<OnOffStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "ON_OFF_STATUS_FLG";
	}
}
