package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the header inputs and output fields of the service point query. Each output is left out
 * when no matching point exists.
 */
abstract class CmRetrieveSetOfSP_Gen extends QueryPageMaintenance {

	public static interface STRUCTURE {

		public static interface HEADER {

			/**
			 * The New SA ID for retrieve the Set Of SP
			 */
			StringHeaderField NEWSAID = new StringHeaderField("NEWSAID");

			/**
			 * The Old SA ID for retrieve the Set Of SP
			 */
			StringHeaderField OLDSAID = new StringHeaderField("OLDSAID");

		}

		/**
		 * The in-service SP ID of the new SA.
		 */
		StringField NEWSPID = new StringField("NEWSPID");

		/**
		 * The abolished SP ID with the latest abolished date of the old SA.
		 */
		StringField OLDSPID = new StringField("OLDSPID");

	}

	public static interface DEFAULTS {

	}

}
