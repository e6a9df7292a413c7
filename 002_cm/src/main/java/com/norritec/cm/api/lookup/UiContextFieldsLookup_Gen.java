/*
 * Adds the case ID check to the base UI context fields implementation, comparing against this
 * layer's constants.
 */
package com.norritec.cm.api.lookup;

public class UiContextFieldsLookup_Gen extends com.norritec.ccb.api.lookup.UiContextFieldsLookup_Gen
		implements UiContextFieldsLookup {

	@Override
	@Deprecated
	protected UiContextFieldsLookup getLookup() {
		return this;
	}

	public boolean isCASE_ID(){
		return this.equals(UiContextFieldsLookup.constants.CASE_ID);
	}
}
