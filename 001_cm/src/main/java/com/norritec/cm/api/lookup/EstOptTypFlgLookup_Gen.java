package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for EstOptTypFlg.
 */
public class EstOptTypFlgLookup_Gen extends AbstractComponentLookup<EstOptTypFlgLookup> {

	/**
	 * Returns "EST_OPT_TYP_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// Padded with trailing spaces to 30 characters and not trimmed.
		return "EST_OPT_TYP_FLG               ";
	}
	/**
	 * Returns true if the lookup value is "EstOptTypFlgLookup.PROVISIONAL".
	 * @return True if the lookup value is "EstOptTypFlgLookup.PROVISIONAL".
	 */
	public boolean isProvisional() {
		// Both checks return false until EstOptTypFlgLookup.constants is initialized, since
		// PROVISIONAL and AVERAGE are null until then.
		return this.getLookup().equals(EstOptTypFlgLookup.constants.PROVISIONAL);
	}
	/**
	 * Returns true if the lookup value is "EstOptTypFlgLookup.AVERAGE".
	 * @return True if the lookup value is "EstOptTypFlgLookup.AVERAGE".
	 */
	public boolean isAverage() {
		return this.getLookup().equals(EstOptTypFlgLookup.constants.AVERAGE);
	}
}
