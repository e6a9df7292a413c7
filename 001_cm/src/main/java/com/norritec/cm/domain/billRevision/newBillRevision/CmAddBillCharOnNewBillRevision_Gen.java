/*
 * Abstract base giving fixed results for the spot methods the concrete class does not override:
 * parameter validation does nothing, the action argument is ignored, no status reason is returned
 * and post-processing is not forced.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAddBillCharOnNewBillRevision_Gen extends AbstractAlgorithmComponent implements CmAddBillCharOnNewBillRevision {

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
