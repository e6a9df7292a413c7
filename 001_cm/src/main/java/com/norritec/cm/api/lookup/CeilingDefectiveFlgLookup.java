/*
 * Declares two checks and a shared constants holder for this two-valued lookup; the holder's
 * fields hold instances only after initialize runs.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup: whether the ceiling defective charge is applied (Y) or not (N).
 */
public interface CeilingDefectiveFlgLookup extends Lookup {
	final static Constants constants = new Constants();
	
	boolean isCeilingDefectiveNotApplied();
	
	boolean isCeilingDefectiveApplied();
	
	public static class Constants {
		public CeilingDefectiveFlgLookup CEILING_DEFECTIVE_NOT_APPLIED;
		
		public CeilingDefectiveFlgLookup CEILING_DEFECTIVE_APPLIED;	 
		/**
		 * Calling it again reassigns both fields from LookupHelper, so the constants reflect the
		 * instances returned by the latest call.
		 */
		public void initialize(){
			CEILING_DEFECTIVE_NOT_APPLIED = LookupHelper.getLookupInstance(CeilingDefectiveFlgLookup.class, "N   ");
			CEILING_DEFECTIVE_APPLIED = LookupHelper.getLookupInstance(CeilingDefectiveFlgLookup.class, "Y   ");
		}
	}
}
