/*
 * Declares a lookup type with 25 codes, SDC1 to SDC9 and SD10 to SD25, whose instances live in a
 * shared holder. Constants.initialize() fills each field by passing this interface class and the
 * code string to LookupHelper. Until that call, the fields are null, so a comparison against them
 * cannot match a real value. NCSD_OPT_TYPLookup_Gen bases each of its is-methods on an equals test
 * between getLookup() and one of these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NCSD_OPT_TYPLookup extends Lookup {

	/**
	 * Holds 25 public, non-final fields, declared in no numeric order. Each field must have a
	 * matching assignment in initialize(), or it stays null.
	 */
	public static class Constants {
		public NCSD_OPT_TYPLookup SD21;
		public NCSD_OPT_TYPLookup SD22;
		public NCSD_OPT_TYPLookup SD20;
		public NCSD_OPT_TYPLookup SD25;
		public NCSD_OPT_TYPLookup SD23;
		public NCSD_OPT_TYPLookup SD24;
		public NCSD_OPT_TYPLookup SDC2;
		public NCSD_OPT_TYPLookup SDC3;
		public NCSD_OPT_TYPLookup SDC1;
		public NCSD_OPT_TYPLookup SDC6;
		public NCSD_OPT_TYPLookup SDC7;
		public NCSD_OPT_TYPLookup SDC4;
		public NCSD_OPT_TYPLookup SDC5;
		public NCSD_OPT_TYPLookup SDC8;
		public NCSD_OPT_TYPLookup SDC9;
		public NCSD_OPT_TYPLookup SD10;
		public NCSD_OPT_TYPLookup SD11;
		public NCSD_OPT_TYPLookup SD14;
		public NCSD_OPT_TYPLookup SD15;
		public NCSD_OPT_TYPLookup SD12;
		public NCSD_OPT_TYPLookup SD13;
		public NCSD_OPT_TYPLookup SD18;
		public NCSD_OPT_TYPLookup SD19;
		public NCSD_OPT_TYPLookup SD16;
		public NCSD_OPT_TYPLookup SD17;

		/**
		 * Each line fetches one instance independently, so reordering these lines changes nothing.
		 */
		public void initialize() {
			SD21 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD21");
			SD22 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD22");
			SD20 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD20");
			SD25 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD25");
			SD23 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD23");
			SD24 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD24");
			// Single-digit codes are spelled with an SDC prefix, for example "SDC2", so every
			// string here is four characters without any trailing space.
			SDC2 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC2");
			SDC3 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC3");
			SDC1 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC1");
			SDC6 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC6");
			SDC7 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC7");
			SDC4 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC4");
			SDC5 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC5");
			SDC8 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC8");
			SDC9 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SDC9");
			SD10 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD10");
			SD11 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD11");
			SD14 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD14");
			SD15 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD15");
			SD12 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD12");
			SD13 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD13");
			SD18 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD18");
			SD19 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD19");
			SD16 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD16");
			SD17 = LookupHelper.getLookupInstance(NCSD_OPT_TYPLookup.class, "SD17");
		}
	}

	/**
	 * The single shared instance. Its reference cannot change, but its fields can, and only
	 * initialize() sets them.
	 */
	public static final Constants constants = new Constants();

	/**
	 * Each of these 25 checks pairs with the constant of the same name. In NCSD_OPT_TYPLookup_Gen,
	 * the check is true only when the current lookup equals that constant.
	 */
	public boolean isSD21();

	public boolean isSD22();

	public boolean isSD20();

	public boolean isSD25();

	public boolean isSD23();

	public boolean isSD24();

	public boolean isSDC2();

	public boolean isSDC3();

	public boolean isSDC1();

	public boolean isSDC6();

	public boolean isSDC7();

	public boolean isSDC4();

	public boolean isSDC5();

	public boolean isSDC8();

	public boolean isSDC9();

	public boolean isSD10();

	public boolean isSD11();

	public boolean isSD14();

	public boolean isSD15();

	public boolean isSD12();

	public boolean isSD13();

	public boolean isSD18();

	public boolean isSD19();

	public boolean isSD16();

	public boolean isSD17();

}
