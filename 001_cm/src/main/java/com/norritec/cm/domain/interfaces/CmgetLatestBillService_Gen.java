/*
 * Declares the fields of the bill generation service: ACCT_ID and MR_ID are input headers, and
 * BILL_ID, the status flag and DESCR make up the response.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;

abstract class CmgetLatestBillService_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {

	}

	public static interface STRUCTURE {
		public static interface HEADER {
			public static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");

			public static final StringHeaderField MR_ID = new StringHeaderField(
					"MR_ID");
		}

		/**
		 * Set only when a bill id was produced.
		 */
		public static final StringField BILL_ID = new StringField("BILL_ID");

		/**
		 * Takes its values from ServiceStatusFlagLookup; the implementing class sets SUCCESS or
		 * FAILURE.
		 */
		public static final LookupField<ServiceStatusFlagLookup, ServiceStatusFlagLookup> CM_SER_STAT_FLG = new LookupField<ServiceStatusFlagLookup, ServiceStatusFlagLookup>(
				"CM_SER_STAT_FLG");

		public static final StringField DESCR = new StringField("DESCR");
	}
}
