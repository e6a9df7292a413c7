/*
 * The algorithm declares no soft parameters, so parameter validation has nothing to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOtsWaiveOffAlgoComp_Gen extends AbstractAlgorithmComponent implements
		CmOtsWaiveOffAlgoComp {

	protected final void validateParameterTypes() {
	}

}
