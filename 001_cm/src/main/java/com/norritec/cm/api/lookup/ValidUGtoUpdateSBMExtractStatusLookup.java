/*
 * Declares a lookup type with three values, fetched by code through LookupHelper into the shared
 * Constants object when initialize() runs and null until then.
 * ValidUGtoUpdateSBMExtractStatusLookup_Gen answers the three is* checks against these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ValidUGtoUpdateSBMExtractStatusLookup extends Lookup {
	
	public final static Constants constants = new Constants();
	
	// Lookup instances, set when initialize() is called
	static class Constants {

		public com.norritec.cm.api.lookup.ValidUGtoUpdateSBMExtractStatusLookup IS_CHECK_VALID_USER_REQUIRED;

		public com.norritec.cm.api.lookup.ValidUGtoUpdateSBMExtractStatusLookup VALID_USER_GROUP_NAME;

		public com.norritec.cm.api.lookup.ValidUGtoUpdateSBMExtractStatusLookup VALID_APP_SERVICE_NAME;

		/**
		 * The codes UGVA, UGNA and APPS fill all four characters with no padding. Running this
		 * again reassigns all three fields.
		 */
		public void initialize() {
			this.IS_CHECK_VALID_USER_REQUIRED = LookupHelper
					.getLookupInstance(ValidUGtoUpdateSBMExtractStatusLookup.class, "UGVA");
			this.VALID_USER_GROUP_NAME = LookupHelper
					.getLookupInstance(ValidUGtoUpdateSBMExtractStatusLookup.class, "UGNA");
			this.VALID_APP_SERVICE_NAME = LookupHelper
					.getLookupInstance(ValidUGtoUpdateSBMExtractStatusLookup.class, "APPS");
		}
		
	}
	
	boolean isIsCheckValidUserRequired();
	
	boolean isValidUserGroupName();
	
	boolean isValidAppServiceName();

}
