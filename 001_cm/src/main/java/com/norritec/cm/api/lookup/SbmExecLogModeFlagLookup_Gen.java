package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Reports which execution-log mode a component holds by comparing getLookup() with each shared
 * mode constant. Initialization of the constants has to happen before any predicate is used.
 */
public class SbmExecLogModeFlagLookup_Gen extends AbstractComponentLookup<SbmExecLogModeFlagLookup> {

	@Override
	public String fieldName() {
		// The short name is padded with many trailing spaces. It must be used exactly as returned.
		return "LOG_MODE_FLG                  ";
	}

	/**
	 * Upload
	 */
	public boolean isUpload() {
		return getLookup().equals(SbmExecLogModeFlagLookup.constants.UPLOAD);
	}

	/**
	 * Extract
	 */
	public boolean isExtract() {
		return getLookup().equals(SbmExecLogModeFlagLookup.constants.EXTRACT);
	}

	/**
	 * Data Validation
	 */
	public boolean isDataValidation() {
		return getLookup().equals(SbmExecLogModeFlagLookup.constants.DATA_VALIDATION);
	}

	/**
	 * Bill Validation
	 */
	public boolean isBillValidation() {
		return getLookup().equals(SbmExecLogModeFlagLookup.constants.BILL_VALIDATION);
	}

}
