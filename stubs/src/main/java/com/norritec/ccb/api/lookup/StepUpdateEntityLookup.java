/*
 * Stand-in for the host framework: the lookup of field STEP_UPD_ENTITY_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StepUpdateEntityLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isItem();

	public boolean isMeter();

	public static class Constants {
		public StepUpdateEntityLookup CUSTOMER_CONTACT;
		public StepUpdateEntityLookup DEVICE_TEST;
		public StepUpdateEntityLookup ITEM;
		public StepUpdateEntityLookup METER;
		public StepUpdateEntityLookup METER_CONFIGURATION;
		public StepUpdateEntityLookup METER_READ;
		public StepUpdateEntityLookup SERVICE_POINT;
		public StepUpdateEntityLookup SP_ITEM_HISTORY;
		public StepUpdateEntityLookup SP_METER_HISTORY;

		public void initialize() {
			CUSTOMER_CONTACT = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "CC");
			DEVICE_TEST = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "DVTS");
			ITEM = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "ITEM");
			METER = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "MTR");
			METER_CONFIGURATION = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "MC");
			METER_READ = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "MR");
			SERVICE_POINT = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "SP");
			SP_ITEM_HISTORY = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "SPIH");
			SP_METER_HISTORY = LookupHelper.getLookupInstance(StepUpdateEntityLookup.class, "SPMH");
		}
	}
}
