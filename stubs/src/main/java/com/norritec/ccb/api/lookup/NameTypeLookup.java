/*
 * Stand-in for the host framework: the lookup of field NAME_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NameTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public NameTypeLookup PRIMARY;
		public NameTypeLookup ALIAS;
		public NameTypeLookup ALTERNATE_REPRESENTATION;
		public NameTypeLookup DOING_BUSINESS_AS;
		public NameTypeLookup FORMER;
		public NameTypeLookup LEGAL;

		public void initialize() {
			PRIMARY = LookupHelper.getLookupInstance(NameTypeLookup.class, "PRIM");
			ALIAS = LookupHelper.getLookupInstance(NameTypeLookup.class, "ALIA");
			ALTERNATE_REPRESENTATION = LookupHelper.getLookupInstance(NameTypeLookup.class, "ALTR");
			DOING_BUSINESS_AS = LookupHelper.getLookupInstance(NameTypeLookup.class, "DBA");
			FORMER = LookupHelper.getLookupInstance(NameTypeLookup.class, "FORM");
			LEGAL = LookupHelper.getLookupInstance(NameTypeLookup.class, "LEGL");
		}
	}
}
