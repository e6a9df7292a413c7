/*
 * Declares the keys CmPaymentPageService.read uses: the header value read through TNDR_SRCE_CD is
 * taken as a payment event id, and the derived code is written to ACCT_ID.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPaymentPageService_Gen extends QueryPageMaintenance {
	public static interface STRUCTURE {
		public static final StringField ACCT_ID = new StringField("ACCT_ID");

		public static interface HEADER {
			public static final StringHeaderField TNDR_SRCE_CD = new StringHeaderField(
					"TNDR_SRCE_CD");

		}

	}

	public static interface DEFAULTS {

	}

}
