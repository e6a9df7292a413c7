/*
 * Declares the input header BINDER_ID and the output field BINDER_TYPE for CmChkBinderType.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmChkBinderType_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public interface HEADER {
			/**
			 * Read from the request header, not from the body.
			 */
			static StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");
		}
		
		/**
		 * Filled only when a binder detail exists.
		 */
		StringField BINDER_TYPE = new StringField("BINDER_TYPE");
	}

	public interface DEFAULTS {
	}




}
