/*
 * Declares the fields of the open-access meter read service. Header CHAR_FLD4 carries the account
 * id that the subclass reads, and output field CHAR_FLD1 receives the generated meter read id.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateOpenAcessMeterRead_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		/**
		 * The subclass writes the meterReadId from the add response here, or an empty string if
		 * the response had no root element.
		 */
		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

		public interface HEADER {

			public static final StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");

			/**
			 * Read and trimmed by the subclass as the account id for both pending-row queries and
			 * the final update.
			 */
			public static final StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");
		}
	}
}
