/*
 * Stand-in for the host framework: the lookup of field SP_SUBTYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServicePointSubTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isMeter();

	public boolean isItem();

	public static class Constants {
		public ServicePointSubTypeLookup METER;
		public ServicePointSubTypeLookup ITEM;

		public void initialize() {
			METER = LookupHelper.getLookupInstance(ServicePointSubTypeLookup.class, "M");
			ITEM = LookupHelper.getLookupInstance(ServicePointSubTypeLookup.class, "I");
		}
	}
}
