/*
 * Names the header and response fields of CmCreateCustomerContact: three input header fields for
 * the account id, the fax-or-email flag and the month count, and CC_ID, which returns the id of
 * the contact created.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * CmCreateCustomerContact_Gen
 */

abstract class CmCreateCustomerContact_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		interface HEADER {
			static StringHeaderField NUMBER_OF_MTH = new StringHeaderField("NUMBER_OF_MTH");

			static StringHeaderField FAX_OR_EMAIL_FLAG = new StringHeaderField("FAX_OR_EMAIL_FLAG");

			static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

		static StringField CC_ID = new StringField("CC_ID");

	}

	public interface DEFAULTS {

	}

}
