/*
 * Stand-in for the host framework: answers the checks of a value of ServiceAgreementStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServiceAgreementStatusLookup_Gen extends AbstractComponentLookup<ServiceAgreementStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SA_STATUS_FLG";
	}

	public boolean isIncomplete() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.INCOMPLETE);
	}

	public boolean isPendingStart() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.PENDING_START);
	}

	public boolean isActive() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.ACTIVE);
	}

	public boolean isPendingStop() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.PENDING_STOP);
	}

	public boolean isStopped() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.STOPPED);
	}

	public boolean isReactivated() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.REACTIVATED);
	}

	public boolean isClosed() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.CLOSED);
	}

	public boolean isCanceled() {
		return getLookup().equals(ServiceAgreementStatusLookup.constants.CANCELED);
	}
}
