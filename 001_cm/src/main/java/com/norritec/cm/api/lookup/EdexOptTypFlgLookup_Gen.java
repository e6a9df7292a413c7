package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for EdexOptTypFlg.
 */
public class EdexOptTypFlgLookup_Gen extends AbstractComponentLookup<EdexOptTypFlgLookup> {

	/**
	 * Returns "EDEX_OPT_TYP_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// Padded with trailing spaces to 30 characters and not trimmed here.
		return "EDEX_OPT_TYP_FLG              ";
	}
	/**
	 * Returns true if the lookup value is "EdexOptTypFlgLookup.ED_EXEP".
	 * @return True if the lookup value is "EdexOptTypFlgLookup.ED_EXEP".
	 */
	public boolean isEdExep() {
		// Cannot match before EdexOptTypFlgLookup.constants is initialized, because ED_EXEP is
		// null until then.
		return this.getLookup().equals(EdexOptTypFlgLookup.constants.ED_EXEP);
	}
}
