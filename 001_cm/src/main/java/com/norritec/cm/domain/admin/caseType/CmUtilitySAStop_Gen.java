/*
 * Base class for the enter-status algorithm; it defines no soft parameters to validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUtilitySAStop_Gen extends AbstractAlgorithmComponent implements CmUtilitySAStop {

	public CmUtilitySAStop_Gen() {
	}

	protected final void validateParameterTypes() {

	}
}
