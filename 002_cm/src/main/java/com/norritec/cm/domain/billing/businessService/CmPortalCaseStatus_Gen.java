package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Business Service to get the case status based on the case id.
 * 
 */
// THIS IS GENERATED code.  DO NOT ALTER !!!
abstract class CmPortalCaseStatus_Gen extends QueryPageMaintenance {

	/**
	 * CHAR_FLD1 carries the status text returned to the portal.
	 */
	public interface STRUCTURE {
		static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		/**
		 * CASE_ID is the only input, read from the request header.
		 */
		public interface HEADER {
			static final StringHeaderField CASE_ID = new StringHeaderField(
					"CASE_ID");
		}

	}

	public interface DEFAULTS {
	}

}
