/*
 * Adds two yes-or-no checks to the inherited routing-method lookup. Each check casts the current
 * value and compares it by equals with one constant.
 */
package com.norritec.cm.api.lookup;

public class BillRoutingMethodLookup_Gen extends com.norritec.ccb.api.lookup.BillRoutingMethodLookup_Gen {

	public boolean isSbm() {
		return ((com.norritec.ccb.api.lookup.BillRoutingMethodLookup) getLookup()).equals(BillRoutingMethodLookup.constants.SBM);
	}
	
	public boolean isSMS() {
		return ((com.norritec.ccb.api.lookup.BillRoutingMethodLookup) getLookup()).equals(BillRoutingMethodLookup.constants.SMS);
	}
	
}
