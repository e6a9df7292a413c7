/*
 * Declares the fields of a query page maintenance service: one body string field, CHAR_FLD1, and
 * three header string fields, CHAR_FLD3 to CHAR_FLD5. It defines no lists and no hooks, so all
 * behaviour comes from QueryPageMaintenance.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateSaRelIdType_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		/**
		 * The header constants are StringHeaderField and the body constant is StringField; each
		 * string argument is the element name the field refers to.
		 */
		public interface HEADER {

			public static final StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");

			public static final StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");

			public static final StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
		}
	}
}
