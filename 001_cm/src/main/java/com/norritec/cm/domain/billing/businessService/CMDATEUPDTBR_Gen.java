package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/** @generated */
abstract class CMDATEUPDTBR_Gen extends QueryPageMaintenance {

	// ===========================================================================================
	// STRUCTURE
	// ===========================================================================================
	public interface STRUCTURE {
		/* TODO Please localize me. */
		public static final StringField STATUS_FLG = new StringField(
				"STATUS_FLG"); /*
		 * length=255 [Status, null]
		 */

		/* TODO Please localize me. */
		public interface HEADER {
			public static final StringHeaderField CC_DATA_AREA = new StringHeaderField(
					"CC_DATA_AREA"); /*
			 * length=255 [Input User
			 * Date, null]
			 */
   public static final StringHeaderField FACT_ID = new StringHeaderField(
					"FACT_ID"); /*
			 * length=255 [Input
			 * FactID, null]
			 */
		}

	}

	// ===========================================================================================
	// DEFAULTS
	// ===========================================================================================
	public interface DEFAULTS {
	}

}
