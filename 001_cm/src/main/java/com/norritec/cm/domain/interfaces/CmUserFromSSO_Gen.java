/*
 * Declares the named fields the maintenance exchanges. HEADER lists the inputs read from the page
 * header, and STRUCTURE lists the output fields the subclass writes into its response element.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Package-private abstract base for a query page maintenance. The subclass overrides read and
 * refers to these constants through STRUCTURE and STRUCTURE.HEADER.
 */
abstract class CmUserFromSSO_Gen extends QueryPageMaintenance {
	public interface STRUCTURE {
		StringField CIRCLE_DESCR = new StringField("CIRCLE_DESCR");

		StringField DISCOM_DESCR = new StringField("DISCOM_DESCR");

		StringField DIVISION_DESCR = new StringField("DIVISION_DESCR");

		StringField EMAILID = new StringField("EMAILID");

		DateField EXPIRE_DT = new DateField("EXPIRE_DT");

		StringField FIRST_NAME = new StringField("FIRST_NAME");

		StringField LAST_NAME = new StringField("LAST_NAME");

		StringField PHONE = new StringField("PHONE");

		/**
		 * Set to SUCCESS by the subclass at the end of insert and update. The view path leaves it
		 * unset.
		 */
		StringField RESPONSE_LBL = new StringField("RESPONSE_LBL");

		StringField SUBDIV_DESCR = new StringField("SUBDIV_DESCR");

		StringField USER_ID = new StringField("USER_ID");
		
		StringField ZONE_DESCR = new StringField("ZONE_DESCR");

		interface HEADER {
			StringHeaderField USER_ID = new StringHeaderField(
					"USER_ID");

			StringHeaderField FIRST_NAME = new StringHeaderField(
					"FIRST_NAME");

			StringHeaderField LAST_NAME = new StringHeaderField(
					"LAST_NAME");

			StringHeaderField EMAILID = new StringHeaderField("EMAILID");

			/**
			 * Date-typed, so the subclass receives it as a Date, which becomes the group
			 * membership expiration.
			 */
			DateHeaderField EXPIRE_DT = new DateHeaderField("EXPIRE_DT");

			StringHeaderField CIRCLE_DESCR = new StringHeaderField(
					"CIRCLE_DESCR");

			StringHeaderField DIVISION_DESCR = new StringHeaderField(
					"DIVISION_DESCR");

			StringHeaderField SUBDIV_DESCR = new StringHeaderField(
					"SUBDIV_DESCR");

			StringHeaderField ZONE_DESCR = new StringHeaderField(
					"ZONE_DESCR");

			StringHeaderField DISCOM_DESCR = new StringHeaderField(
					"DISCOM_DESCR");

			/**
			 * Carries the action, which the subclass compares case-insensitively against INSERT,
			 * UPDATE and VIEW.
			 */
			StringHeaderField ACTIONS_LBL = new StringHeaderField(
					"ACTIONS_LBL");

			StringHeaderField PHONE = new StringHeaderField("PHONE");
		}
	}

	public interface DEFAULTS {
	}

}
