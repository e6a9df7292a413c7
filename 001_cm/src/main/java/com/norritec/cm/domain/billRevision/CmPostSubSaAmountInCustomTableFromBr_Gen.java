/*
 * Abstract base that gives fixed answers for the remaining algorithm-spot members, so the
 * implementation only handles status and invoke.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostSubSaAmountInCustomTableFromBr_Gen extends
		AbstractAlgorithmComponent implements CmPostSubSaAmountInCustomTableFromBr {
	/**
	 * Empty because the algorithm reads no soft parameters. The class also ignores the action,
	 * gives no status change reason, and does not force post processing.
	 */
	protected final void validateParameterTypes() {
	}

	public void setAction(BusinessObjectActionLookup boAction) {
	}

	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		return null;
	}

	public boolean getForcePostProcessing() {
		return false;
	}
}
