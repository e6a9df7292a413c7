/*
 * Abstract query page maintenance base that only names its fields: STRUCTURE.HEADER holds four
 * string header fields keyed CHAR_FLD1, CHAR_FLD2, CHAR_FLD6 and CHAR_FLD7, and STRUCTURE itself
 * holds the string fields CHAR_FLD8 and STATUS_LBL.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmTransitCaseForTempToPerWss_Gen extends QueryPageMaintenance {
	/**
	 * Holds no default values.
	 */
	public interface DEFAULTS {}

	public interface STRUCTURE {
		public interface HEADER {
			StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
			StringHeaderField CHAR_FLD6 = new StringHeaderField("CHAR_FLD6");
			StringHeaderField CHAR_FLD7 = new StringHeaderField("CHAR_FLD7");
			StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");
		}

		StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
		StringField STATUS_LBL = new StringField("STATUS_LBL");
	}
}
