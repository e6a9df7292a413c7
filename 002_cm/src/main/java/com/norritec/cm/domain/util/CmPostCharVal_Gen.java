/*
 * Declares the request fields that CmPostCharVal reads: header names for the account, person and
 * premise ids, the characteristic type and value, the target flag and the effective date, plus an
 * empty DEFAULTS interface.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPostCharVal_Gen extends QueryPageMaintenance {

	/*
	 * Parameter Constant Interface CmPostCharVal.STRUCTURE is the STRUCTURE
	 * used in CmPostCharVal
	 */
	public interface STRUCTURE {
		/**
		 * Non-header FLAG field; read() uses HEADER.FLAG instead.
		 */
		StringField FLAG = new StringField("FLAG");

		public interface HEADER {
			/**
			 * The only date-typed header; read() gets it directly as a Date.
			 */
			DateHeaderField EFFDT = new DateHeaderField("EFFDT");
			StringHeaderField PREM_ID = new StringHeaderField("PREM_ID");
			StringHeaderField PER_ID = new StringHeaderField("PER_ID");
			StringHeaderField FLAG = new StringHeaderField("FLAG");
			StringHeaderField CHAR_VAL = new StringHeaderField("CHAR_VAL");
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField CHAR_TYPE = new StringHeaderField("CHAR_TYPE");
		}
	}

	/*
	 * Default Value Interface CmPostCharVal.DEFAULTS is the DEFAULTS used in
	 * CmPostCharVal
	 */
	public interface DEFAULTS {
	}
}
