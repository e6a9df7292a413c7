/*
 * Declares the bill lookup page's fields: PAY_EVENT_ID is read from the input header, while
 * BILL_ID and RPT_PARM_CD carry the bill id and report code back.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CMGetBillFromPE_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public static final StringField BILL_ID = new StringField("BILL_ID");

		public static final StringField RPT_PARM_CD = new StringField("RPT_PARM_CD");

		public interface HEADER {

			public static final StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
		}

	}

	public interface DEFAULTS {

	}

}
