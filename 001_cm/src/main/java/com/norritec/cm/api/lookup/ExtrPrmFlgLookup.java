package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExtrPrmFlgLookup extends Lookup {
	
	/**
	 * Constants class for value EXTR_PRM_FLG.
	 */
	public static final ExtrPrmFlgLookup.Constants constants = new ExtrPrmFlgLookup.Constants();
	class Constants {
		public ExtrPrmFlgLookup STAGE;
		public ExtrPrmFlgLookup PENDING;
		public ExtrPrmFlgLookup COMPLETE;
		public ExtrPrmFlgLookup ERROR;
		/**
		 * Constants stay null until this runs.
		 */
		public void initialize() {
			STAGE = LookupHelper.getLookupInstance(ExtrPrmFlgLookup.class,"ST  ");
			// PENDING uses code PR. Codes here do not spell out their constant names.
			PENDING = LookupHelper.getLookupInstance(ExtrPrmFlgLookup.class,"PR  ");
			// COMPLETE is the only three-letter code. The others are two letters, and all are
			// padded to four.
			COMPLETE = LookupHelper.getLookupInstance(ExtrPrmFlgLookup.class,"COM ");
			ERROR = LookupHelper.getLookupInstance(ExtrPrmFlgLookup.class,"ER  ");
		}
	}
	/**
	 * Returns true if this Lookup is "ExtrPrmFlgLookup.STAGE".
	 */
	boolean isStage();
	/**
	 * Returns true if this Lookup is "ExtrPrmFlgLookup.PENDING".
	 */
	boolean isPending();
	/**
	 * Returns true if this Lookup is "ExtrPrmFlgLookup.COMPLETE".
	 */
	boolean isComplete();
	/**
	 * Returns true if this Lookup is "ExtrPrmFlgLookup.ERROR".
	 */
	boolean isError();
}
