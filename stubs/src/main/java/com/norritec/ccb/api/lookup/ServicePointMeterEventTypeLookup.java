/*
 * Stand-in for the host framework: the lookup of field SP_MTR_EVT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServicePointMeterEventTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isInstall();

	public static class Constants {
		public ServicePointMeterEventTypeLookup INSTALL;
		public ServicePointMeterEventTypeLookup NORMAL;
		public ServicePointMeterEventTypeLookup REMOVAL;

		public void initialize() {
			INSTALL = LookupHelper.getLookupInstance(ServicePointMeterEventTypeLookup.class, "I");
			NORMAL = LookupHelper.getLookupInstance(ServicePointMeterEventTypeLookup.class, "N");
			REMOVAL = LookupHelper.getLookupInstance(ServicePointMeterEventTypeLookup.class, "R");
		}
	}
}
