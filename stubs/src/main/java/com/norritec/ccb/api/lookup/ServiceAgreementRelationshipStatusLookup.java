/*
 * Stand-in for the host framework: the lookup of field SA_REL_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServiceAgreementRelationshipStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isActive();

	public static class Constants {
		public ServiceAgreementRelationshipStatusLookup ACTIVE;

		public void initialize() {
			ACTIVE = LookupHelper.getLookupInstance(ServiceAgreementRelationshipStatusLookup.class, "A");
		}
	}
}
