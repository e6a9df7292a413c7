/*
 * Supplies fixed answers for the enter-status algorithm's remaining hooks: there are no parameters
 * to validate, the action is ignored, and there is no status-change reason and no forced
 * post-processing.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBrUpdateAcctBal_Gen extends AbstractAlgorithmComponent implements CmBrUpdateAcctBal {
	protected final void validateParameterTypes() {
	}

	public void setAction(BusinessObjectActionLookup arg0) {
	}

	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		return null;
	}

	public boolean getForcePostProcessing() {
		return false;
	}
}
