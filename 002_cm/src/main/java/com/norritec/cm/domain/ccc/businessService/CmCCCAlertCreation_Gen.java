/*
 * Declares the typed header fields this page reads: account id text, start and finish dates and
 * alert type code, each keyed by its field name, for the subclass to pass to getInputHeader().get.
 */
package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCCCAlertCreation_Gen extends QueryPageMaintenance {

	public static interface STRUCTURE {
		public static interface HEADER {

			public static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			
			public static DateHeaderField STARTDATE = new DateHeaderField("STARTDATE");
			
			public static DateHeaderField FINISHDATE = new DateHeaderField("FINISHDATE");
			
			public static StringHeaderField ALERT_TYPE_CD = new StringHeaderField("ALERT_TYPE_CD");

		}

	}

	public static interface DEFAULTS {
	}

}
