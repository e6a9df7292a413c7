package com.norritec.cm.domain;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Holds the field metadata of the CmAddOrUpdateGisChar page.
 */
abstract class CmAddOrUpdateGisChar_Gen extends QueryPageMaintenance {

	/** This interface holds the field names used by this page. */
	public interface STRUCTURE {
		
		/** The name for the CHAR_VAL element. */
		StringField CHAR_VAL = new StringField("CHAR_VAL");

		/** This interface defines the header fields of this page. */
		interface HEADER {
			
			/** The name for the CHAR_VAL element. */
			StringHeaderField CHAR_VAL = new StringHeaderField("CHAR_VAL");
		}				
	}
	
	public interface DEFAULTS {
	
	}
}
