/*
 * Base for the stop-case algorithm; it declares no soft parameters, so type validation has nothing
 * to check.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSaFaInitiateStopCase_Gen extends AbstractAlgorithmComponent implements CmSaFaInitiateStopCase {

	/**
	 * Does nothing.
	 */
	protected final void validateParameterTypes() {

	}

}
