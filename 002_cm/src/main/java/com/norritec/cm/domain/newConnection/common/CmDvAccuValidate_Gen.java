package com.norritec.cm.domain.newConnection.common;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This base class has no parameters. Subclasses cannot add parameter checks because
 * validateParameterTypes is final.
 */
abstract public class CmDvAccuValidate_Gen extends AbstractAlgorithmComponent implements CmDvAccuValidate {
	/**
	 * Constructor
	 */
	protected CmDvAccuValidate_Gen() {
		super();
	}

	/**
	 * The algorithm has no parameters, so there is nothing to validate.
	 */
	@Override
	protected final void validateParameterTypes() {
	}

}
