/*
 * Stand-in for the host framework: the lookup of field BILL_EXCP_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillExceptionTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public BillExceptionTypeLookup BILLING_ERROR;

		public void initialize() {
			BILLING_ERROR = LookupHelper.getLookupInstance(BillExceptionTypeLookup.class, "BE");
		}
	}
}
