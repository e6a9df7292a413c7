/*
 * Shared constants: two validation error texts and seven four-letter payment mode codes,
 * implicitly public static final.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

public interface CmPrePaymentVariables {
	String REQD_FLD_ERROR = "Required Field Missing";
	String DATE_FORMATE_ERROR = " Invalid Date Format";
	String CASH_PAYMENT_MODE = "CASH";
	String CHEK_PAYMENT_MODE = "CHEK";
	String BNKD_PAYMENT_MODE = "BNKD";
	String CCRD_PAYMENT_MODE = "CCRD";
	String DCRD_PAYMENT_MODE = "DCRD";
	String NEFT_PAYMENT_MODE = "NEFT";
	String RTGS_PAYMENT_MODE = "RTGS";

}
