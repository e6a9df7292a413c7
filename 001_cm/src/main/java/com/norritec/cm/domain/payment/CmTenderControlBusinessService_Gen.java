/*
 * Generated base for CmTenderControlBusinessService, declaring the output field names that its
 * read method fills.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmTenderControlBusinessService_Gen extends QueryPageMaintenance {

	/**
	 * TNDR_CTL_ID, TNDR_SOURCE_CD and USER_ID are the keys under which read puts the trimmed
	 * tender control id, source code and user id; HEADER and DEFAULTS declare nothing.
	 */
	public static interface STRUCTURE {

		public static StringField TNDR_CTL_ID = new StringField("TNDR_CTL_ID");
		public static StringField TNDR_SOURCE_CD = new StringField("TNDR_SOURCE_CD");
		public static StringField USER_ID = new StringField("USER_ID");
		public static interface HEADER {
		}
	}
	
	// **********************************
	// Default Values
	// **********************************
	public static interface DEFAULTS {
	};
	
}
