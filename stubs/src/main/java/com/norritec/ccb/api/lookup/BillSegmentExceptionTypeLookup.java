/*
 * Stand-in for the host framework: the lookup of field BSEG_EXCP_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillSegmentExceptionTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public BillSegmentExceptionTypeLookup BILL_SEGMENT_ERROR;

		public void initialize() {
			BILL_SEGMENT_ERROR = LookupHelper.getLookupInstance(BillSegmentExceptionTypeLookup.class, "BSE");
		}
	}
}
