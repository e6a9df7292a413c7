/*
 * Abstract base that binds the algorithm support class to CmValidateLedLoad, makes
 * validateParameterTypes final and empty, and adds an empty setPreviousCaseStatus.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class CmValidateLedLoad_Gen extends AbstractAlgorithmComponent implements CmValidateLedLoad {

	@Override
	protected final void validateParameterTypes() {
	}

	public void setPreviousCaseStatus(CaseStatus caseStatus) {
	}

}
