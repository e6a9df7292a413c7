package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SortFlgLookup_Gen
	extends AbstractComponentLookup<SortFlgLookup> {

	/**
	 * Returns the SORT_FLG table field name for SortFlgLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#fieldName()
	 */
	public String fieldName() {
		// SORT_FLG is eight characters, so 22 trailing spaces bring it to the 30-character width
		// used by every field name here.
		return "SORT_FLG                      ";
	}

	/**
	 * Indicates if the lookup instance equals the value 'METER_SERIAL_NUMBER'.
	 *
	 * @return boolean
	 */

	public boolean isMeterSerialNumber() {
		// Compares with the constant as currently set; before SortFlgLookup.constants.initialize
		// runs it is null and cannot match.
		return this.getLookup().equals(SortFlgLookup.constants.METER_SERIAL_NUMBER);
	}
	/**
	 * Indicates if the lookup instance equals the value 'POLE_CODE'.
	 *
	 * @return boolean
	 */

	public boolean isPoleCode() {
		return this.getLookup().equals(SortFlgLookup.constants.POLE_CODE);
	}
	/**
	 * Indicates if the lookup instance equals the value 'ROUTE_SEQUENCE_NUMBER'.
	 *
	 * @return boolean
	 */

	public boolean isRouteSequenceNumber() {
		return this.getLookup().equals(SortFlgLookup.constants.ROUTE_SEQUENCE_NUMBER);
	}
}
