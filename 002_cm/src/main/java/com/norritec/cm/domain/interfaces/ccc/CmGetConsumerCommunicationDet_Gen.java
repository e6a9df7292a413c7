package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field constants for the page: three output strings plus the ACCT_ID header that selects the
 * account.
 */
abstract class CmGetConsumerCommunicationDet_Gen
	extends
		QueryPageMaintenance {

	/** Constant interface for the fields on this page. */
	public interface STRUCTURE {

		static StringField EMAIL_FLAG =
			new StringField ( "EMAIL_FLAG" );

		static StringField ENTITY_NAME =
			new StringField ( "ENTITY_NAME" );

		static StringField FAX_FLAG =
			new StringField ( "FAX_FLAG" );

		public interface HEADER {

			/**
			 * A blank or "?" value here makes the page return without looking anything up.
			 */
			static StringHeaderField ACCT_ID =
				new StringHeaderField ( "ACCT_ID" );
		}
	}

	/**
	 * Constants interface for default values for page fields.
	 */
	public interface DEFAULTS {
	}

}
