/*
 * Extends the base UI context fields lookup with one new case ID value and keeps it with three
 * base values in a shared Constants object.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface UiContextFieldsLookup extends com.norritec.ccb.api.lookup.UiContextFieldsLookup {
	boolean isCASE_ID();

	static class Constants {
		public UiContextFieldsLookup CASE_ID;
		public UiContextFieldsLookup PREM_ID;
		public UiContextFieldsLookup PER_ID;
		public UiContextFieldsLookup ACCT_ID;
		/**
		 * Run after the base constants are initialized, or the three copied fields become null;
		 * the casts need the base objects to implement this interface.
		 */
		@SuppressWarnings("deprecation")
		public void initialize() {
			CASE_ID = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, "CMCS");
			PREM_ID = (UiContextFieldsLookup) com.norritec.ccb.api.lookup.UiContextFieldsLookup.constants.PREM_ID;
			PER_ID = (UiContextFieldsLookup) com.norritec.ccb.api.lookup.UiContextFieldsLookup.constants.PER_ID;
			ACCT_ID = (UiContextFieldsLookup) com.norritec.ccb.api.lookup.UiContextFieldsLookup.constants.ACCT_ID;
		}
	}

	public static final Constants constants = new Constants();
}
