/*
 * Defines the field names for a case query page: CASE_ID and REMARKS in the body, and CASE_TYPE_CD
 * and ACCT_ID as header fields. The page has no lists and no defaults, so it declares no list
 * hooks.
 */
package com.norritec.cm.domain.newConnection;

abstract class CmWssNcCaseBS_Gen
		extends
			com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
	public interface STRUCTURE {
		com.norritec.base.support.service.constants.StringField CASE_ID =
			new com.norritec.base.support.service.constants.StringField("CASE_ID");
		com.norritec.base.support.service.constants.StringField REMARKS =
			new com.norritec.base.support.service.constants.StringField("REMARKS");

		/**
		 * These are StringHeaderField rather than StringField, which marks them as header values
		 * instead of body fields.
		 */
		public interface HEADER {
			com.norritec.base.support.service.constants.StringHeaderField CASE_TYPE_CD =
				new com.norritec.base.support.service.constants.StringHeaderField(
					"CASE_TYPE_CD");
			com.norritec.base.support.service.constants.StringHeaderField ACCT_ID =
				new com.norritec.base.support.service.constants.StringHeaderField(
					"ACCT_ID");
		}

	}

	public interface DEFAULTS {
	}

}
