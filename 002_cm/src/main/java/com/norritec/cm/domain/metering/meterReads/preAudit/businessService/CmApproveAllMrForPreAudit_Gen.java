package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION, DO NOT HAND EDIT THIS CLASS.
 * 
 */
@SuppressWarnings({ "unused", "rawtypes" })
abstract class CmApproveAllMrForPreAudit_Gen extends QueryPageMaintenance {

	// interfaces
	/**
	 * Business service/object structure definition.
	 */
	public interface STRUCTURE {

		public static final StringField BINDER_ID = new StringField("BINDER_ID");

		public interface HEADER 
		{
			/**
			 * This header field is the one read by the service. The body field of the same name
			 * stays empty in the returned element.
			 */
			public static final StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");

		}
	}

	/**
	 * Default values.
	 */
	public interface DEFAULTS {
	}
}
