/*
 * Abstract query-page base that declares an ACCT_ID header input and the output fields CHAR_FLD9,
 * ERROR_DTL and ERROR_LBL. These are the same field set as CmOtsRegValidation_Gen.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmOtsSchemValidations_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		public interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

		StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
		StringField ERROR_DTL = new StringField("ERROR_DTL");
		StringField ERROR_LBL = new StringField("ERROR_LBL");
	}
}
