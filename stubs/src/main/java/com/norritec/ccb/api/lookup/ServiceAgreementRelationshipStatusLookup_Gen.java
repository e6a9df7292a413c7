/*
 * Stand-in for the host framework: answers the checks of a value of ServiceAgreementRelationshipStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServiceAgreementRelationshipStatusLookup_Gen extends AbstractComponentLookup<ServiceAgreementRelationshipStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SA_REL_STATUS_FLG";
	}

	public boolean isActive() {
		return getLookup().equals(ServiceAgreementRelationshipStatusLookup.constants.ACTIVE);
	}
}
