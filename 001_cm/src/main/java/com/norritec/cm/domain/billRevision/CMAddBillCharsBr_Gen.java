package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMAddBillCharsBr_Gen
	extends AbstractAlgorithmComponent
	implements CMAddBillCharsBr {

	/**
	 * Performs no parameter type checks.
	 */
	protected final void validateParameterTypes() {

	}

	public void setAction(BusinessObjectActionLookup boAction) {

	}

	/**
	 * Always returns null, so no status change reason is supplied.
	 */
	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {

		return null;
	}

	/**
	 * Always returns false.
	 */
	public boolean getForcePostProcessing() {

		return false;
	}

}
