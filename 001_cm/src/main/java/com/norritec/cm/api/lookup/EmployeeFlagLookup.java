package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EmployeeFlagLookup extends Lookup {
	
	/**
	 * Constants class for value EMP_FLG.
	 */
	public static final EmployeeFlagLookup.Constants constants = new EmployeeFlagLookup.Constants();
	class Constants {
		public EmployeeFlagLookup YES;
		public EmployeeFlagLookup NO;
		/**
		 * Fills the one shared constants object. YES and NO stay null until this is called, and a
		 * second call reassigns both.
		 */
		public void initialize() {
			// Codes are one significant character followed by three spaces.
			YES = LookupHelper.getLookupInstance(EmployeeFlagLookup.class,"Y   ");
			NO = LookupHelper.getLookupInstance(EmployeeFlagLookup.class,"N   ");
		}
	}
	/**
	 * Returns true if this Lookup is "EmployeeFlagLookup.YES".
	 */
	boolean isYes();
	/**
	 * Returns true if this Lookup is "EmployeeFlagLookup.NO".
	 */
	boolean isNo();
}
