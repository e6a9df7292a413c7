/*
 * Holds the field constants that CmCreateCaseOTS2020 uses to read its input header and fill its
 * output. read takes the account id from ACCT_ID and the case status from CHAR_FLD3, then writes
 * the new case id to CASE_ID and a message to CHAR_FLD1.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/*******************************************************************************************************
-----------------------------------------------------------------------------
Generated Enumeration Constants
	DO NOT CHANGE!
-----------------------------------------------------------------------------
*******************************************************************************************************/
abstract class CmCreateCaseOTS2020_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		/**
		 * Header fields are read through getInputHeader, while the fields below are put on the
		 * DataElement that read returns.
		 */
		public interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
			StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");
		}

		StringField CASE_ID = new StringField("CASE_ID");
		StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
		StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
	}
}
