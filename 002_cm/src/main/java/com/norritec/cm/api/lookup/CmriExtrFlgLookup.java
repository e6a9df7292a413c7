package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmriExtrFlgLookup extends Lookup {


	/** This is the constant lookup values holder class. */
	public static class Constants {
		public CmriExtrFlgLookup STAGED;
		public CmriExtrFlgLookup EXCEPTION;
		public CmriExtrFlgLookup COMPLETED;
		
		/**
		 * Each field stays null until this method runs. Each code is a single letter padded with
		 * spaces to four characters, and the padding is part of the string passed to LookupHelper.
		 */
		public void initialize() {
			STAGED = LookupHelper.getLookupInstance(CmriExtrFlgLookup.class, "S   ");
			EXCEPTION = LookupHelper.getLookupInstance(CmriExtrFlgLookup.class, "E   ");
			COMPLETED = LookupHelper.getLookupInstance(CmriExtrFlgLookup.class, "C   ");
		}
	}

	/** Reference to the constant lookup values holder. */
	public static final Constants constants = new Constants();

	/** Return whether the current value of this lookup field is equal to
	 *  the lookup value <code>S   </code> */
	public boolean isStaged();

	/** Return whether the current value of this lookup field is equal to
	 *  the lookup value <code>E   </code> */
	public boolean isException();

	/** Return whether the current value of this lookup field is equal to
	 *  the lookup value <code>C   </code> */ 
	public boolean isCompleted();
}
