package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/*
 * This algo is used to fetch latest outstanding amount value of the account.
 */
abstract class CmGetOutStandingAmount_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	/**
	 * CHAR_FLD1 returns the outstanding amount as text; the ACCT_ID header gives the account to
	 * total.
	 */
	public interface STRUCTURE {
		StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
	}
}
