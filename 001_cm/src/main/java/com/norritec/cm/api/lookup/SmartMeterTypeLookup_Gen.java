package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SmartMeterTypeLookup_Gen
	extends AbstractComponentLookup<SmartMeterTypeLookup> {

	/**
	 * Returns the SMTS_OPT_TYP_FLG table field name for SmartMeterTypeLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#fieldName()
	 */
	public String fieldName() {
		// Padded with trailing spaces to 30 characters, like the other field names; keep the
		// padding when renaming the field.
		return "SMTS_OPT_TYP_FLG              ";
	}

	/**
	 * Indicates if the lookup instance equals the value 'SMART_METER_TYPES'.
	 *
	 * @return boolean
	 */

	public boolean isSmartMeterTypes() {
		return this.getLookup().equals(
			SmartMeterTypeLookup.constants.SMART_METER_TYPES);
	}
}
