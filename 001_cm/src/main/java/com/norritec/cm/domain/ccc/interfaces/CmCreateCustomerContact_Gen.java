/*
 * Declares the fields of the contact-creation service: three header inputs, the account id,
 * fax-or-email flag and month count, and the CC_ID output field, where CmCreateCustomerContact
 * puts the new contact's id.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateCustomerContact_Gen extends QueryPageMaintenance
{
	public interface STRUCTURE
	{
		public interface HEADER
		{
			public static final StringHeaderField NUMBER_OF_MTH = new StringHeaderField("NUMBER_OF_MTH");
			public static final StringHeaderField FAX_OR_EMAIL_FLAG = new StringHeaderField("FAX_OR_EMAIL_FLAG");
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}

		/**
		 * CC_ID sits directly under STRUCTURE rather than under HEADER, so it is written into the
		 * root element.
		 */
		public static final StringField CC_ID = new StringField("CC_ID");
	}

	public interface DEFAULTS
	{
	}
}
