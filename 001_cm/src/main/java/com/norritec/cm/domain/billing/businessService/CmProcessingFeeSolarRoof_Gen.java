/*
 * Declares the page's field names. The ACCT_ID header supplies the account, and the subclass
 * writes CGST to CHAR_FLD3, IGST to CHAR_FLD4, SGST to CHAR_FLD5, fee plus tax to CHAR_FLD7 and
 * the base fee to CHAR_FLD9.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmProcessingFeeSolarRoof_Gen extends QueryPageMaintenance
{
	public interface STRUCTURE
	{
		public interface HEADER
		{
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");

		}

		StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
		StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
		StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
		StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
	}

	public interface DEFAULTS
	{
	}
}
