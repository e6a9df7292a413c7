package com.norritec.cm.domain.cmOfflinePayment;

/*--------------------------------------------------------------------------+
|     Used to collect variables used for validation,writing log to flatfile
+-------------------------------------------------------------------------*/

public interface CmOfflinePaymentVariables {
	 /**
	 * Fields for Header Row
	 */
	 final int  noOfRecordsInHeader = 5;
	 /**
	  * Column positions in a header row; noOfRecordsInHeader is the column count, so indexes run 0
	  * to 4.
	  */
	 final int  userId = 0;
	 final int  machineId = 1;
	 final int  fileDate = 2;
	 final int  batchId = 3;
	 final int  noOfRecords = 4;	 	 
	
	 /**
	 * fields for Main Row
	 */
	 final int  noOfRecordsInMainRow = 11;
	 /**
	  * Column positions in a main row; indexes run 0 to 10 for the 11 columns.
	  */
	 final int  payMentReceiptId = 0;
	 final int  accountNumber = 1;
	 final int  extraColOne = 2;
	 final int  extraColTwo = 3;
	 final int  paymentMode = 4;
	 final int  paymentAmount = 5;
	 final int  paymentDate = 6;
	 final int  chequeNumber = 7;
	 final int  micrId = 8;
	 final int  bankName = 9;
	 final int  chequeDate = 10;
	 
	 /**
	 * Error Description of Error file 
	 */ 
	 final String REQD_FLD_ERROR = "Required Field Missing";		 
	 final String DATE_FORMATE_ERROR = " Payment File Date Format is not Ok";
	 
	
	 /**
	 *Payment Mode Package Variable
	 */
	 final String CASH_PAYMENT_MODE = "CASH";
	 /**
	  * These two modes are the ones the staging batch gives a check number and MICR id.
	  */
	 final String CHEK_PAYMENT_MODE = "CHEK";
	 final String BNKD_PAYMENT_MODE = "BNKD";	
	 
}
