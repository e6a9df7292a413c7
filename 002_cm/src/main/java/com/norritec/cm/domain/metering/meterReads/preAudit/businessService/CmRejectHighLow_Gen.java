package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * implements the CmRejectHighLow service
 */

@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
abstract class CmRejectHighLow_Gen extends QueryPageMaintenance {
	/**
	 * The defaults interface.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Contains the fields which make up this structure.
	 */
	public static interface STRUCTURE {
		/**
		 * Field definition for CMPRECHKRDIDROW.
		 */
		static final StringField CMPRECHKRDIDROW = new StringField("CMPRECHKRDIDROW");
		/**
		 * Field definition for CMPREMRIDROW.
		 */
		static final StringField CMPREMRIDROW = new StringField("CMPREMRIDROW");

		/**
		 * Contains the fields which make up the HEADER.
		 */
		public static interface HEADER {
			/**
			 * Field definition for CMPRECHKRDIDROW.
			 */
			static final StringHeaderField CMPRECHKRDIDROW = new StringHeaderField("CMPRECHKRDIDROW");
			/**
			 * Field definition for CMPREMRIDROW.
			 */
			static final StringHeaderField CMPREMRIDROW = new StringHeaderField("CMPREMRIDROW");
		}
	}

}
