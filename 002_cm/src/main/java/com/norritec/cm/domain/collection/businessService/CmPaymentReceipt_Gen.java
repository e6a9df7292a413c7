/*
 * Declares the field constants of a query page maintenance: DESCR4000 as a body string field,
 * PAY_EVENT_ID as a header field, and an empty DEFAULTS holder.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPaymentReceipt_Gen extends QueryPageMaintenance {

	public static interface STRUCTURE {

		public static StringField DESCR4000 = new StringField("DESCR4000");

		public static interface HEADER {

			public static StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");

		}

	}

	public static interface DEFAULTS {
	}

}
