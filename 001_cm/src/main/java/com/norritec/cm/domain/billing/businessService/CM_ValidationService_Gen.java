/*
 * Declares the service's data shape: an ACCT_ID header field as input and CHAR_FLD1 as output.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_ValidationService_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	/**
	 * Define service structure.
	 */
	public interface STRUCTURE {

		public interface HEADER {

			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}

		/**
		 * Carries the one-letter result code set by read.
		 */
		public StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

	}

	
}
