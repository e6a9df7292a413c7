package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Machine Status.
 */
public interface MachineStatLookup extends Lookup {

	/**
	 * Constants for MachineStatLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * ACTIVE and REMOVED stay null until initialize() has run.
	 */
	public static class Constants {

		public MachineStatLookup ACTIVE;
		public MachineStatLookup REMOVED;

		public void initialize() {
			ACTIVE = LookupHelper.getLookupInstance(MachineStatLookup.class, "A   ");
			// "R" here means REMOVED; ExtractPrmFlagLookup pairs the same letter with REJECTED
			// under its own class.
			REMOVED = LookupHelper.getLookupInstance(MachineStatLookup.class, "R   ");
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
