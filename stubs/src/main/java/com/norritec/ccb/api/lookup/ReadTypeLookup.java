/*
 * Stand-in for the host framework: the lookup of field READ_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ReadTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isSystemProrate();

	public boolean isNoRead();

	public boolean isSystemEstimate();

	public boolean isServiceProviderEstimate();

	public boolean isOfficeEstimate();

	public boolean isRegular();

	public boolean isBillingForce();

	public static class Constants {
		public ReadTypeLookup SYSTEM_PRORATE;
		public ReadTypeLookup NO_READ;
		public ReadTypeLookup SYSTEM_ESTIMATE;
		public ReadTypeLookup CUSTOMER_READ;
		public ReadTypeLookup SERVICE_PROVIDER_ESTIMATE;
		public ReadTypeLookup OFFICE_ESTIMATE;
		public ReadTypeLookup REGULAR;
		public ReadTypeLookup VERIFIED;
		public ReadTypeLookup BILLING_FORCE;

		public void initialize() {
			SYSTEM_PRORATE = LookupHelper.getLookupInstance(ReadTypeLookup.class, "15");
			NO_READ = LookupHelper.getLookupInstance(ReadTypeLookup.class, "20");
			SYSTEM_ESTIMATE = LookupHelper.getLookupInstance(ReadTypeLookup.class, "30");
			CUSTOMER_READ = LookupHelper.getLookupInstance(ReadTypeLookup.class, "40");
			SERVICE_PROVIDER_ESTIMATE = LookupHelper.getLookupInstance(ReadTypeLookup.class, "45");
			OFFICE_ESTIMATE = LookupHelper.getLookupInstance(ReadTypeLookup.class, "50");
			REGULAR = LookupHelper.getLookupInstance(ReadTypeLookup.class, "60");
			VERIFIED = LookupHelper.getLookupInstance(ReadTypeLookup.class, "70");
			BILLING_FORCE = LookupHelper.getLookupInstance(ReadTypeLookup.class, "80");
		}
	}
}
