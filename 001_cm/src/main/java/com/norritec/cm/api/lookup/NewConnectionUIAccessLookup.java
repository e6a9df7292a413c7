/*
 * Declares a lookup type for new connection UI access options. It has four checks, one per value,
 * and a shared Constants holder that initialize() fills through LookupHelper, using one
 * four-character code each.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NewConnectionUIAccessLookup extends Lookup {
	
	public static final Constants constants = new Constants();
	
	public boolean isInstallation();

	public boolean isOrderCreation();

	public boolean isTechnicalFieldReview();

	public boolean isGenerateOffCycleBill();

	public static class Constants {
		/**
		 * These four fields stay null until initialize() runs.
		 */
		public NewConnectionUIAccessLookup INSTALLATION;
		public NewConnectionUIAccessLookup ORDER_CREATION;
		public NewConnectionUIAccessLookup TECHNICAL_FIELD_REVIEW;
		public NewConnectionUIAccessLookup GENERATE_OFF_CYCLE_BILL;

		public void initialize() {
			INSTALLATION = LookupHelper.getLookupInstance(NewConnectionUIAccessLookup.class, "INST");
			ORDER_CREATION = LookupHelper.getLookupInstance(NewConnectionUIAccessLookup.class, "ORCR");
			// Three letters plus a trailing space, so the code stays four characters like the
			// others.
			TECHNICAL_FIELD_REVIEW = LookupHelper.getLookupInstance(NewConnectionUIAccessLookup.class, "TFR ");
			GENERATE_OFF_CYCLE_BILL = LookupHelper.getLookupInstance(NewConnectionUIAccessLookup.class, "ESCL");
		}
	}
}
