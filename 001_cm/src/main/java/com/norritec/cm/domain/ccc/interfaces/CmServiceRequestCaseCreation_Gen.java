/*
 * Declares field constants only, with no methods. There are sixteen string header fields and one
 * date header field, STOPDATE, covering the account, customer, bill, receipt, status and load
 * details. The single response field is CC_ID.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

// /c1-generated
abstract class CmServiceRequestCaseCreation_Gen
		extends
		QueryPageMaintenance {
	/**
	 * Declares no members, so the page supplies no default values.
	 */
	public static interface DEFAULTS {
	}

	// &c1-generated
	public static interface STRUCTURE {
		/**
		 * Each header field is keyed by the string passed to its constructor.
		 */
		public static interface HEADER {
			StringHeaderField PHOTO_ID = new StringHeaderField(
					"PHOTO_ID");

			StringHeaderField CM_CONSUMER_TYPE = new StringHeaderField(
					"CM_CONSUMER_TYPE");

			StringHeaderField HOUSENO = new StringHeaderField(
					"HOUSENO");

			StringHeaderField CUSTOMER_NAME = new StringHeaderField(
					"CUSTOMER_NAME");

			StringHeaderField RECEIPT_NUM = new StringHeaderField(
					"RECEIPT_NUM");

			StringHeaderField LAST_BILL_ID = new StringHeaderField(
					"LAST_BILL_ID");

			/**
			 * The only header field with a date type; every other header value is read as a
			 * string.
			 */
			DateHeaderField STOPDATE = new DateHeaderField("STOPDATE");

			StringHeaderField RESNCAT = new StringHeaderField(
					"RESNCAT");

			StringHeaderField EXSTSTCD = new StringHeaderField(
					"EXSTSTCD");

			StringHeaderField EXSTCAT = new StringHeaderField(
					"EXSTCAT");

			StringHeaderField PROPSTCD = new StringHeaderField(
					"PROPSTCD");

			StringHeaderField PROPCAT = new StringHeaderField(
					"PROPCAT");

			/**
			 * The load total is declared as a string, so any numeric conversion is left to the
			 * code that reads it.
			 */
			StringHeaderField TOTLOAD = new StringHeaderField(
					"TOTLOAD");

			StringHeaderField LOADUNIT = new StringHeaderField(
					"LOADUNIT");

			StringHeaderField REMARK = new StringHeaderField(
					"REMARK");

			StringHeaderField CASE_TYPE_CD = new StringHeaderField(
					"CASE_TYPE_CD");

			StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");

		}

		// &c1-generated
		StringField CC_ID = new StringField("CC_ID");

	}

}
