/*
 * Extends the bill routing method lookup from another package with two more values, SBM and SMS,
 * and one is-method for each. Its Constants object holds five fields. Two are obtained from
 * LookupHelper for new codes. The other three are copied from the parent interface's constants and
 * cast to this interface.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Bill Routing Method
 *
 */
public interface BillRoutingMethodLookup extends com.norritec.ccb.api.lookup.BillRoutingMethodLookup {
	public final static Constants constants = new Constants();

	/**
	 * This interface declares predicates only for the two values it adds; FAX, POSTAL and EMAIL
	 * get no is-method here.
	 */
	public boolean isSbm();

	public boolean isSMS();

	public static class Constants {
		public BillRoutingMethodLookup SBM;
		public BillRoutingMethodLookup SMS;
		public BillRoutingMethodLookup FAX;
		public BillRoutingMethodLookup POSTAL;
		public BillRoutingMethodLookup EMAIL;

		public void initialize() {
			// "S   " and "SM  " are both padded to four characters, so they stay distinct strings.
			SBM = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, "S   ");
			SMS = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, "SM  ");
			// The copied values are whatever the parent constants hold when this line runs. The
			// cast to this sub-interface throws ClassCastException if the object does not
			// implement it.
			FAX = (BillRoutingMethodLookup) com.norritec.ccb.api.lookup.BillRoutingMethodLookup.constants.FAX;
			POSTAL = (BillRoutingMethodLookup) com.norritec.ccb.api.lookup.BillRoutingMethodLookup.constants.POSTAL;
			EMAIL = (BillRoutingMethodLookup) com.norritec.ccb.api.lookup.BillRoutingMethodLookup.constants.EMAIL;
		}
	}
}
