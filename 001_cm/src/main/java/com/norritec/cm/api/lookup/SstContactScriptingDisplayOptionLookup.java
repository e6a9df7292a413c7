/*
 * Holds two display-option lookup values, STRING for the code "STR " and BOX for "BOX ", and
 * SstContactScriptingDisplayOptionLookup_Gen compares against them in isString and isBox.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SstContactScriptingDisplayOptionLookup extends Lookup {

	public static class Constants {
		public SstContactScriptingDisplayOptionLookup STRING;
		public SstContactScriptingDisplayOptionLookup BOX;

		/**
		 * Both fields stay null until this is called.
		 */
		public void initialize(){
			STRING = LookupHelper.getLookupInstance(SstContactScriptingDisplayOptionLookup.class, "STR ");
			BOX = LookupHelper.getLookupInstance(SstContactScriptingDisplayOptionLookup.class, "BOX ");
		}
	}

	public static Constants constants = new Constants();

	public boolean isString();

	public boolean isBox();

}
