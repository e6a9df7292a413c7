/*
 * Declares the page's fields: header inputs ACCT_ID, CHAR_FLD3 and CHAR_FLD4, and outputs such as
 * CASE_ID and CHAR_FLD1, which CmCreateCaseForOTSSchemThroughBS reads from and writes to.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class  CmCreateCaseForOTSSchemThroughBS_Gen extends QueryPageMaintenance {
	
	public interface DEFAULTS
	{
	}

	public interface  STRUCTURE{
		
		 /**
		  * CASE_ID returns the new case id; CHAR_FLD1 carries the waiver message for the
		  * CM_NINSTLMNT status.
		  */
		 static final StringField CASE_ID = new StringField("CASE_ID");
		 static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		 static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
		 static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		 static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

		 public interface HEADER
		 {

			 /**
			  * CHAR_FLD3 carries the status value that read sends with the case request.
			  */
			 static final StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
			 static final StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");			
			 static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		 }
		
	}

}
