package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Odd Even Flag.
 */
public interface OddEvenFlgLookup extends Lookup {

	/**
	 * Constants for OddEvenFlgLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * EVEN and ODD stay null until initialize() runs.
	 */
	public static class Constants {

		public OddEvenFlgLookup EVEN;
		public OddEvenFlgLookup ODD;

		public void initialize() {
			// One-letter codes "E" and "O", each padded with three spaces to four characters.
			EVEN = LookupHelper.getLookupInstance(OddEvenFlgLookup.class, "E   ");
			ODD = LookupHelper.getLookupInstance(OddEvenFlgLookup.class, "O   ");
		}
	}

	/**
	 * Returns true if this instance is EVEN
	 */
	boolean isEven();

	/**
	 * Returns true if this instance is ODD
	 */
	boolean isOdd();
}
