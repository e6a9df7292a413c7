/*
 * Stand-in for the host framework: the lookup of field CONTACT_METH_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ContactMethodLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ContactMethodLookup EMAIL;
		public ContactMethodLookup FAX;
		public ContactMethodLookup PHONE;
		public ContactMethodLookup POSTAL;
		public ContactMethodLookup SHORT_MESSAGE_SERVICE;

		public void initialize() {
			EMAIL = LookupHelper.getLookupInstance(ContactMethodLookup.class, "EML");
			FAX = LookupHelper.getLookupInstance(ContactMethodLookup.class, "FAX");
			PHONE = LookupHelper.getLookupInstance(ContactMethodLookup.class, "PHON");
			POSTAL = LookupHelper.getLookupInstance(ContactMethodLookup.class, "POST");
			SHORT_MESSAGE_SERVICE = LookupHelper.getLookupInstance(ContactMethodLookup.class, "SMS");
		}
	}
}
