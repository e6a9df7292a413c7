/*
 * Declares the field constants that CmPostPANCARDIdTypeOnPerson reads and writes. The header
 * inputs are the account id, the contact class and type codes, two char fields (the subclass reads
 * the new PANCARD number and the source from them) and a contact method lookup. The response
 * fields are CC_ID, DESCR and STATUS_FLG.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.layout001.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ContactMethodLookup;

// /c1-generated
abstract class CmPostPANCARDIdTypeOnPerson_Gen
		extends
		QueryPageMaintenance {
	public static interface DEFAULTS {
	}

	// &c1-generated
	public static interface STRUCTURE {
		public static interface HEADER {
			StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");

			StringHeaderField CC_CL_CD = new StringHeaderField(
					"CC_CL_CD");

			StringHeaderField CC_TYPE_CD = new StringHeaderField(
					"CC_TYPE_CD");

			/**
			 * The subclass reads the new PANCARD number from CHAR_FLD1 and the source text from
			 * CHAR_FLD2.
			 */
			StringHeaderField CHAR_FLD1 = new StringHeaderField(
					"CHAR_FLD1");

			StringHeaderField CHAR_FLD2 = new StringHeaderField(
					"CHAR_FLD2");

			/**
			 * The header value is typed as ContactMethodLookup, which the subclass casts back
			 * before setting it on the contact.
			 */
			LookupHeaderField<ContactMethodLookup, ContactMethodLookup> CONTACT_METH_FLG = new LookupHeaderField<ContactMethodLookup, ContactMethodLookup>(
					"CONTACT_METH_FLG");

		}

		// &c1-generated
		StringField CC_ID = new StringField("CC_ID");

		// &c1-generated
		StringField DESCR = new StringField("DESCR");

		// &c1-generated
		StringField STATUS_FLG = new StringField("STATUS_FLG");

	}

}
