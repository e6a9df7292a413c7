/*
 * Field constants for the sub-agreement bucketing query: the account id comes in through the
 * header, and the CHAR_FLD fields carry Y/N flags in the output.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({ "rawtypes", "unchecked" })
abstract class CmValidationSubSABucketing_Gen extends
		QueryPageMaintenance {

	public static interface STRUCTURE {

		public static interface HEADER {
			static public StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

		/**
		 * CHAR_FLD1 to CHAR_FLD3 hold the FC, EDC and MMC flags, in that order.
		 */
		static public StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		static public StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
		static public StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
		static public StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
	}

	public static interface DEFAULTS {

	}
}
