/*
 * Field names for the bill-revision access service. The three response fields carry the
 * service-access flag, the default flag and the trimmed SDO code. The single header field supplies
 * the notice number that decides the default flag.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidateAppSerForBRUI_Gen extends QueryPageMaintenance {
	public static interface STRUCTURE {
		static final StringField CMAPPSER1 = new StringField("CMAPPSER1");
		static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
		static final StringField SDO_ID = new StringField("SDO_ID");

		/**
		 * The notice number is the only input read; an empty value is treated the same as a
		 * missing one.
		 */
		static interface HEADER {
			static final StringHeaderField NOTICE_NO_DIV = new StringHeaderField("NOTICE_NO_DIV");
		}
	}

	public static interface DEFAULTS {
	}
}
