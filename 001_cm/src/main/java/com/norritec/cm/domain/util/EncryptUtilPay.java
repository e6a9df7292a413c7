package com.norritec.cm.domain.util;

import java.security.GeneralSecurityException;

/*
 * Decrypts the offline payment upload files. Their key and initialization vector are the KEY and
 * IV options of the feature configuration PAYKEY (as SBMKEY holds those of the spot billing files).
 */

public class EncryptUtilPay extends EncryptUtil {

	public static final String PAYMENT_KEY_CONFIGURATION = "PAYKEY";

	public byte[] decrypt(byte[] data) throws GeneralSecurityException {
		return decrypt(data, PAYMENT_KEY_CONFIGURATION);
	}
}
