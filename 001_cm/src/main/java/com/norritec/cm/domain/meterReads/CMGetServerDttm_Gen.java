package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;

/**
 * This is a generated class used as a helper for Query Page Maintenance algorithm plugin spots.
 */
@SuppressWarnings({"All","WarningThis","WeakerAccess"})
abstract class CMGetServerDttm_Gen extends QueryPageMaintenance {
	// Names of the fields this service returns.
	public interface STRUCTURE {
		
		interface HEADER {
		}
	
		/**
		 * Key under which read() stores the server date and time.
		 */
		DateTimeField SERVDTTM = new DateTimeField("SERVDTTM");
	}
	
	public interface DEFAULTS {
	}

}
