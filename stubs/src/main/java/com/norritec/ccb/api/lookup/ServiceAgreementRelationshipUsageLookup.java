/*
 * Stand-in for the host framework: the lookup of field SA_REL_USAGE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServiceAgreementRelationshipUsageLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ServiceAgreementRelationshipUsageLookup RELATIONSHIP_WITH_SPR;

		public void initialize() {
			RELATIONSHIP_WITH_SPR = LookupHelper.getLookupInstance(ServiceAgreementRelationshipUsageLookup.class, "SPR");
		}
	}
}
