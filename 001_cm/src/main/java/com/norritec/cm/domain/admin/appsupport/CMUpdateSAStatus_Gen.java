/*
 * Field constants for CMUpdateSAStatus: the header carries SA_ID as a string and SA_STATUS_FLG as
 * a typed lookup, which the subclass binds with bindLookup rather than bindString.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.layout001.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;

// Generated
abstract class CMUpdateSAStatus_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {
	}

	public static interface STRUCTURE {
		public static final StringField SA_ID = new StringField("SA_ID");

		public static interface HEADER {
			/**
			 * Typed with ServiceAgreementStatusLookup, the same type the subclass casts the header
			 * value to before binding it.
			 */
			public static final LookupHeaderField<ServiceAgreementStatusLookup, ServiceAgreementStatusLookup> SA_STATUS_FLG = new LookupHeaderField(
					"SA_STATUS_FLG");
			public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");
		}
	}
}
