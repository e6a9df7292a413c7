/*
 * Field constants for CmBillDetailsDelete, whose header supplies BILL_ID and BSEG_ID for its
 * delete statements.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

// Generated
abstract class CmBillDetailsDelete_Gen extends QueryPageMaintenance {
	public static interface DEFAULTS {
	}

	public static interface STRUCTURE {
		public static final StringField BILL_ID = new StringField("BILL_ID");

		public static interface HEADER {
			public static final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
			/**
			 * BSEG_ID exists only in HEADER, with no STRUCTURE counterpart, unlike BILL_ID.
			 */
			public static final StringHeaderField BSEG_ID = new StringHeaderField("BSEG_ID");
		}
	}
}
