/*
 * Stand-in for the host framework: the lookup of field PAY_PRIORITY_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PaymentPriorityLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public PaymentPriorityLookup PRIORITY_1_0_HIGHEST;
		public PaymentPriorityLookup PRIORITY_2_0;
		public PaymentPriorityLookup PRIORITY_3_0;
		public PaymentPriorityLookup PRIORITY_4_0;
		public PaymentPriorityLookup PRIORITY_5_0;
		public PaymentPriorityLookup PRIORITY_6_0;
		public PaymentPriorityLookup PRIORITY_7_0;
		public PaymentPriorityLookup PRIORITY_8_0;
		public PaymentPriorityLookup PRIORITY_9_0_LOWEST;

		public void initialize() {
			PRIORITY_1_0_HIGHEST = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "10");
			PRIORITY_2_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "20");
			PRIORITY_3_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "30");
			PRIORITY_4_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "40");
			PRIORITY_5_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "50");
			PRIORITY_6_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "60");
			PRIORITY_7_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "70");
			PRIORITY_8_0 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "80");
			PRIORITY_9_0_LOWEST = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "90");
		}
	}
}
