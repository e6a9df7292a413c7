/*
 * Implements the three checks by comparing the held lookup value with
 * MobileAppServiceAccessLookup.constants, and names the field this lookup belongs to.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MobileAppServiceAccessLookup_Gen
		extends
			AbstractComponentLookup<MobileAppServiceAccessLookup> {

	/**
	 * The trailing spaces are part of the string, so it equals only an identically padded name.
	 */
	@Override
	public String fieldName() {
		return "CM_MOBAPPSEVICE               ";
	}

	public boolean isDisconnection() {
		return this.getLookup()
				.equals(MobileAppServiceAccessLookup.constants.DISCONNECTION);
	}

	public boolean isMeterReplacement() {
		return this.getLookup()
				.equals(MobileAppServiceAccessLookup.constants.METER_REPLACEMENT);
	}

	public boolean isReconnetion() {
		return this.getLookup()
				.equals(MobileAppServiceAccessLookup.constants.RECONNETION);
	}

}
