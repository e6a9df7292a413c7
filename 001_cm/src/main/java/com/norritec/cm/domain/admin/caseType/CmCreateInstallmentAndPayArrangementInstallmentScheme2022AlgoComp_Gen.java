/*
 * Abstract algorithm base that implements the interface above; validateParameterTypes does
 * nothing, so no parameter types are checked here.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Gen extends AbstractAlgorithmComponent implements CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp {

	protected final void validateParameterTypes() {
		// nothing to do
	}
}
