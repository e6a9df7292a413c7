/*
 * Declares the header and output field names for CM_GetNewAcctId: read takes ACCT_ID from the
 * header and fills CHAR_FLD1 to CHAR_FLD5 with account id, name, address, phone and email, plus
 * STATUS_LBL and DESCR.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_GetNewAcctId_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public interface HEADER {

			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			StringHeaderField FLD_VAL1 = new StringHeaderField("FLD_VAL1");

			StringHeaderField FLD_VAL2 = new StringHeaderField("FLD_VAL2");

		}

		StringField FLD_VAL3 = new StringField("FLD_VAL3");

		StringField FLD_VAL4 = new StringField("FLD_VAL4");

		StringField CHAR_FLD3 = new StringField("CHAR_FLD3");

		/**
		 * Holds S or N as set by CM_GetNewAcctId.read, with DESCR giving the matching text.
		 */
		StringField STATUS_LBL = new StringField("STATUS_LBL");

		StringField DESCR = new StringField("DESCR");

		StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		StringField CHAR_FLD5 = new StringField("CHAR_FLD5");

		StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

		StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

		StringField CHAR_FLD7 = new StringField("CHAR_FLD7");

	}

	public interface DEFAULTS {

	}
}
