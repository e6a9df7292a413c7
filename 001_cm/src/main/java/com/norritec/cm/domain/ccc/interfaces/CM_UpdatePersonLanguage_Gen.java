/*
 * Declares the page structure CM_UpdatePersonLanguage uses: the LANGUAGE_CD and ACCT_ID input
 * header fields and the STATUS_FLG output field. DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Abstract base, so the concrete class gets these constants together with the QueryPageMaintenance
 * behaviour it overrides.
 */
abstract class CM_UpdatePersonLanguage_Gen extends QueryPageMaintenance {
	public static interface DEFAULTS {
	}

	public static interface STRUCTURE {
		public static interface HEADER {
			public static final StringHeaderField LANGUAGE_CD = new StringHeaderField(
					"LANGUAGE_CD");

			public static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");
		}

		public static final StringField STATUS_FLG = new StringField("STATUS_FLG");
	}

}
