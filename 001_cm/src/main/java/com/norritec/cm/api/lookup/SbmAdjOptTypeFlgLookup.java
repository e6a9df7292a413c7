/*
 * Declares the adjustment option-type lookup with three values held in one shared Constants
 * object. The object is filled by initialize(), and the predicates in SbmAdjOptTypeFlgLookup_Gen
 * compare against it.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SbmAdjOptTypeFlgLookup extends Lookup {

	public class Constants {
		public SbmAdjOptTypeFlgLookup LPSC_CUR_AMOUNT;
		public SbmAdjOptTypeFlgLookup LPSC_AMOUNT;
		public SbmAdjOptTypeFlgLookup LPSC_PREV_AMOUNT;

		public void initialize() {
			// The field names do not spell out their codes. Search by the code string, not the
			// constant name, when matching stored data.
			LPSC_CUR_AMOUNT = LookupHelper.getLookupInstance(SbmAdjOptTypeFlgLookup.class, "LPCC");
			LPSC_AMOUNT = LookupHelper.getLookupInstance(SbmAdjOptTypeFlgLookup.class, "LPSC");
			LPSC_PREV_AMOUNT = LookupHelper.getLookupInstance(SbmAdjOptTypeFlgLookup.class, "LPCP");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isLpscCurAmount();

	public boolean isLpscAmount();

	public boolean isLpscPrevAmount();

}
