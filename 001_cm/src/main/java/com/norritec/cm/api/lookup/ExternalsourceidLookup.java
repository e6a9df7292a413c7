package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExternalsourceidLookup extends Lookup {
	
	/**
	 * Constants class for value CMEXTSRCID.
	 */
	public static final ExternalsourceidLookup.Constants constants = new ExternalsourceidLookup.Constants();
	class Constants {
		/**
		 * Constant names do not follow the codes. Each name maps to an IDn code assigned below, in
		 * no numeric order.
		 */
		public ExternalsourceidLookup BD002;
		public ExternalsourceidLookup EGSIL001;
		public ExternalsourceidLookup PRE001;
		public ExternalsourceidLookup EBPP01;
		public ExternalsourceidLookup PAYTM01;
		public ExternalsourceidLookup P001;
		public ExternalsourceidLookup HDFC01;
		public ExternalsourceidLookup ICICNR01;
		public ExternalsourceidLookup ESUVIDHA001;
		public ExternalsourceidLookup EPOS001;
		public ExternalsourceidLookup EPOS002;
		public ExternalsourceidLookup EWALET01;
		/**
		 * All twelve constants are null until this runs. Codes ID1 to ID9 carry one trailing
		 * space; ID10 to ID12 fill all four characters.
		 */
		public void initialize() {
			// BD002 maps to ID8, not to a code derived from its name. Check this table before
			// relying on a code value.
			BD002 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID8 ");
			EGSIL001 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID9 ");
			PRE001 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID6 ");
			EBPP01 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID7 ");
			PAYTM01 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID4 ");
			P001 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID5 ");
			HDFC01 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID2 ");
			ICICNR01 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID3 ");
			// ESUVIDHA001 is ID11, while EPOS001 is ID1 and EPOS002 is ID10. Neighbouring names do
			// not imply neighbouring codes.
			ESUVIDHA001 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID11");
			EPOS001 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID1 ");
			EPOS002 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID10");
			EWALET01 = LookupHelper.getLookupInstance(ExternalsourceidLookup.class,"ID12");
		}
	}
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.BD002".
	 */
	boolean isBD002();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.EGSIL001".
	 */
	boolean isEGSIL001();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.PRE001".
	 */
	boolean isPRE001();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.EBPP01".
	 */
	boolean isEBPP01();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.PAYTM01".
	 */
	boolean isPAYTM01();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.P001".
	 */
	boolean isP001();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.HDFC01".
	 */
	boolean isHDFC01();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.ICICNR01".
	 */
	boolean isICICNR01();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.ESUVIDHA001".
	 */
	boolean isESUVIDHA001();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.EPOS001".
	 */
	boolean isEPOS001();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.EPOS002".
	 */
	boolean isEPOS002();
	/**
	 * Returns true if this Lookup is "ExternalsourceidLookup.EWALET01".
	 */
	boolean isEWALET01();
}
