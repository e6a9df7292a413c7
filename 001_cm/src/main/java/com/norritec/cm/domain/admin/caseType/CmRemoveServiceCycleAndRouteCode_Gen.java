/*
 * Base for the service-point clearing algorithm: it takes no parameters, so validateParameterTypes
 * checks nothing, and the original case status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class CmRemoveServiceCycleAndRouteCode_Gen extends
		AbstractAlgorithmComponent implements
		CmRemoveServiceCycleAndRouteCode {

	public CmRemoveServiceCycleAndRouteCode_Gen() {
	}

	protected final void validateParameterTypes() {

	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}
}
