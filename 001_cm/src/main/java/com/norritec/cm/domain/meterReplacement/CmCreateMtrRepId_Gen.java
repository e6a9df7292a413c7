/*
 * Declares the field names used by the meter replacement query page. The header carries the
 * account, the meter and the two choice labels as input. The top level carries the replacement id,
 * status and new-meter flag as output, and the subclass reads and writes through these constants.
 * DEFAULTS is empty.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateMtrRepId_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		static final StringField IS_NEW_MTR = new StringField("IS_NEW_MTR");

		static final StringField MTR_REP_ID = new StringField("MTR_REP_ID");

		static final StringField MTR_REP_STATUS = new StringField("MTR_REP_STATUS");

		public interface HEADER {
			static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			static final StringHeaderField MTR_ID = new StringHeaderField("MTR_ID");

			static final StringHeaderField CR_NEW_MTR_LBL = new StringHeaderField("CR_NEW_MTR_LBL");

			static final StringHeaderField USE_EXISTING_MTR_LBL = new StringHeaderField("USE_EXISTING_MTR_LBL");

		}
	}
}
