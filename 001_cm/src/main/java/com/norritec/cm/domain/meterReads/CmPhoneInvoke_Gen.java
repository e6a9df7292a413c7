/*
 * Declares the field names that CmPhoneInvoke uses: the ACCT_ID header field it reads and the
 * three string output fields it fills. The class extends QueryPageMaintenance, which supplies the
 * read method the subclass overrides.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPhoneInvoke_Gen extends QueryPageMaintenance {

	public CmPhoneInvoke_Gen() {
	}

	public interface DEFAULTS {
	}

	/**
	 * Each constant wraps the element name used as its key in the page data.
	 */
	public interface STRUCTURE {
		/* Element : CM_KNUMBER_LBL */
		public final static StringField CM_KNUMBER_LBL = new StringField("CM_KNUMBER_LBL");

		/* Element : CM_SERVICE_NBR_LBL */
		public final static StringField CM_SERVICE_NBR_LBL = new StringField("CM_SERVICE_NBR_LBL");
		/* Element : PHONE */
		public final static StringField PHONE = new StringField("PHONE");

		/* Structure : PageHeader */
		public interface HEADER {
			/* Element : ACCT_ID */
			public final static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");


		}	    
	}
}
