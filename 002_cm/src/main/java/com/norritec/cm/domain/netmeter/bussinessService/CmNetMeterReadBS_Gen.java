/*
 * Declares the field keys that CmNetMeterReadBS uses to get and put values in its data elements.
 * There are six string fields and one date-time field, READ_DTTM, which is why read and change
 * carry that value as a DateTime instead of a String. HEADER and DEFAULTS declare no members.
 */
package com.norritec.cm.domain.netmeter.bussinessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;

abstract class CmNetMeterReadBS_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public interface HEADER {
		}

		static final StringField ACCT_ID = new StringField("ACCT_ID");

		static final StringField PRE_CHK_ID = new StringField("PRE_CHK_ID");

		static final DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");

		static final StringField MR_ID_NM = new StringField("MR_ID_NM");

		static final StringField MR_ID_SOLAR = new StringField("MR_ID_SOLAR");

		static final StringField EXTR_ID = new StringField("EXTR_ID");

		static final StringField READ_SOURCE = new StringField("READ_SOURCE");

	}

	public interface DEFAULTS {
	}

}
