/*
 * Declares the fields for CmGetBillMonth: one input header and three outputs.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetBillMonth_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public interface HEADER {
			/**
			 * The header field and the body field below share the name BINDER_ID. The read copies
			 * the header value into the body.
			 */
			static StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");
		}
		
		StringField BINDER_ID = new StringField("BINDER_ID");
		DateField BINDER_INIT_DTTM = new DateField("BINDER_INIT_DTTM");
		/**
		 * Holds a month number in text form, from "1" to "12".
		 */
		StringField EXP_MONTH = new StringField("EXP_MONTH");
	}

	public interface DEFAULTS {
	}




}
