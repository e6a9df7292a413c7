/*
 * Stand-in for the host framework: answers the checks of a value of ReadTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ReadTypeLookup_Gen extends AbstractComponentLookup<ReadTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "READ_TYPE_FLG";
	}

	public boolean isSystemProrate() {
		return getLookup().equals(ReadTypeLookup.constants.SYSTEM_PRORATE);
	}

	public boolean isNoRead() {
		return getLookup().equals(ReadTypeLookup.constants.NO_READ);
	}

	public boolean isSystemEstimate() {
		return getLookup().equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE);
	}

	public boolean isServiceProviderEstimate() {
		return getLookup().equals(ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE);
	}

	public boolean isOfficeEstimate() {
		return getLookup().equals(ReadTypeLookup.constants.OFFICE_ESTIMATE);
	}

	public boolean isRegular() {
		return getLookup().equals(ReadTypeLookup.constants.REGULAR);
	}

	public boolean isBillingForce() {
		return getLookup().equals(ReadTypeLookup.constants.BILLING_FORCE);
	}
}
