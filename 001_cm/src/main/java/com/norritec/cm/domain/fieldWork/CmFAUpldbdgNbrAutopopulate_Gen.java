package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Header inputs and output fields of the badge-number query page. The string names are the page's
 * field names.
 */
abstract class CmFAUpldbdgNbrAutopopulate_Gen extends QueryPageMaintenance {
	/**
	 * This interface is for group elements.
	 */
	public interface STRUCTURE {
		/**
		 * This interface is for the field elements in the Header
		 */
		public interface HEADER {

			/**
			 * Work date/time. When it is absent the page uses the current system time.
			 */
			DateTimeHeaderField REMOVAL_DTTM = new DateTimeHeaderField("REMOVAL_DTTM");

			BigIntegerHeaderField SEQNO = new BigIntegerHeaderField("SEQNO");

			StringHeaderField FA_ID = new StringHeaderField("FA_ID");

		}

		StringField BADGE_NBR = new StringField("BADGE_NBR");

		/**
		 * Returned service date/time: the work time, or one second later for install steps.
		 */
		DateTimeField SERVDTTM = new DateTimeField("SERVDTTM");

	}

	/**
	 * This interface is for default elements.
	 */
	public interface DEFAULTS {
		/**
		 * No default value has yet been established
		 */
	}
}
