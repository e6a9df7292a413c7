/*
 * Field constants for the meter-read service; read takes the register id list from header
 * CHAR_FLD4 and the reading list from CHAR_FLD5, and DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmSaveOpenAcessMeterRead_Gen extends QueryPageMaintenance {
	public static interface STRUCTURE {

		interface HEADER {

			StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");
			StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");

		}

		StringField CHAR_FLD1 = new StringField(
				"CHAR_FLD1");
		StringField CHAR_FLD2 = new StringField(
				"CHAR_FLD2");

	}

	public static interface DEFAULTS {

	}
}
