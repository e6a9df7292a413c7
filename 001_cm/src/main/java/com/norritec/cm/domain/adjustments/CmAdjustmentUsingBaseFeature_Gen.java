/*
 * Ties the interface into the algorithm component framework. Parameter validation and the
 * allow-reopen setter are both empty.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAdjustmentUsingBaseFeature_Gen extends AbstractAlgorithmComponent implements
		CmAdjustmentUsingBaseFeature {

	@Override
	protected final void validateParameterTypes() {
	}
	
	public void setAllowBillReopen(Bool paramBool) {
	}

}
