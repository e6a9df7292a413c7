/*
 * Reports whether the held lookup equals the KEY or IV constant, and supplies this lookup's field
 * name.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MobileencryptionkeyLookup_Gen
		extends
			AbstractComponentLookup<MobileencryptionkeyLookup> {

	@Override
	public String fieldName() {
		return "MOBK_OPT_TYP_FLG              ";
	}

	/**
	 * Both checks give meaningful answers only after Constants.initialize has run.
	 */
	public boolean isKEY() {
		return this.getLookup()
				.equals(MobileencryptionkeyLookup.constants.KEY);
	}

	public boolean isIV() {
		return this.getLookup().equals(MobileencryptionkeyLookup.constants.IV);
	}

}
