/*
 * Stand-in for the host framework: answers for a value of TenderStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TenderStatusLookup_Gen extends AbstractComponentLookup<TenderStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "PAY_TENDER_STATUS_FLG";
	}
}
