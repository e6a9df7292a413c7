/*
 * Declares the complaint request fields: four string header inputs holding account id, contact
 * class, contact type and description, plus the CC_ID output that returns the created contact id.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateComplaintRequestCC_Gen extends QueryPageMaintenance {
	public interface STRUCTURE {
		StringField CC_ID = new StringField("CC_ID");
		interface HEADER {
			StringHeaderField DESCR254 = new StringHeaderField("DESCR254");
			StringHeaderField CC_TYPE_CD = new StringHeaderField("CC_TYPE_CD");
			StringHeaderField CC_CL_CD = new StringHeaderField("CC_CL_CD");
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
	}

	public interface DEFAULTS {
	}
}
