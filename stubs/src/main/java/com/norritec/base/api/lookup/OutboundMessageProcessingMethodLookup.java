/*
 * Stand-in for the host framework: the lookup of field OUTMSG_PROC_METH_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OutboundMessageProcessingMethodLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public OutboundMessageProcessingMethodLookup REAL_TIME;

		public void initialize() {
			REAL_TIME = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "F1RT");
		}
	}
}
