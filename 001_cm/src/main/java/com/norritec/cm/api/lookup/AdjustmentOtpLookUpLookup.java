/*
 * Declares a lookup with three values and one is-method per value. The Constants object is shared
 * through the interface. Its fields are filled only when initialize() calls
 * LookupHelper.getLookupInstance with each code.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * ADJUSTMENT  OTP
 *
 */
public interface AdjustmentOtpLookUpLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isOtpAuthenticationFlg();

	public boolean isOtpExpirationTime();

	public boolean isOtpIntimation();

	public static class Constants {
		public AdjustmentOtpLookUpLookup OTP_AUTHENTICATION_FLG;
		public AdjustmentOtpLookUpLookup OTP_EXPIRATION_TIME;
		public AdjustmentOtpLookUpLookup OTP_INTIMATION;

		/**
		 * All three codes are exactly four characters, so none of them needs trailing padding.
		 */
		public void initialize() {
			OTP_AUTHENTICATION_FLG = LookupHelper.getLookupInstance(AdjustmentOtpLookUpLookup.class, "OTPF");
			OTP_EXPIRATION_TIME = LookupHelper.getLookupInstance(AdjustmentOtpLookUpLookup.class, "OTPE");
			OTP_INTIMATION = LookupHelper.getLookupInstance(AdjustmentOtpLookUpLookup.class, "OTPI");
		}
	}
}
