package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ErrSrcFlgLookup extends Lookup {
	
	/**
	 * Constants class for value ERR_SRC_FLG.
	 */
	public static final ErrSrcFlgLookup.Constants constants = new ErrSrcFlgLookup.Constants();
	class Constants {
		public ErrSrcFlgLookup BILL_VALIDATION;
		public ErrSrcFlgLookup FILE_VALIDATION;
		public ErrSrcFlgLookup DATA_VALIDATION;
		/**
		 * Assigns all three constants on the single shared instance. Each stays null until this
		 * runs, and the is* checks cannot match before then.
		 */
		public void initialize() {
			// Each code is one letter padded with three spaces to four characters.
			BILL_VALIDATION = LookupHelper.getLookupInstance(ErrSrcFlgLookup.class,"B   ");
			FILE_VALIDATION = LookupHelper.getLookupInstance(ErrSrcFlgLookup.class,"F   ");
			DATA_VALIDATION = LookupHelper.getLookupInstance(ErrSrcFlgLookup.class,"D   ");
		}
	}
	/**
	 * Returns true if this Lookup is "ErrSrcFlgLookup.BILL_VALIDATION".
	 */
	boolean isBillValidation();
	/**
	 * Returns true if this Lookup is "ErrSrcFlgLookup.FILE_VALIDATION".
	 */
	boolean isFileValidation();
	/**
	 * Returns true if this Lookup is "ErrSrcFlgLookup.DATA_VALIDATION".
	 */
	boolean isDataValidation();
}
