/*
 * Defines three sort-flag lookup values, each fetched through LookupHelper by a four-character
 * code, and SortFlgLookup_Gen answers each isX predicate by comparing getLookup() with them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SortFlgLookup extends Lookup {

	public static class Constants {
		public SortFlgLookup METER_SERIAL_NUMBER;
		public SortFlgLookup POLE_CODE;
		public SortFlgLookup ROUTE_SEQUENCE_NUMBER;

		/**
		 * Until this runs, all three fields are null.
		 */
		public void initialize(){
			METER_SERIAL_NUMBER = LookupHelper.getLookupInstance(SortFlgLookup.class, "MTSN");
			POLE_CODE = LookupHelper.getLookupInstance(SortFlgLookup.class, "PLOE");
			ROUTE_SEQUENCE_NUMBER = LookupHelper.getLookupInstance(SortFlgLookup.class, "ROUT");
		}
	}

	public static Constants constants = new Constants();

	public boolean isMeterSerialNumber();

	public boolean isPoleCode();

	public boolean isRouteSequenceNumber();

}
