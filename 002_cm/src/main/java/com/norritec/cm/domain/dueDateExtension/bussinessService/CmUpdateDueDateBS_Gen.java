/*
 * Declares the field keys that CmUpdateDueDateBS reads from and writes to its data element: two
 * string fields for account and bill IDs and two date fields, each constructed with its element's
 * name.
 */
package com.norritec.cm.domain.dueDateExtension.bussinessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;

/**
 * Business Service to update Due Date Extension
 */
abstract class CmUpdateDueDateBS_Gen extends QueryPageMaintenance {

	  /**
	   * read() and change() use these same constants, so a value written under one key is read
	   * back under the same name.
	   */
	  public interface STRUCTURE {
		    StringField ACCT_ID = new StringField("ACCT_ID");
		    StringField BILL_ID = new StringField("BILL_ID");
		    DateField DUE_DT = new DateField("DUE_DT");
		    DateField LATE_PAY_CHARGE_DT = new DateField("LATE_PAY_CHARGE_DT");
		    
		    public static interface HEADER {
		    }
		  }
		    public static interface DEFAULTS {
			  }
		}
