/*
 * Base for the SSE number check. It declares no soft parameters, so parameter validation checks
 * nothing.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateSSENumber_Gen extends
		AbstractAlgorithmComponent implements CmValidateSSENumber {
	public CmValidateSSENumber_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
