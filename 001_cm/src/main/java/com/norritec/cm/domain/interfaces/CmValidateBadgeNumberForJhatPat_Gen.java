/*
 * Declares the field names for the badge check: BADGE_NBR is the input header and CHAR_FLD1 is the
 * single output string.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidateBadgeNumberForJhatPat_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {

	}

	public static interface STRUCTURE {
		public static interface HEADER {
			public static final StringHeaderField BADGE_NBR = new StringHeaderField(
					"BADGE_NBR");
		}

		/**
		 * Holds "T", "F" or "T," followed by the division.
		 */
		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
	}
}
