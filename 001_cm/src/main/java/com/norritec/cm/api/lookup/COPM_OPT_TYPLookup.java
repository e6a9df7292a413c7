/*
 * Declares the two checks for COPM_OPT_TYP_FLG lookup values and holds the shared constants they
 * are compared against.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup: COPM_OPT_TYP_FLG
 */
public interface COPM_OPT_TYPLookup extends Lookup {
	final static Constants constants = new Constants();
	
	boolean isSinglePhasePrepaidMeter();
	
	boolean isThreePhasePrepaidMeter();
	
	public static class Constants {
		public COPM_OPT_TYPLookup SINGLE_PHASE_PREPAID_METER;
		
		public COPM_OPT_TYPLookup THREE_PHASE_PREPAID_METER;	 
		/**
		 * Must run before any check can match, since both fields stay null until then; the codes
		 * it looks up are padded to four characters.
		 */
		public void initialize(){
			SINGLE_PHASE_PREPAID_METER = LookupHelper.getLookupInstance(COPM_OPT_TYPLookup.class, "1   ");
			THREE_PHASE_PREPAID_METER = LookupHelper.getLookupInstance(COPM_OPT_TYPLookup.class, "2   ");
		}
	}
}
