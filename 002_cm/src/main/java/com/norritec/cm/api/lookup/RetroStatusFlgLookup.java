package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Retro Status Flg.
 */
public interface RetroStatusFlgLookup extends Lookup {

	/**
	 * Constants for RetroStatusFlgLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * Five retro statuses, each null until initialize() assigns it.
	 */
	public static class Constants {

		public RetroStatusFlgLookup PROCESSED;
		public RetroStatusFlgLookup SUCCESS;
		public RetroStatusFlgLookup POPULATED;
		public RetroStatusFlgLookup ERROR;
		public RetroStatusFlgLookup RATE_CHECK_ERROR;

		public void initialize() {
			// Four-letter codes with no padding.
			PROCESSED = LookupHelper.getLookupInstance(RetroStatusFlgLookup.class,
				"PRSD");
			SUCCESS = LookupHelper.getLookupInstance(RetroStatusFlgLookup.class,
				"SUCS");
			POPULATED = LookupHelper.getLookupInstance(RetroStatusFlgLookup.class,
				"POPL");
			// Code and name differ: ERROR uses "ADER". Compare against the constant rather than a
			// spelled-out code.
			ERROR = LookupHelper.getLookupInstance(RetroStatusFlgLookup.class,
				"ADER");
			// RATE_CHECK_ERROR is a separate value from ERROR; isError() is false for it.
			RATE_CHECK_ERROR = LookupHelper.getLookupInstance(
				RetroStatusFlgLookup.class, "RERR");
		}
	}

	/**
	 * Returns true if this instance is PROCESSED
	 */
	boolean isProcessed();

	/**
	 * Returns true if this instance is SUCCESS
	 */
	boolean isSuccess();

	/**
	 * Returns true if this instance is POPULATED
	 */
	boolean isPopulated();

	/**
	 * Returns true if this instance is ERROR
	 */
	boolean isError();

	/**
	 * Returns true if this instance is RATE_CHECK_ERROR
	 */
	boolean isRateCheckError();
}
