package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Typed lookup for option types OP1 to OP26. Each is-method below tests this instance against one
 * field of the shared constants object.
 */
public interface LCOP_OPT_TYPLookup extends Lookup {
	/**
	 * Holds one lookup instance per option code, and each field name equals its code without
	 * padding. The fields are not final and stay null until initialize() runs, so reading them
	 * earlier gives null.
	 */
	public static class Constants {
		/**
		 * Fields are declared out of numeric order. The 26 fields cover OP1 through OP26, each
		 * exactly once. A new code needs a field here, an assignment in initialize() and a
		 * matching is-method.
		 */
		public LCOP_OPT_TYPLookup OP13;
		public LCOP_OPT_TYPLookup OP12;
		public LCOP_OPT_TYPLookup OP11;
		public LCOP_OPT_TYPLookup OP10;
		public LCOP_OPT_TYPLookup OP6;
		public LCOP_OPT_TYPLookup OP19;
		public LCOP_OPT_TYPLookup OP8;
		public LCOP_OPT_TYPLookup OP18;
		public LCOP_OPT_TYPLookup OP17;
		public LCOP_OPT_TYPLookup OP16;
		public LCOP_OPT_TYPLookup OP15;
		public LCOP_OPT_TYPLookup OP14;
		public LCOP_OPT_TYPLookup OP1;
		public LCOP_OPT_TYPLookup OP3;
		public LCOP_OPT_TYPLookup OP5;
		public LCOP_OPT_TYPLookup OP24;
		public LCOP_OPT_TYPLookup OP23;
		public LCOP_OPT_TYPLookup OP22;
		public LCOP_OPT_TYPLookup OP21;
		public LCOP_OPT_TYPLookup OP20;
		public LCOP_OPT_TYPLookup OP7;
		public LCOP_OPT_TYPLookup OP9;
		public LCOP_OPT_TYPLookup OP26;
		public LCOP_OPT_TYPLookup OP25;
		public LCOP_OPT_TYPLookup OP2;
		public LCOP_OPT_TYPLookup OP4;
	
		/**
		 * Resolves every constant from a four-character code through LookupHelper. Codes OP10 to
		 * OP26 fill the width exactly. OP1 to OP9 carry one trailing space, as in "OP6 ". The
		 * string is passed unchanged as the key, so the space must stay when an entry is edited or
		 * added.
		 */
		public void initialize() {
			OP13 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP13");
			OP12 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP12");
			OP11 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP11");
			OP10 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP10");
			// The field OP6 and its key "OP6 " differ only by the trailing space; the key keeps
			// the space so it is four characters wide like "OP13".
			OP6 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP6 ");
			OP19 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP19");
			OP8 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP8 ");
			OP18 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP18");
			OP17 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP17");
			OP16 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP16");
			OP15 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP15");
			OP14 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP14");
			OP1 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP1 ");
			OP3 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP3 ");
			OP5 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP5 ");
			OP24 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP24");
			OP23 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP23");
			OP22 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP22");
			OP21 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP21");
			OP20 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP20");
			OP7 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP7 ");
			OP9 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP9 ");
			OP26 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP26");
			OP25 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP25");
			OP2 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP2 ");
			OP4 = LookupHelper.getLookupInstance(LCOP_OPT_TYPLookup.class, "OP4 ");
		}
	}

	/**
	 * Implicitly static and final as an interface field, so all callers share this one Constants
	 * object. Only the reference is final, and its fields hold lookups only after initialize() has
	 * been called on it.
	 */
	public final static Constants constants = new Constants();

	/**
	 * Utility method to determine if this instance is equal to the OP13
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP13();

	/**
	 * Utility method to determine if this instance is equal to the OP12
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP12();

	/**
	 * Utility method to determine if this instance is equal to the OP11
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP11();

	/**
	 * Utility method to determine if this instance is equal to the OP10
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP10();

	/**
	 * Utility method to determine if this instance is equal to the OP6
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP6();

	/**
	 * Utility method to determine if this instance is equal to the OP19
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP19();

	/**
	 * Utility method to determine if this instance is equal to the OP8
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP8();

	/**
	 * Utility method to determine if this instance is equal to the OP18
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP18();

	/**
	 * Utility method to determine if this instance is equal to the OP17
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP17();

	/**
	 * Utility method to determine if this instance is equal to the OP16
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP16();

	/**
	 * Utility method to determine if this instance is equal to the OP15
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP15();

	/**
	 * Utility method to determine if this instance is equal to the OP14
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP14();

	/**
	 * Utility method to determine if this instance is equal to the OP1
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP1();

	/**
	 * Utility method to determine if this instance is equal to the OP3
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP3();

	/**
	 * Utility method to determine if this instance is equal to the OP5
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP5();

	/**
	 * Utility method to determine if this instance is equal to the OP24
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP24();

	/**
	 * Utility method to determine if this instance is equal to the OP23
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP23();

	/**
	 * Utility method to determine if this instance is equal to the OP22
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP22();

	/**
	 * Utility method to determine if this instance is equal to the OP21
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP21();

	/**
	 * Utility method to determine if this instance is equal to the OP20
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP20();

	/**
	 * Utility method to determine if this instance is equal to the OP7
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP7();

	/**
	 * Utility method to determine if this instance is equal to the OP9
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP9();

	/**
	 * Utility method to determine if this instance is equal to the OP26
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP26();

	/**
	 * Utility method to determine if this instance is equal to the OP25
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP25();

	/**
	 * Utility method to determine if this instance is equal to the OP2
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP2();

	/**
	 * Utility method to determine if this instance is equal to the OP4
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isOP4();
}
