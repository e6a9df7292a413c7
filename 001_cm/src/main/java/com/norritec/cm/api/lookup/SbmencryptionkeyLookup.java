/*
 * Declares a two-value lookup whose values are resolved from padded codes into a shared Constants
 * object by initialize(). The predicates in SbmencryptionkeyLookup_Gen compare against them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SbmencryptionkeyLookup extends Lookup {

	public class Constants {
		public SbmencryptionkeyLookup IV;
		public SbmencryptionkeyLookup KEY;

		public void initialize() {
			// Both codes are four characters wide, with trailing spaces filling out the shorter
			// names.
			IV = LookupHelper.getLookupInstance(SbmencryptionkeyLookup.class, "IV  ");
			KEY = LookupHelper.getLookupInstance(SbmencryptionkeyLookup.class, "KEY ");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isIv();

	public boolean isKey();

}
