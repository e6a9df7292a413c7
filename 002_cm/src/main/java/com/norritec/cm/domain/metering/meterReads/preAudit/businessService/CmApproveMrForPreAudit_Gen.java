package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION, DO NOT HAND EDIT THIS CLASS.
 * 
 */
@SuppressWarnings({ "unused", "rawtypes" })
abstract class CmApproveMrForPreAudit_Gen extends QueryPageMaintenance {

	// interfaces
	/**
	 * Business service/object structure definition.
	 */
	public interface STRUCTURE {

		public static final StringField CMPRECHKRDIDROW = new StringField("CMPRECHKRDIDROW");
		public static final StringField CMPREMRIDROW = new StringField("CMPREMRIDROW");

		public interface HEADER {
			/**
			 * Both header fields carry comma-separated lists matched by position, and read copies
			 * each back into the body field of the same name.
			 */
			public static final StringHeaderField CMPRECHKRDIDROW = new StringHeaderField("CMPRECHKRDIDROW");
			public static final StringHeaderField CMPREMRIDROW = new StringHeaderField("CMPREMRIDROW");

		}
	}

	/**
	 * Default values.
	 */
	public interface DEFAULTS {
	}
}
