package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SstContactScriptingDisplayOptionLookup_Gen
	extends AbstractComponentLookup<SstContactScriptingDisplayOptionLookup> {

	/**
	 * Returns the SST_CONTACT_SCR_DISP_OPT_FLG table field name for SstContactScriptingDisplayOptionLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#fieldName()
	 */
	public String fieldName() {
		// The 28-character name takes two trailing spaces to fill the 30-character width shared by
		// all field names here.
		return "SST_CONTACT_SCR_DISP_OPT_FLG  ";
	}

	/**
	 * Indicates if the lookup instance equals the value 'STRING'.
	 *
	 * @return boolean
	 */

	public boolean isString() {
		return this.getLookup().equals(
			SstContactScriptingDisplayOptionLookup.constants.STRING);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BOX'.
	 *
	 * @return boolean
	 */

	public boolean isBox() {
		return this.getLookup().equals(SstContactScriptingDisplayOptionLookup.constants.BOX);
	}
}
