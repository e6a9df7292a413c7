package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base class for CmUpdateCurrencyCode.
 */
abstract class CmUpdateCurrencyCode_Gen extends QueryPageMaintenance {

	/**
	 * This interface will hold all the structure field, added for the page.
	 */
	public interface STRUCTURE {

		/**
		 * read() takes the payment id from this header field. The separate PAY_ID field below is
		 * not read by the subclass.
		 */
		public interface HEADER {
			/**
			 * This Represents the string header field with the name (PAY_ID).
			 */
			static final StringHeaderField PAY_ID = new StringHeaderField(
					"PAY_ID");
		}

		/**
		 * This Represents the string field with the name (PAY_ID).
		 */
		static final StringField PAY_ID = new StringField("PAY_ID");
	}

	/**
	 * This interface will hold all the default added fields or value, specified
	 * for the page.
	 */
	public interface DEFAULTS {

	}
}
