/*
 * Declares the page fields for the case-posting service: CHAR_FLD4 returns the id of the case
 * found, and the header carries ACCT_ID plus CHAR_FLD1 to CHAR_FLD3, which the subclass posts as
 * division, feeder and substation values.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmFetchCaseIdAndPostChar_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
	public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

		/**
		 * Every input of the page is a header field; CHAR_FLD4 is the only output.
		 */
		public interface HEADER {
	public static final StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");

	public static final StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");

	public static final StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");

	public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}
	}
}
