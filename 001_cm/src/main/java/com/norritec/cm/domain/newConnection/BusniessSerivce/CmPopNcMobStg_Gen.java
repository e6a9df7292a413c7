/*
 * Declares the field names of the staging-update service: seven string header inputs, including
 * the application ID that keys the row and the condition flag that picks the columns, plus two
 * outputs. DEFAULT_FOR_FLG carries the "PASS" or "FAIL" result and ERROR_MSG carries any exception
 * text. It adds no behaviour to QueryPageMaintenance.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPopNcMobStg_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		public static interface HEADER {
			public static final StringHeaderField APP_ID = new StringHeaderField("APP_ID");
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
			public static final StringHeaderField ENRL_ID = new StringHeaderField("ENRL_ID");
			public static final StringHeaderField CM_CONDITION_FLG =
					new StringHeaderField("CM_CONDITION_FLG");
			public static final StringHeaderField STATUS1 = new StringHeaderField("STATUS1");
			public static final StringHeaderField WSS_STATUS =
					new StringHeaderField("WSS_STATUS");
		}

		/**
		 * Holds the outcome text set by the service; in the code shown, its only values are "PASS"
		 * and "FAIL".
		 */
		public static final StringField DEFAULT_FOR_FLG =
				new StringField("DEFAULT_FOR_FLG");

		public static final StringField ERROR_MSG = new StringField("ERROR_MSG");
	}
}
