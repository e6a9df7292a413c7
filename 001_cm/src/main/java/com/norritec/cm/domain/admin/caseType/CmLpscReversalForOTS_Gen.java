/*
 * Abstract base for CmLpscReversalForOTS; it declares no soft parameters, so validation checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmLpscReversalForOTS_Gen extends AbstractAlgorithmComponent implements CmLpscReversalForOTS {
	protected final void validateParameterTypes() {

	}

	public CmLpscReversalForOTS_Gen() {
	}
}
