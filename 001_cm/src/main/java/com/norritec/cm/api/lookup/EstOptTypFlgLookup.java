package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EstOptTypFlgLookup extends Lookup {
	
	/**
	 * Constants class for value EST_OPT_TYP_FLG.
	 */
	public static final EstOptTypFlgLookup.Constants constants = new EstOptTypFlgLookup.Constants();
	class Constants {
		public EstOptTypFlgLookup PROVISIONAL;
		public EstOptTypFlgLookup AVERAGE;
		/**
		 * PROVISIONAL and AVERAGE stay null until this runs.
		 */
		public void initialize() {
			// Single-letter codes padded with three spaces to four characters.
			PROVISIONAL = LookupHelper.getLookupInstance(EstOptTypFlgLookup.class,"P   ");
			AVERAGE = LookupHelper.getLookupInstance(EstOptTypFlgLookup.class,"A   ");
		}
	}
	/**
	 * Returns true if this Lookup is "EstOptTypFlgLookup.PROVISIONAL".
	 */
	boolean isProvisional();
	/**
	 * Returns true if this Lookup is "EstOptTypFlgLookup.AVERAGE".
	 */
	boolean isAverage();
}
