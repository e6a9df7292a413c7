package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Distinguishes the two values of SbmencryptionkeyLookup by comparing getLookup() with each shared
 * constant. Results depend on prior initialization.
 */
public class SbmencryptionkeyLookup_Gen extends AbstractComponentLookup<SbmencryptionkeyLookup> {

	@Override
	public String fieldName() {
		// Kept exactly as written, trailing spaces included.
		return "SBMK_OPT_TYP_FLG              ";
	}

	/**
	 * Initialization Vector
	 */
	public boolean isIv() {
		return getLookup().equals(SbmencryptionkeyLookup.constants.IV);
	}

	public boolean isKey() {
		return getLookup().equals(SbmencryptionkeyLookup.constants.KEY);
	}

}
