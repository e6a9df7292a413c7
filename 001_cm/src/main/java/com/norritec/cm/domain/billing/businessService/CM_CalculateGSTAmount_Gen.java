/*
 * Declares the header and output field names the GST page exchanges: ACCT_ID and CHAR_FLD6 come
 * in, while CHAR_FLD3, CHAR_FLD4, CHAR_FLD5, CHAR_FLD7 and CHAR_FLD9 carry CGST, IGST, SGST, total
 * and fee out of CM_CalculateGSTAmount.read.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_CalculateGSTAmount_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField CHAR_FLD6 = new StringHeaderField("CHAR_FLD6");
		}

		StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
		StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
		StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
		StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
	}

	public interface DEFAULTS {

	}
}
