/*
 * Declares the MICR page's fields: MICR_ID and TENDER_TYPE_CD are read from the input header, and
 * the output echoes both alongside BANK_NAME, the bank that was looked up.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CMGetMicrNo_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public static final StringField BANK_NAME = new StringField("BANK_NAME");
		public static final StringField MICR_ID = new StringField("MICR_ID");
		public static final StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");
		
		public interface HEADER {

			/**
			 * These header fields share names with the output fields above but are separate
			 * constants.
			 */
			public static final StringHeaderField MICR_ID = new StringHeaderField("MICR_ID");
			public static final StringHeaderField TENDER_TYPE_CD = new StringHeaderField("TENDER_TYPE_CD");

		}

	}

	public interface DEFAULTS {

	}

	

	
}
