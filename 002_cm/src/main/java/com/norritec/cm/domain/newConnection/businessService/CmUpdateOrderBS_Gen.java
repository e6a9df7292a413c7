/*
 * Declares one top-level string field, UPDORDERPAGE, into which the order page's read puts the
 * trimmed SDO value; there are no defaults, header fields or lists.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmUpdateOrderBS_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {
	}

	public static interface STRUCTURE {
		public static StringField UPDORDERPAGE = new StringField("UPDORDERPAGE");

		public static interface HEADER {
		}

	}

}
