package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the header inputs and output fields of the energy SA query. OLDSAID and NEWSAID are
 * filled only when an SA is found.
 */
abstract class CmRetrieveSetOfEnergySA_Gen extends QueryPageMaintenance {

	public static interface STRUCTURE {

		public static interface HEADER {

			/**
			 * The Service Agreement Type Code Initials for retrieve the Set Of SA.
			 */
			StringHeaderField SATYPECDINITIALS = new StringHeaderField("SATYPECDINITIALS");

			/**
			 * The Account ID for retrieve the Set Of SA.
			 */
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

		/**
		 * The New Service Agreement ID.
		 */
		StringField NEWSAID = new StringField("NEWSAID");

		/**
		 * The Old service Agreement ID.
		 */
		StringField OLDSAID = new StringField("OLDSAID");

	}

	public static interface DEFAULTS {

	}

}
