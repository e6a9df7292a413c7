/*
 * Declares the page structure for CmPaymentCancelButtonDisable: the payment event id comes in
 * through the ID_EQUALS header field, and the match result goes out in the ACCT_ID field.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPaymentCancelButtonDisable_Gen extends QueryPageMaintenance {
	public static abstract interface DEFAULTS { }

	public static abstract interface STRUCTURE {
		public static final StringField ACCT_ID = new StringField("ACCT_ID");

		public static abstract interface HEADER {
			public static final StringHeaderField ID_EQUALS = new StringHeaderField("ID_EQUALS");
		}

	}
}
