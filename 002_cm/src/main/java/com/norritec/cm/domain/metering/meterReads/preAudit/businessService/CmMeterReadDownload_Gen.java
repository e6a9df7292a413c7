/*
 * Declares the four string field names for a meter read download page. It has no header fields,
 * lists, defaults or routing methods, and adds nothing to QueryPageMaintenance beyond these
 * constants.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

@SuppressWarnings("unused")
abstract class CmMeterReadDownload_Gen extends QueryPageMaintenance {

	//*****************************************************************************
	// >>> INTERFACES <<<
	//*****************************************************************************
	public interface STRUCTURE {
		/**
		 * These fields sit directly under STRUCTURE, while HEADER below stays empty.
		 */
		public static final StringField STATUS_FLG = new StringField( "STATUS_FLG" );
		public static final StringField PRE_CHK_ID = new StringField( "PRE_CHK_ID" );
		public static final StringField BINDER_ID = new StringField( "BINDER_ID" );
		public static final StringField OUTMSG_ID = new StringField( "OUTMSG_ID" );

		public interface HEADER {
		}

	}
	public interface DEFAULTS {
	}

}
