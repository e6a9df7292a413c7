/*
 * Stand-in for the host framework: the lookup of field CUST_READ_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CustomerReadLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isYes();

	public boolean isNo();

	public static class Constants {
		public CustomerReadLookup YES;
		public CustomerReadLookup NO;

		public void initialize() {
			YES = LookupHelper.getLookupInstance(CustomerReadLookup.class, "Y");
			NO = LookupHelper.getLookupInstance(CustomerReadLookup.class, "N");
		}
	}
}
