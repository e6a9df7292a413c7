/*
 * Stand-in for the host framework: the lookup of field BILL_RTG_METH_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillRoutingMethodLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public BillRoutingMethodLookup EMAIL;
		public BillRoutingMethodLookup FAX;
		public BillRoutingMethodLookup POSTAL;

		public void initialize() {
			EMAIL = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, "EML");
			FAX = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, "FAX");
			POSTAL = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, "POST");
		}
	}
}
