/*
 * Declares a three-value option-type lookup and one shared Constants holder that lookup checks
 * read. The fields stay null until initialize() is called, so it has to run before any predicate
 * or comparison uses them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SDL1_OPT_TYPLookup extends Lookup {

	public class Constants {
		public SDL1_OPT_TYPLookup SD03;
		public SDL1_OPT_TYPLookup SD01;
		public SDL1_OPT_TYPLookup SD02;

		/**
		 * Each call fetches the instances again from LookupHelper by class and code and overwrites
		 * all three fields.
		 */
		public void initialize() {
			SD03 = LookupHelper.getLookupInstance(SDL1_OPT_TYPLookup.class, "SD03");
			SD01 = LookupHelper.getLookupInstance(SDL1_OPT_TYPLookup.class, "SD01");
			SD02 = LookupHelper.getLookupInstance(SDL1_OPT_TYPLookup.class, "SD02");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isSD03();

	public boolean isSD01();

	public boolean isSD02();

}
