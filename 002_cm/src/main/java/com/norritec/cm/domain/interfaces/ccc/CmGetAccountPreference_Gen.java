/*
 * Names the single input header field PHONE and the five response fields that
 * CmGetAccountPreference fills: ACCT_ID, LANGUAGE_CD, CHAR_VAL carrying the priority value,
 * MULTI_FLAG, and ERR_MSG, which is set to FAILED when no phone matches.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * CmGetAccountPreference_Gen
 */
abstract class CmGetAccountPreference_Gen extends QueryPageMaintenance {
	public interface STRUCTURE {

		interface HEADER {
			static StringHeaderField PHONE = new StringHeaderField("PHONE");
			
		}

		 static StringField ACCT_ID = new StringField("ACCT_ID");
		 static StringField CHAR_VAL = new StringField("CHAR_VAL");
		 static StringField ERR_MSG = new StringField("ERR_MSG");
		 static StringField LANGUAGE_CD = new StringField("LANGUAGE_CD");
		 static StringField MULTI_FLAG = new StringField("MULTI_FLAG");

	}

	public interface DEFAULTS {

	}

	

}
