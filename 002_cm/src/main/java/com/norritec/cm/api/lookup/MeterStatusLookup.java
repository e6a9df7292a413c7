/*
 * Extends the base meter status lookup with a FAULTY value. FAULTY is built from its own code, and
 * the three other values are the base constants re-exposed under this type.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

/**
 * CM Meter Status.
 */
public interface MeterStatusLookup
	extends com.norritec.ccb.api.lookup.MeterStatusLookup {

	/**
	 * Constants for MeterStatusLookup
	 */
	public static final Constants constants = new Constants();

	public static class Constants {

		public MeterStatusLookup FAULTY;
		public MeterStatusLookup ORDERED;
		public MeterStatusLookup ACTIVE;
		public MeterStatusLookup RETIRED;

		public void initialize() {
			FAULTY = LookupHelper.getLookupInstance(MeterStatusLookup.class,
				"F   ");
			// These casts work only if the base constants' instances also implement this
			// interface. If they do not, initialize throws ClassCastException.
			ORDERED = (MeterStatusLookup) com.norritec.ccb.api.lookup.MeterStatusLookup.constants.ORDERED;
			ACTIVE = (MeterStatusLookup) com.norritec.ccb.api.lookup.MeterStatusLookup.constants.ACTIVE;
			RETIRED = (MeterStatusLookup) com.norritec.ccb.api.lookup.MeterStatusLookup.constants.RETIRED;
		}
	}

	/**
	 * Returns true if this instance is FAULTY
	 */
	boolean isFaulty();
}
