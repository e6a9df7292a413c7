/*
 * Abstract base for this exit-status algorithm. It validates no parameters, and its
 * setNextCaseStatus ignores the status it is given.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class CmOTSNewInstaCaseBRSTatusValidationAlgoComp_Gen extends AbstractAlgorithmComponent
		implements CmOTSNewInstaCaseBRSTatusValidationAlgoComp {

	protected final void validateParameterTypes() {

	}

	public void setNextCaseStatus(CaseStatus caseStatus) {
	}

}
