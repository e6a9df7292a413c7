/*
 * Declares the field names of the binder due-date query page. HEADER.BINDER_ID is the input that
 * read takes, and STRUCTURE's BINDER_ID and CURRENT_DUE_DT are the outputs that read fills for
 * each approved binder. DEFAULTS is empty.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({ "unused", "unchecked" })
abstract class CmGetBinderIdAndDueDate_Gen extends QueryPageMaintenance {

  /**
   * 
   * Delegate which maintains behavior for the structure. 
   * 
   */
	public interface STRUCTURE {
			public static final StringField BINDER_ID = new StringField("BINDER_ID");
      /**
       * Due date

       */
			public static final DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");

			public interface HEADER {
				/**
				 * Binder ID

				 */
				public static final StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");

			}
	}


	

	public interface DEFAULTS {

	}
}
