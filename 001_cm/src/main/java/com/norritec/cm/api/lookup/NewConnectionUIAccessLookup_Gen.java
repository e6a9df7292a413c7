/*
 * Backs the new connection UI access lookup. fieldName() gives its space-padded field name, and
 * each of the four checks compares getLookup() with the matching entry in
 * NewConnectionUIAccessLookup.constants, which must be initialized first.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NewConnectionUIAccessLookup_Gen extends AbstractComponentLookup<NewConnectionUIAccessLookup> {

	@Override
	public String fieldName() {
		return "NCUI_OPT_TYP_FLG              ";
	}

	public boolean isInstallation() {
		return getLookup().equals(NewConnectionUIAccessLookup.constants.INSTALLATION);
	}

	public boolean isOrderCreation() {
		return getLookup().equals(NewConnectionUIAccessLookup.constants.ORDER_CREATION);
	}

	public boolean isTechnicalFieldReview() {
		return getLookup().equals(NewConnectionUIAccessLookup.constants.TECHNICAL_FIELD_REVIEW);
	}

	public boolean isGenerateOffCycleBill() {
		return getLookup().equals(NewConnectionUIAccessLookup.constants.GENERATE_OFF_CYCLE_BILL);
	}

}
