/*
 * Declares the page's input header key ACCT_ID and the six string output fields CHAR_FLD1 to
 * CHAR_FLD6, which CmOtsAmounts fills in read. DEFAULTS declares no defaults.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmOtsAmounts_Gen extends QueryPageMaintenance {

	public abstract interface STRUCTURE {

		public abstract interface HEADER {

			public final static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

		//#region Element STRUCTURE Field Definition

		public final static StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		/**
		 * Each constant names a slot in the returned data element: principal, LPSC, total, fee,
		 * post-cutoff sum and remaining amount, in that order.
		 */
		public final static StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

		public final static StringField CHAR_FLD3 = new StringField("CHAR_FLD3");

		public final static StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

		public final static StringField CHAR_FLD5 = new StringField("CHAR_FLD5");

		public final static StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

		//#endregion Element STRUCTURE Field Definition

	}

	//#region Defaulting Definitions

	public abstract interface DEFAULTS {

	}

	//#endregion Defaulting Definitions

}
