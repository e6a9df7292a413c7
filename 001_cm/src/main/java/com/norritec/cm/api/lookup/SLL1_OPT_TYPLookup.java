/*
 * Declares a four-value option-type lookup. Its single static Constants instance is filled by
 * initialize(), and each field is resolved through LookupHelper from this interface and a
 * four-character code. Predicates in the matching _Gen class compare against these fields, so
 * initialization has to come first.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SLL1_OPT_TYPLookup extends Lookup {

	public class Constants {
		public SLL1_OPT_TYPLookup SL04;
		public SLL1_OPT_TYPLookup SL03;
		public SLL1_OPT_TYPLookup SL02;
		public SLL1_OPT_TYPLookup SL01;

		/**
		 * Before this runs every field is null. Each call resolves all four codes again and
		 * replaces the previous references.
		 */
		public void initialize() {
			SL04 = LookupHelper.getLookupInstance(SLL1_OPT_TYPLookup.class, "SL04");
			SL03 = LookupHelper.getLookupInstance(SLL1_OPT_TYPLookup.class, "SL03");
			SL02 = LookupHelper.getLookupInstance(SLL1_OPT_TYPLookup.class, "SL02");
			SL01 = LookupHelper.getLookupInstance(SLL1_OPT_TYPLookup.class, "SL01");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isSL04();

	public boolean isSL03();

	public boolean isSL02();

	public boolean isSL01();

}
