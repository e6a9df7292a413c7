/*
 * Declares the page fields of a query page service: two string output fields, CHAR_FLD6 and
 * CHAR_FLD9, and four header input fields under STRUCTURE.HEADER, with DEFAULTS left empty.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmExtensionForTempToPermanentWss_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
	public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

	public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");

		/**
		 * Header fields are the inputs of the page; the output fields above sit directly in
		 * STRUCTURE.
		 */
		public interface HEADER {
	public static final StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");

	public static final StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");

	public static final StringHeaderField CHAR_FLD8 = new StringHeaderField("CHAR_FLD8");

	public static final StringHeaderField CHAR_FLD7 = new StringHeaderField("CHAR_FLD7");

		}
	}
}
