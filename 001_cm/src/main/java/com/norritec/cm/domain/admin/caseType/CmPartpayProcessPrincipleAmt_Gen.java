/*
 * Abstract base that ties CmPartpayProcessPrincipleAmt to the algorithm component framework.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPartpayProcessPrincipleAmt_Gen extends AbstractAlgorithmComponent
		implements CmPartpayProcessPrincipleAmt {
	/**
	 * No parameter type checks are made.
	 */
	protected final void validateParameterTypes() { }
}
