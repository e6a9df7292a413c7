/*
 * Declares the fields of the account-preference lookup: a PHONE header input, and the ACCT_ID,
 * LANGUAGE_CD, CHAR_VAL, MULTI_FLAG and ERR_MSG outputs that CmGetAccountPreference puts into its
 * root element.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetAccountPreference_Gen extends QueryPageMaintenance
{
	public interface STRUCTURE
	{
		public interface HEADER
		{
			public static final StringHeaderField PHONE = new StringHeaderField("PHONE");
		}

		public static final StringField ACCT_ID = new StringField("ACCT_ID");

		/**
		 * CHAR_VAL carries the person's PRIORITY characteristic, or "N" when none is found.
		 */
		public static final StringField CHAR_VAL = new StringField("CHAR_VAL");

		public static final StringField ERR_MSG = new StringField("ERR_MSG");

		public static final StringField LANGUAGE_CD = new StringField("LANGUAGE_CD");
		
		/**
		 * MULTI_FLAG is "Y" when the phone matched more than one row and "N" otherwise.
		 */
		public static final StringField MULTI_FLAG = new StringField("MULTI_FLAG");
	}

	public interface DEFAULTS
	{
	}
}
