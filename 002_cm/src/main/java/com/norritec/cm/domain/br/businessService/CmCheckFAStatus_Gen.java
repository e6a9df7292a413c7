/*
 * Declares the header fields for account and bill revision type that CmCheckFAStatus reads as
 * input, plus a field-activity status lookup field, for a query-only page maintenance service.
 */
package com.norritec.cm.domain.br.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;

abstract class CmCheckFAStatus_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {
		public LookupField<FieldActivityStatusLookup> FA_STATUS_FLG = new LookupField("FA_STATUS_FLG");

		/**
		 * ACCT_ID is a plain string, while BR_TYPE_FLG is typed by the bill revision type lookup.
		 */
		public interface HEADER {
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			public static final LookupHeaderField<BrTypeFlagLookup> BR_TYPE_FLG = new LookupHeaderField("BR_TYPE_FLG");
		}
	}
	
	public interface DEFAULTS {	}
}
