/*
 * Declares the field names that the person-update service reads and writes. HEADER names the
 * request fields that CmPersonUpdt reads through getInputHeader, and the outer STRUCTURE fields
 * name the values it puts into its response element. Each field is built from a string equal to
 * its constant name.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Abstract base class that CmPersonUpdt extends, adding read and its own update logic.
 */
abstract class CmPersonUpdt_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {
		interface HEADER {
			StringHeaderField BILL_RTE_TYPE_CD = new StringHeaderField("BILL_RTE_TYPE_CD");
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField PER_ID = new StringHeaderField("PER_ID");
			StringHeaderField EMAILID = new StringHeaderField("EMAILID");
			StringHeaderField CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");
			StringHeaderField ADHOC_CHAR_VAL = new StringHeaderField("ADHOC_CHAR_VAL");
			/**
			 * The only date-typed header field; CmPersonUpdt dates new characteristics with the
			 * system date instead.
			 */
			DateHeaderField EFFDT = new DateHeaderField("EFFDT");
			StringHeaderField PHONE_TYPE_CD = new StringHeaderField("PHONE_TYPE_CD");
			StringHeaderField PHONE = new StringHeaderField("PHONE");
			StringHeaderField EXTENSION = new StringHeaderField("EXTENSION");
			StringHeaderField PHONE_TYPE_CD1 = new StringHeaderField("PHONE_TYPE_CD1");
			StringHeaderField PHONE_WRK = new StringHeaderField("PHONE_WRK");
			StringHeaderField EXTENSION_WRK = new StringHeaderField("EXTENSION_WRK");
			StringHeaderField PHONE_TYPE_CD2 = new StringHeaderField("PHONE_TYPE_CD2");
			StringHeaderField PHONE_FAX = new StringHeaderField("PHONE_FAX");
		}


		/**
		 * Response fields reuse the header names, so each echoed value comes back under the same
		 * name it was sent with.
		 */
		StringField ACCT_ID = new StringField("ACCT_ID");

		StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

		StringField BILL_RTE_TYPE_CD = new StringField("BILL_RTE_TYPE_CD");

		StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

		StringField EMAILID = new StringField("EMAILID");

		StringField EXTENSION = new StringField("EXTENSION");

		StringField EXTENSION_WRK = new StringField("EXTENSION_WRK");

		StringField PER_ID = new StringField("PER_ID");

		StringField PHONE = new StringField("PHONE");

		StringField PHONE_FAX = new StringField("PHONE_FAX");

		StringField PHONE_TYPE_CD = new StringField("PHONE_TYPE_CD");

		StringField PHONE_TYPE_CD1 = new StringField("PHONE_TYPE_CD1");

		StringField PHONE_TYPE_CD2 = new StringField("PHONE_TYPE_CD2");

		StringField PHONE_WRK = new StringField("PHONE_WRK");


	}

	public interface DEFAULTS {
	}
}
