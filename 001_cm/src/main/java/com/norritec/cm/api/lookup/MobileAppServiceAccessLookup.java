/*
 * Declares a three-value lookup: each value is a field of the shared Constants holder, and each
 * is* method reports whether an instance holds that value.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MobileAppServiceAccessLookup extends Lookup {

	/**
	 * Constant Holder.
	 */
	static final Constants constants = new Constants();

	public boolean isDisconnection() ;

	public boolean isMeterReplacement() ;

	public boolean isReconnetion() ;

	public static class Constants {

		public MobileAppServiceAccessLookup DISCONNECTION;

		public MobileAppServiceAccessLookup METER_REPLACEMENT;

		public MobileAppServiceAccessLookup RECONNETION;

		/**
		 * Must run before any check or read, because DISCONNECTION, METER_REPLACEMENT and
		 * RECONNETION stay null until these calls assign them.
		 */
		public void initialize(){
			DISCONNECTION = LookupHelper.getLookupInstance(MobileAppServiceAccessLookup.class, "DISC");
			METER_REPLACEMENT = LookupHelper.getLookupInstance(MobileAppServiceAccessLookup.class, "MTRR");
			RECONNETION = LookupHelper.getLookupInstance(MobileAppServiceAccessLookup.class, "RECN");
		}

	}

}
