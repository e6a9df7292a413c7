package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * This business service provides the entity name and the email and fax flags.
 */
abstract class CmGetConsumerCommunicationDet_Gen extends
		QueryPageMaintenance {

	/**
	 * Output fields of the service; EMAIL_FLAG and FAX_FLAG carry "Y" or "N".
	 */
	public static interface STRUCTURE {
		/**
		 * This element holds entity name.
		 */
		public static final StringField ENTITY_NAME = new StringField(
				"ENTITY_NAME");

		/**
		 * This element holds email flag.
		 */
		public static final StringField EMAIL_FLAG = new StringField(
				"EMAIL_FLAG");

		/**
		 * This element holds fax flag.
		 */
		public static final StringField FAX_FLAG = new StringField("FAX_FLAG");

		public static interface HEADER {

			/**
			 * The only input header; CmGetConsumerCommunicationDet reads the account id from it.
			 */
			public static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");
		}
	}

	public static interface DEFAULTS {
	}
	
}
