/*
 * Declares a lookup type with three values, previous, current and last. They are held in a shared
 * Constants instance that initialize() fills from LookupHelper by code.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PrevCurrFlgLookup  extends Lookup {

	static Constants constants = new Constants();

	static class Constants {
		public PrevCurrFlgLookup PREVIOUS ;
		public PrevCurrFlgLookup CURRENT ;
		public PrevCurrFlgLookup LAST ;
		
		/**
		 * Until this runs, PREVIOUS, CURRENT and LAST are all null.
		 */
		public void initialize() {
			PREVIOUS = LookupHelper.getLookupInstance(PrevCurrFlgLookup.class, "PREV");
			CURRENT = LookupHelper.getLookupInstance(PrevCurrFlgLookup.class, "CURR");
			LAST = LookupHelper.getLookupInstance(PrevCurrFlgLookup.class, "LAST");
		}
	}
	
	// For each lookup value, generate a property accessor
	boolean isPrevious();
	boolean isCurrent();
	boolean isLast();
}
