/*
 * Abstract query page base naming the fields CmValidateRegRedVal uses: header CHAR_FLD2 brings the
 * register id, CHAR_FLD5 brings the reading, and CHAR_FLD1 returns S when the reading fits, else
 * F.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidateRegRedVal_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {}

	public interface STRUCTURE {
		public interface HEADER {
			StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");
			StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
		}

		StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
	}
}
