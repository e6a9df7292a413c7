/*
 * Abstract base that ties the framework's algorithm component class to that interface. Its
 * parameter type validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelAdjustmentForCOTCaseAlgoComp_Gen extends AbstractAlgorithmComponent implements CmCancelAdjustmentForCOTCaseAlgoComp {
	
	public CmCancelAdjustmentForCOTCaseAlgoComp_Gen() {		
	}

	protected final void validateParameterTypes() {
	}

}
