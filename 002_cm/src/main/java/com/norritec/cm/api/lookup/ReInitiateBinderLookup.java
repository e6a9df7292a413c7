package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * ReinitiateBinderLookup.
 */
public interface ReInitiateBinderLookup extends Lookup {

	/**
	 * Constants for ReInitiateBinderLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * YES and NO stay null until initialize() runs.
	 */
	public static class Constants {

		public ReInitiateBinderLookup YES;
		public ReInitiateBinderLookup NO;

		public void initialize() {
			// One-letter codes padded to four characters; YES is declared before NO.
			YES = LookupHelper.getLookupInstance(ReInitiateBinderLookup.class, "Y   ");
			NO = LookupHelper.getLookupInstance(ReInitiateBinderLookup.class, "N   ");
		}
	}

	/**
	 * Returns true if this instance is YES
	 */
	boolean isYES();

	/**
	 * Returns true if this instance is NO
	 */
	boolean isNO();
}
