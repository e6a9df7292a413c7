package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SstContactScriptingShowAcknowledgementLookup_Gen
	extends AbstractComponentLookup<SstContactScriptingShowAcknowledgementLookup> {

	/**
	 * Returns the SST_CONTACT_SCR_SHOW_ACK_FLG table field name for SstContactScriptingShowAcknowledgementLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#fieldName()
	 */
	public String fieldName() {
		// This name is also 28 characters, so the same two trailing spaces pad it to 30.
		return "SST_CONTACT_SCR_SHOW_ACK_FLG  ";
	}

	/**
	 * Indicates if the lookup instance equals the value 'NO'.
	 *
	 * @return boolean
	 */

	public boolean isNo() {
		// isNo and isYes test separate constants; a lookup equal to neither makes both return
		// false.
		return this.getLookup().equals(
			SstContactScriptingShowAcknowledgementLookup.constants.NO);
	}
	/**
	 * Indicates if the lookup instance equals the value 'YES'.
	 *
	 * @return boolean
	 */

	public boolean isYes() {
		return this.getLookup().equals(
			SstContactScriptingShowAcknowledgementLookup.constants.YES);
	}
}
