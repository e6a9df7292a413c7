/*
 * Declares the field names that CmTodoApprovalBs uses. There are two header inputs, TD_ENTRY_ID
 * and COMMENTS, and one output, STATUS_LBL. DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmTodoApprovalBs_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		/**
		 * Set to S by read once the entry has been completed.
		 */
		public static final StringField STATUS_LBL = new StringField("STATUS_LBL");

		interface HEADER {

			public static final StringHeaderField TD_ENTRY_ID = new StringHeaderField("TD_ENTRY_ID");						
			
			public static final StringHeaderField COMMENTS = new StringHeaderField("COMMENTS");		
		}
	}

	public interface DEFAULTS {
	}

}
