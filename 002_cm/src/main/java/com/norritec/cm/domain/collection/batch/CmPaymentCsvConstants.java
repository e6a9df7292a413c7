/*
 * Zero-based column positions in a comma-separated payment record; position 3 has no constant, so
 * that field is never picked by name.
 */
package com.norritec.cm.domain.collection.batch;

public class CmPaymentCsvConstants {

	   public static final int EXTERNAL_SOURCE_ID = 0;
	   public static final int TOT_TNDR_CTL_AMT = 1;
	   public static final int ACCOUNTING_DT = 2;
	   public static final int ACCOUNT_ID = 4;
	   public static final int NAME = 5;
	   public static final int LINE_NUMBER = 6;
	   public static final int TOTAL_NO_OF_RECORDS = 7;
	   public static final int FILE_NAME =8;
}
