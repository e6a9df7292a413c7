package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Meter Reader Status.
 */
public interface MeterReaderStatLookup extends Lookup {

	/**
	 * Constants for MeterReaderStatLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * Same codes and names as MachineStatLookup, but a separate interface; values of one cannot be
	 * assigned to the other.
	 */
	public static class Constants {

		public MeterReaderStatLookup ACTIVE;
		public MeterReaderStatLookup REMOVED;

		public void initialize() {
			// Codes are one letter padded to four characters; both fields are null before this
			// runs.
			ACTIVE = LookupHelper.getLookupInstance(MeterReaderStatLookup.class, "A   ");
			REMOVED = LookupHelper.getLookupInstance(MeterReaderStatLookup.class, "R   ");
		}
	}

	/**
	 * Returns true if this instance is ACTIVE
	 */
	boolean isActive();

	/**
	 * Returns true if this instance is REMOVED
	 */
	boolean isRemoved();
}
