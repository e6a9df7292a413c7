/*
 * Declares the service interface that CM_PrevMtrRead reads and fills: ACCT_ID and MTR_CONFIG_ID
 * arrive in the input header, and MR_ID is the single result field.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_PrevMtrRead_Gen extends QueryPageMaintenance {

	/**
	 * Service Interface Structure.
	 */
	public static interface STRUCTURE
	{
		/**
		 * Query Fields.
		 */
		public static final StringField MR_ID = new StringField("MR_ID");

		/**
		 * Query Input Header Fields.
		 */
		public static interface HEADER
		{
			/**
			 * These header keys are read at the start of CM_PrevMtrRead.read and bound as query
			 * parameters.
			 */
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			public static final StringHeaderField MTR_CONFIG_ID = new StringHeaderField("MTR_CONFIG_ID");
		}
	}

	/**
	 * Page and Service Defaults
	 */
	public static interface DEFAULTS
	{
	}
}
