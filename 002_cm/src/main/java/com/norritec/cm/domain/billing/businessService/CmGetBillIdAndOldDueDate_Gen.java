/*
 * Declares the field names that the bill and due-date query page reads and writes. HEADER carries
 * the input keys, of which read takes ACCT_ID. STRUCTURE holds the output fields BILL_ID, ACCT_ID
 * and CURRENT_DUE_DT that read fills. The string given to each constant is the key used on the
 * page, and DEFAULTS is empty.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({ "unused", "unchecked" })
abstract class CmGetBillIdAndOldDueDate_Gen extends QueryPageMaintenance {

  /**
   * 
   * Delegate which maintains behavior for the structure. 
   * 
   */
	public interface STRUCTURE {
			public static final StringField ACCT_ID = new StringField("ACCT_ID");
      /**
       * Due date

       */
			public static final DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");

			public static final StringField BILL_ID = new StringField("BILL_ID");
			public interface HEADER {
				/**
				 * Bill ID

				 */
				public static final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");

				/**
				 * Account ID

				 */
				public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

				/**
				 * Due date

				 */
				public static final DateHeaderField CURRENT_DUE_DT = new DateHeaderField("CURRENT_DUE_DT");

			}
	}


	

	public interface DEFAULTS {

	}
}
