/*
 * Declares a lookup type with eight codes, PFC1 to PFC8, whose instances are held in the shared
 * constants object. Constants.initialize() fetches them from LookupHelper, and before that call
 * the fields are null. NCPF_OPT_TYPLookup_Gen compares getLookup() with these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NCPF_OPT_TYPLookup extends Lookup {

	public static class Constants {
		public NCPF_OPT_TYPLookup PFC7;
		public NCPF_OPT_TYPLookup PFC6;
		public NCPF_OPT_TYPLookup PFC8;
		public NCPF_OPT_TYPLookup PFC3;
		public NCPF_OPT_TYPLookup PFC2;
		public NCPF_OPT_TYPLookup PFC5;
		public NCPF_OPT_TYPLookup PFC4;
		public NCPF_OPT_TYPLookup PFC1;

		public void initialize() {
			// Every code here is already four characters long, so none needs the trailing-space
			// padding used for single-digit codes elsewhere.
			PFC7 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC7");
			PFC6 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC6");
			PFC8 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC8");
			PFC3 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC3");
			PFC2 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC2");
			PFC5 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC5");
			PFC4 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC4");
			PFC1 = LookupHelper.getLookupInstance(NCPF_OPT_TYPLookup.class, "PFC1");
		}
	}

	/**
	 * Shared by all callers, and holds usable values only after initialize() has run.
	 */
	public static final Constants constants = new Constants();

	public boolean isPFC7();

	public boolean isPFC6();

	public boolean isPFC8();

	public boolean isPFC3();

	public boolean isPFC2();

	public boolean isPFC5();

	public boolean isPFC4();

	public boolean isPFC1();

}
