/*
 * Holds the named field constants a query page maintenance subclass works with. STRUCTURE has six
 * string fields, and STRUCTURE.HEADER has header-field forms of SUP_TYPE_CHAR_VAL, TOWN and
 * ENRL_ID, each built from the same name string. DEFAULTS is empty.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmOrderCreationAndCompletion_Gen extends
		QueryPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		StringField ACCT_ID = new StringField("ACCT_ID");

		StringField ENRL_ID = new StringField("ENRL_ID");

		StringField ERROR_DESCR = new StringField("ERROR_DESCR");

		StringField PROCESSING_FEE = new StringField("PROCESSING_FEE");

		StringField SUP_TYPE_CHAR_VAL = new StringField("SUP_TYPE_CHAR_VAL");

		StringField TOWN = new StringField("TOWN");

		/**
		 * These header fields reuse the names of three STRUCTURE fields, so renaming one means
		 * changing both places.
		 */
		interface HEADER {

			StringHeaderField SUP_TYPE_CHAR_VAL = new StringHeaderField(
					"SUP_TYPE_CHAR_VAL");

			StringHeaderField TOWN = new StringHeaderField("TOWN");

			StringHeaderField ENRL_ID = new StringHeaderField("ENRL_ID");

		}

	}

}
