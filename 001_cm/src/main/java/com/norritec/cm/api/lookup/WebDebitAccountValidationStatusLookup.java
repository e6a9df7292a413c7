/*
 * Declares a lookup type with four values, fetched by code through LookupHelper into the shared
 * Constants object when initialize() runs; until then all four fields are null. The four is*
 * checks pair with those fields by name, following the same pattern as the other lookups here.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface WebDebitAccountValidationStatusLookup extends Lookup {
	
	public final static Constants constants = new Constants();
	
	// Lookup instances, set when initialize() is called
	static class Constants {

		public com.norritec.cm.api.lookup.WebDebitAccountValidationStatusLookup VALIDATION_IN_PROGRESS;

		public com.norritec.cm.api.lookup.WebDebitAccountValidationStatusLookup ACCOUNT_INVALID;

		public com.norritec.cm.api.lookup.WebDebitAccountValidationStatusLookup ERROR;

		public com.norritec.cm.api.lookup.WebDebitAccountValidationStatusLookup ACCOUNT_VALID;

		/**
		 * Each code is four letters, and ERROR is fetched with ERRR. Running this again reassigns
		 * all four fields.
		 */
		public void initialize() {
			this.VALIDATION_IN_PROGRESS = LookupHelper
					.getLookupInstance(WebDebitAccountValidationStatusLookup.class, "VPRG");
			this.ACCOUNT_INVALID = LookupHelper
					.getLookupInstance(WebDebitAccountValidationStatusLookup.class, "INVD");
			this.ERROR = LookupHelper
					.getLookupInstance(WebDebitAccountValidationStatusLookup.class, "ERRR");
			this.ACCOUNT_VALID = LookupHelper
					.getLookupInstance(WebDebitAccountValidationStatusLookup.class, "VALD");
		}

	}
	
	boolean isValidationInProgress();

	boolean isAccountInvalid();

	boolean isError();

	boolean isAccountValid();
	
}
