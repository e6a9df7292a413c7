/*
 * Stand-in for the host framework: answers the checks of a value of OutboundMessageStatusLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OutboundMessageStatusLookup_Gen extends AbstractComponentLookup<OutboundMessageStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "OUTMSG_STATUS_FLG";
	}

	public boolean isError() {
		return getLookup().equals(OutboundMessageStatusLookup.constants.ERROR);
	}

	public boolean isPending() {
		return getLookup().equals(OutboundMessageStatusLookup.constants.PENDING);
	}
}
