/*
 * Backs AdjustmentOtpLookUpLookup's is-methods with AbstractComponentLookup. Each method compares
 * the current value from getLookup() with one shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * ADJUSTMENT  OTP
 *
 */
public class AdjustmentOtpLookUpLookup_Gen
	extends AbstractComponentLookup<AdjustmentOtpLookUpLookup> {

	/**
	 * The field name used here, AOTP_OPT_TYP_FLG, differs from the interface's own name, so code
	 * must be searched by this string rather than by the type name.
	 */
	public String fieldName() {
		return "AOTP_OPT_TYP_FLG              ";
	}
	
	public boolean isOtpAuthenticationFlg() {
		return getLookup().equals(AdjustmentOtpLookUpLookup.constants.OTP_AUTHENTICATION_FLG);
	}
	
	public boolean isOtpExpirationTime() {
		return getLookup().equals(AdjustmentOtpLookUpLookup.constants.OTP_EXPIRATION_TIME);
	}
	
	public boolean isOtpIntimation() {
		return getLookup().equals(AdjustmentOtpLookUpLookup.constants.OTP_INTIMATION);
	}
}
