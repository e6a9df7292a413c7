package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This class contains constant values for the CM_SER_STAT_FLG CHAR Field at
 * database level.
 */

public interface ServiceStatusFlagLookup extends Lookup {
	/**
	 * Constants for all the possible values for CM_SER_STAT_FLG Field.
	 */

	public static final Constants constants = new Constants();

	/**
	 * F - Failure.
	 * @return true or false
	 */
	public boolean isFailure();

	/**
	 * S - Success.
	 * @return true or false
	 */
	public boolean isSuccess();

	/**
	 * Fields stay null until initialize() runs.
	 */
	public static class Constants {
		/**
		 * Lookup Value for F - Failure.
		 */
		public ServiceStatusFlagLookup FAILURE;

		/**
		 * Lookup Value for S - Success.
		 */
		public ServiceStatusFlagLookup SUCCESS;

		/**
		 * Call LookupHelper getLookupInstance for each lookup constant to
		 * instantiate object
		 */

		public void initialize() {
			// Each code is one letter padded with three spaces to four characters. Keep the spaces
			// when comparing or adding codes.
			FAILURE = LookupHelper.getLookupInstance(
				ServiceStatusFlagLookup.class, "F   ");
			SUCCESS = LookupHelper.getLookupInstance(
				ServiceStatusFlagLookup.class, "S   ");
		}
	}
}
