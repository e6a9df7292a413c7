package com.norritec.cm.domain.sbm.extractParam;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated structure holding the single flag this service reads.
 */
abstract class CmStartSbmBatchBusinessService_Gen extends QueryPageMaintenance {

	/**
	 *
	 * Container for defaultable constants
	 *
	 */
	public static interface DEFAULTS {
	}

	/**
	 *
	 * Container for element and list/view definitions for the root entity of the maintenance object
	 *
	 */
	public static interface STRUCTURE {
		public static final StringField SBM_START_FLG = new StringField("SBM_START_FLG");

		/**
		 *
		 * Container for elements, lists, and view definitions for the header view
		 *
		 */
		public static interface HEADER {
			/**
			 * This is the header copy that CmStartSbmBatchBusinessService reads. The
			 * structure-level SBM_START_FLG above is not read.
			 */
			public static final StringHeaderField SBM_START_FLG = new StringHeaderField("SBM_START_FLG");
		}

	}
}
