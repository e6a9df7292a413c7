/*
 * Abstract query page base naming the fields CmUserCheckToInsiateBR uses: header ACCT_ID carries
 * the account id in, and STATUSDESCR carries its Y or F status out.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmUserCheckToInsiateBR_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {}

	public interface STRUCTURE {
		public interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}

		StringField STATUSDESCR = new StringField("STATUSDESCR");
	}
}
