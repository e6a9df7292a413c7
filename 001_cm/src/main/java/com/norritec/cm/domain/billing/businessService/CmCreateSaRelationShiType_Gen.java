/*
 * Declares the fields of a query page maintenance service: one body string field, CHAR_FLD1, and
 * one header string field, CHAR_FLD2, with no lists or hooks added to QueryPageMaintenance.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateSaRelationShiType_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		public interface HEADER {

			public static final StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
		}
	}
}
