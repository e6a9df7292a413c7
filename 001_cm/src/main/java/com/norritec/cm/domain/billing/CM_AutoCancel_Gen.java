/*
 * Declares the field names CM_AutoCancel works with: the input header fields ACCT_ID, REG_READ_ID
 * and SA_ID that read takes, and the detail fields ACCT_ID, ACTION_BS_CAN_SW and CM_START_DT,
 * whose names match the fields read builds for its result.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_AutoCancel_Gen extends QueryPageMaintenance {

	/** Detail Substructure */
	public interface STRUCTURE {
		StringField ACCT_ID = new StringField("ACCT_ID");
		BooleanField ACTION_BS_CAN_SW = new BooleanField("ACTION_BS_CAN_SW");
		StringField CM_START_DT = new StringField("CM_START_DT");
		// Input Header Substructure
		public interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField REG_READ_ID = new StringHeaderField("REG_READ_ID");
			StringHeaderField SA_ID = new StringHeaderField("SA_ID");
		}
	}
	/** Default Substructure */
	public interface DEFAULTS {
	}
	/** Cannot instantiate this class from outside the parent */
	CM_AutoCancel_Gen() {
	}
}
