/*
 * Abstract base for the algorithm that does no parameter type checking and ignores any value
 * passed to setAllowBillReopen.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmIncludeAdj_Gen extends AbstractAlgorithmComponent
		implements CmIncludeAdj {

	@Override
	protected final void validateParameterTypes() {
	}

	@Override
	public void setAllowBillReopen(Bool aBool) {
	}

}
