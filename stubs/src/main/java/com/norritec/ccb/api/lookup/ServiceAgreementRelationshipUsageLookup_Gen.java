/*
 * Stand-in for the host framework: answers the checks of a value of ServiceAgreementRelationshipUsageLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServiceAgreementRelationshipUsageLookup_Gen extends AbstractComponentLookup<ServiceAgreementRelationshipUsageLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SA_REL_USAGE_FLG";
	}
}
