/*
 * Declares the header field SP_ID and the output field COMPLETE_DTTM, through which
 * CmCompleteBillDate reads its input and returns its result as a query page; DEFAULTS is empty.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCompleteBillDate_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {
		public interface HEADER {
			public static final StringHeaderField SP_ID = new StringHeaderField(
					"SP_ID");
		}
		public static final DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
		
	}

	public interface DEFAULTS {
	}


}
