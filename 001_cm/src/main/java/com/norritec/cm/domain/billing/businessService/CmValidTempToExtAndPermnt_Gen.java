/*
 * Abstract query page maintenance base that declares field names only, with no logic and no
 * defaults. STRUCTURE.HEADER lists eight string header fields, CHAR_FLD2 through CHAR_FLD8 and
 * CHAR_FLD10. STRUCTURE lists seven string fields: four address lines, CHAR_FLD1, CITY and
 * STATUS_LBL.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidTempToExtAndPermnt_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {}

	public interface STRUCTURE {
		/**
		 * The fields are declared out of numeric order; each is identified by the name string
		 * passed to its constructor.
		 */
		public interface HEADER {
			StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
			StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
			StringHeaderField CHAR_FLD6 = new StringHeaderField("CHAR_FLD6");
			StringHeaderField CHAR_FLD7 = new StringHeaderField("CHAR_FLD7");
			StringHeaderField CHAR_FLD8 = new StringHeaderField("CHAR_FLD8");
			StringHeaderField CHAR_FLD10 = new StringHeaderField("CHAR_FLD10");
			StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");
			StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");
		}

		StringField ADDRESS1 = new StringField("ADDRESS1");
		StringField ADDRESS2 = new StringField("ADDRESS2");
		StringField ADDRESS3 = new StringField("ADDRESS3");
		StringField ADDRESS4 = new StringField("ADDRESS4");
		StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		StringField CITY = new StringField("CITY");
		StringField STATUS_LBL = new StringField("STATUS_LBL");
	}
}
