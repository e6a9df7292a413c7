package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Checks a component's extract state against each of the three shared constants by equality. The
 * constants have to be initialized first.
 */
public class SbmExtractFlagLookup_Gen extends AbstractComponentLookup<SbmExtractFlagLookup> {

	@Override
	public String fieldName() {
		// Returned with trailing spaces intact.
		return "SBM_EXTR_FLG                  ";
	}

	/**
	 * Completed
	 */
	public boolean isCompleted() {
		return getLookup().equals(SbmExtractFlagLookup.constants.COMPLETED);
	}

	public boolean isStaged() {
		return getLookup().equals(SbmExtractFlagLookup.constants.STAGED);
	}

	public boolean isUploaded() {
		return getLookup().equals(SbmExtractFlagLookup.constants.UPLOADED);
	}

}
