/*
 * Abstract base joining the algorithm component framework to the validation interface, with an
 * empty parameter-type check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOTSCaseAmountValidationAlgoComp_Gen extends AbstractAlgorithmComponent implements CmOTSCaseAmountValidationAlgoComp{
	protected final void validateParameterTypes() {
		
	}
}
