/*
 * Declares the field constants that CmPostAccountCharOnAdvPayment reads and writes: the ACCT_ID
 * header field holding the account to update, and the CHAR_FLD1 output field reporting S or F.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;

abstract class CmPostAccountCharOnAdvPayment_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {

	}

	public interface STRUCTURE {

		public interface HEADER {

			com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = 
				new com.norritec.base.support.service.constants.StringHeaderField(
						"ACCT_ID");

		}

		com.norritec.base.support.service.constants.StringField CHAR_FLD1 = 
			new com.norritec.base.support.service.constants.StringField("CHAR_FLD1");

	}

	CmPostAccountCharOnAdvPayment_Gen() {

	}

}
