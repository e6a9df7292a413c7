/*
 * Declares a two-value lookup whose KEY and IV constants sit in a shared holder that initialize
 * fills.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MobileencryptionkeyLookup extends Lookup {

	/**
	 * Constant Holder.
	 */
	static final Constants constants = new Constants();

	public boolean isKEY() ;

	public boolean isIV() ;

	public static class Constants {

		public MobileencryptionkeyLookup KEY;

		public MobileencryptionkeyLookup IV;

		/**
		 * Codes are padded with spaces to four characters, and KEY and IV remain null until this
		 * runs.
		 */
		public void initialize(){
			KEY = LookupHelper.getLookupInstance(MobileencryptionkeyLookup.class, "KEY ");
			IV = LookupHelper.getLookupInstance(MobileencryptionkeyLookup.class, "IV  ");
		}

	}

}
