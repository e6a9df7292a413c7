package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EdexOptTypFlgLookup extends Lookup {
	
	/**
	 * Constants class for value EDEX_OPT_TYP_FLG.
	 */
	public static final EdexOptTypFlgLookup.Constants constants = new EdexOptTypFlgLookup.Constants();
	class Constants {
		public EdexOptTypFlgLookup ED_EXEP;
		/**
		 * Until this runs ED_EXEP is null, so isEdExep compares against null and cannot match.
		 */
		public void initialize() {
			// The code is padded with spaces to four characters.
			ED_EXEP = LookupHelper.getLookupInstance(EdexOptTypFlgLookup.class,"EDE ");
		}
	}
	/**
	 * Returns true if this Lookup is "EdexOptTypFlgLookup.ED_EXEP".
	 */
	boolean isEdExep();
}
