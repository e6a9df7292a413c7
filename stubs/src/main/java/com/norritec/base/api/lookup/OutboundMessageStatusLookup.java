/*
 * Stand-in for the host framework: the lookup of field OUTMSG_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OutboundMessageStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isError();

	public boolean isPending();

	public static class Constants {
		public OutboundMessageStatusLookup ERROR;
		public OutboundMessageStatusLookup PENDING;

		public void initialize() {
			ERROR = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "E");
			PENDING = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "P");
		}
	}
}
