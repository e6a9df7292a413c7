/*
 * Declares a lookup type whose values are the codes LC1 to LC26, together with a shared holder
 * that has one field per code. Constants.initialize() fills each field by asking LookupHelper for
 * the instance that matches this interface class and a code string. Until initialize() runs, every
 * field is null. NCLC_OPT_TYPLookup_Gen answers its same-named is-methods by comparing getLookup()
 * with the matching field, so those checks depend on initialize() having been called first.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NCLC_OPT_TYPLookup extends Lookup {

	/**
	 * Holds 26 public, non-final fields, one per code. They are declared out of numeric order,
	 * which has no effect because each one is set on its own.
	 */
	public static class Constants {
		public NCLC_OPT_TYPLookup LC11;
		public NCLC_OPT_TYPLookup LC10;
		public NCLC_OPT_TYPLookup LC2;
		public NCLC_OPT_TYPLookup LC6;
		public NCLC_OPT_TYPLookup LC4;
		public NCLC_OPT_TYPLookup LC17;
		public NCLC_OPT_TYPLookup LC16;
		public NCLC_OPT_TYPLookup LC19;
		public NCLC_OPT_TYPLookup LC8;
		public NCLC_OPT_TYPLookup LC18;
		public NCLC_OPT_TYPLookup LC13;
		public NCLC_OPT_TYPLookup LC12;
		public NCLC_OPT_TYPLookup LC15;
		public NCLC_OPT_TYPLookup LC14;
		public NCLC_OPT_TYPLookup LC20;
		public NCLC_OPT_TYPLookup LC22;
		public NCLC_OPT_TYPLookup LC21;
		public NCLC_OPT_TYPLookup LC3;
		public NCLC_OPT_TYPLookup LC1;
		public NCLC_OPT_TYPLookup LC7;
		public NCLC_OPT_TYPLookup LC5;
		public NCLC_OPT_TYPLookup LC9;
		public NCLC_OPT_TYPLookup LC24;
		public NCLC_OPT_TYPLookup LC23;
		public NCLC_OPT_TYPLookup LC26;
		public NCLC_OPT_TYPLookup LC25;

		/**
		 * Each assignment stands alone, so the order of these lines does not matter. A field added
		 * above needs its own line here, or it stays null.
		 */
		public void initialize() {
			LC11 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC11");
			LC10 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC10");
			// Single-digit codes carry a trailing space, so every code string passed here is four
			// characters long, for example "LC2 " beside "LC11". Trimming the space would ask
			// LookupHelper for a different string.
			LC2 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC2 ");
			LC6 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC6 ");
			LC4 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC4 ");
			LC17 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC17");
			LC16 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC16");
			LC19 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC19");
			LC8 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC8 ");
			LC18 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC18");
			LC13 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC13");
			LC12 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC12");
			LC15 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC15");
			LC14 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC14");
			LC20 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC20");
			LC22 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC22");
			LC21 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC21");
			LC3 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC3 ");
			LC1 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC1 ");
			LC7 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC7 ");
			LC5 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC5 ");
			LC9 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC9 ");
			LC24 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC24");
			LC23 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC23");
			LC26 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC26");
			LC25 = LookupHelper.getLookupInstance(NCLC_OPT_TYPLookup.class, "LC25");
		}
	}

	/**
	 * The one instance shared by all users of this interface. The reference is final, but its
	 * fields are not, and only initialize() fills them.
	 */
	public static final Constants constants = new Constants();

	/**
	 * Each of these 26 checks matches the constant of the same name. In NCLC_OPT_TYPLookup_Gen,
	 * the check is true only when the current lookup equals that constant.
	 */
	public boolean isLC11();

	public boolean isLC10();

	public boolean isLC2();

	public boolean isLC6();

	public boolean isLC4();

	public boolean isLC17();

	public boolean isLC16();

	public boolean isLC19();

	public boolean isLC8();

	public boolean isLC18();

	public boolean isLC13();

	public boolean isLC12();

	public boolean isLC15();

	public boolean isLC14();

	public boolean isLC20();

	public boolean isLC22();

	public boolean isLC21();

	public boolean isLC3();

	public boolean isLC1();

	public boolean isLC7();

	public boolean isLC5();

	public boolean isLC9();

	public boolean isLC24();

	public boolean isLC23();

	public boolean isLC26();

	public boolean isLC25();

}
