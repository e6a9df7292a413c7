package com.norritec.cm.domain.nameChange;

//
// NAME: CmNameChangeCsvConstants
//
// DESCRIPTION	: Field positions of the name change CSV records

public interface CmNameChangeCsvConstants {

	/**
	 * Positions are zero-based, so INTERFACE_NAME indexes the first field of a record.
	 */
	int TOTAL_FIELDS = 14;

	int INTERFACE_NAME = 0;
	int APPLICATION_NUMBER = 1;
	int ACCT_ID = 2;
	int APPLICANT_NAME = 3;
	int FATHER_NAME = 4;
	int MOBILE_NO = 5;
	int IDTYPECD = 6;
	int IDVAL = 7;
	int APPLIED_DT = 8;
	int PROCESSING_FEE =9;
	int RECEIPT_NUMBER = 10;
	int RECEIPT_DT = 11;
	int EMAILID = 12;
	int LINE_NUMBER = 13;
	int TOTAL_NO_OF_RECORDS = 14;
	int FILE_NAME = 15;
	
	
	
}
