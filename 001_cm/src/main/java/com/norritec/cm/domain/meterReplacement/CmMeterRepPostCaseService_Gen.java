/*
 * Declares the field names used by the meter replacement case service: ACCT_ID, MTR_ID and FA_ID
 * as input header fields, and CASE_ID and IN_ERROR_SW as output fields. The class sits on a
 * QueryPageMaintenance base.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmMeterRepPostCaseService_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		public static final StringField CASE_ID = new StringField("CASE_ID");

		/**
		 * Output flag that the service sets to true when it created a case and to false when an
		 * input id was missing.
		 */
		public static final BooleanField IN_ERROR_SW = new BooleanField(
				"IN_ERROR_SW");

		public interface HEADER {
			public static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");
			public static final StringHeaderField MTR_ID = new StringHeaderField(
					"MTR_ID");
			public static final StringHeaderField FA_ID = new StringHeaderField("FA_ID");
		}
	}
}
