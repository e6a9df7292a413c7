/*
 * Defines a lookup type with eleven named values, each bound to a four-character code, plus one
 * is-method per value. The single Constants object exists as soon as the interface is loaded, but
 * its fields stay null until initialize() runs. At that point, LookupHelper.getLookupInstance
 * supplies the instance for each code. Callers must run initialize() before reading any field or
 * relying on an is-method that compares against one, because until then every comparison target is
 * null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * AXFV_OPT_TYP_FLG
 *
 */
public interface AXFV_OPT_TYP_FLGLookup extends Lookup {
	/**
	 * The static final modifier fixes only this reference; initialize() still reassigns the public
	 * fields inside it, and every user of the interface sees the same object.
	 */
	public final static Constants constants = new Constants();

	public boolean isXFERINP1();

	public boolean isXFERINP4();

	public boolean isXFER();

	public boolean isXFERINP2();

	public boolean isXFERINP3();

	public boolean isXFERCONN();

	public boolean isCT6();

	public boolean isXFEROW();

	public boolean isXFERINP5();

	public boolean isXFERINP6();

	public boolean isCT11();

	public static class Constants {
		public AXFV_OPT_TYP_FLGLookup XFERINP1;
		public AXFV_OPT_TYP_FLGLookup XFERINP4;
		public AXFV_OPT_TYP_FLGLookup XFER;
		public AXFV_OPT_TYP_FLGLookup XFERINP2;
		public AXFV_OPT_TYP_FLGLookup XFERINP3;
		public AXFV_OPT_TYP_FLGLookup XFERCONN;
		public AXFV_OPT_TYP_FLGLookup CT6;
		public AXFV_OPT_TYP_FLGLookup XFEROW;
		public AXFV_OPT_TYP_FLGLookup XFERINP5;
		public AXFV_OPT_TYP_FLGLookup XFERINP6;
		public AXFV_OPT_TYP_FLGLookup CT11;

		/**
		 * Field names do not encode their codes: XFERINP4 gets "CT10", XFER gets "CT2 ", and only
		 * CT6 and CT11 match their code. Shorter codes are padded with trailing spaces to four
		 * characters, so "CT1 " and "CT10" are different strings.
		 */
		public void initialize() {
			XFERINP1 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT1 ");
			XFERINP4 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT10");
			XFER = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT2 ");
			XFERINP2 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT3 ");
			XFERINP3 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT4 ");
			XFERCONN = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT5 ");
			CT6 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT6 ");
			XFEROW = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT7 ");
			XFERINP5 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT8 ");
			XFERINP6 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT9 ");
			CT11 = LookupHelper.getLookupInstance(AXFV_OPT_TYP_FLGLookup.class, "CT11");
		}
	}
}
