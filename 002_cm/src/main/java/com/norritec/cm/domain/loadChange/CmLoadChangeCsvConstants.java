/*
 * Maps each field of a load change CSV record to its zero-based column index. Record parsing can
 * then read columns by name rather than by number.
 */
package com.norritec.cm.domain.loadChange;

public interface CmLoadChangeCsvConstants {
 /**
  * Indices 0 through 30 make up the 31 data columns counted here.
  */
 public static final int TOTAL_FIELDS=31;
 public static final int INTERFACE_NAME=0;
 public static final int SDO_CODE=1;
 public static final int CIRCLE_NAME=2;
 public static final int SDO_NAME=3;
 public static final int LOAD_REDUCTION_EXTENSION_FLG=4;  
 public static final int APPLICATION_NUMBER=5; 
 public static final int ACCT_ID=6;
 public static final int NAME=7;
 public static final int APPLIED_DT=8;
 public static final int APPLIED_LOAD=9;
 public static final int PROCESSING_FEE=10;
 public static final int ACD_CHARGES=11;
 public static final int METER_INSTALLATION_CHARGES=12;
 public static final int METER_EQUIPMENT_CHARGES=13;
 public static final int METER_COST_CHARGES=14;
 public static final int METER_TESTING_CHARGES=15;
 public static final int SERVICE_CONNECTION_CHARGES=16;
 public static final int TOTAL_INITIAL_PAY_AMT=17;
 public static final int PAY_MODE=18;
 public static final int EXTERNAL_REFERENCE_ID=19; 
 public static final int INITIAL_PAY_RECEIPT_NO=20;
 public static final int INITIAL_PAY_RECEIPT_DT=21;
 public static final int OTHER_PAYMENT_AMT=22;
 public static final int OTHER_RECEIPT_NO=23;
 public static final int OTHER_PAY_DESCR=24;
 public static final int OTHER_PAY_RECEIPT_DT=25;
 public static final int SCO_NUMBER=26;
 public static final int SCO_ISSUE_DT=27;
 public static final int CONTRACT_DEMAND=28;
 public static final int ESTIMATE_NUMBER=29;
 public static final int LINE_NUMBER=30;
 /**
  * TOTAL_NO_OF_RECORDS and FILE_NAME take indices 31 and 32, past the TOTAL_FIELDS count, so a
  * record with exactly 31 columns holds neither of them.
  */
 public static final int TOTAL_NO_OF_RECORDS=31;
 public static final int FILE_NAME=32;
}
