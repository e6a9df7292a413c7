/*
 * Abstract algorithm component for CmSqInverse whose parameter check is empty, so no soft
 * parameter is required.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSqInverse_Gen extends AbstractAlgorithmComponent implements CmSqInverse {

	/**
	 * Verifies the parameter types.
	 */
	protected final void validateParameterTypes() {

	}
}
