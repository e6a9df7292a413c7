/*
 * Base class for that component: it needs no parameter validation, and setNextCaseStatus accepts a
 * status but stores nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class Cm_PayMonitorInstScheme21AlgoComp_Gen extends AbstractAlgorithmComponent implements
		Cm_PayMonitorInstScheme21AlgoComp {

	@Override
	protected final void validateParameterTypes() {
		// Nothing to do
	}

	public void setNextCaseStatus(CaseStatus caseStatus) {

	}

}
