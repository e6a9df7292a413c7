/*
 * Declares the service's fields: five string header inputs that CmCreateFAUploadStgService.read()
 * requires (the field activity, the stop and start meter reads, the stock location and the dial
 * factor), plus the IN_ERROR_SW boolean.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateFAUploadStgService_Gen extends
		QueryPageMaintenance {

	public static interface STRUCTURE {

		/**
		 * Set to false after a committed completion, and to true on missing input or rollback.
		 */
		static final BooleanField	IN_ERROR_SW	= new BooleanField("IN_ERROR_SW");

		interface HEADER {
			static final StringHeaderField	FA_ID	= new StringHeaderField("FA_ID");
			static final StringHeaderField	STOP_MR_ID	= new StringHeaderField("STOP_MR_ID");
			static final StringHeaderField	START_MR_ID	= new StringHeaderField("START_MR_ID");
			static final StringHeaderField	STK_LOC_CD	= new StringHeaderField("STK_LOC_CD");
			static final StringHeaderField	MF_LBL	= new StringHeaderField("MF_LBL");}
	}

	public static interface DEFAULTS {
	}
}
