/*
 * Abstract base joining this contract to the algorithm component framework; it declares no soft
 * parameters, so its parameter validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmChangeOfConnection_Gen extends
	AbstractAlgorithmComponent implements CmChangeOfConnection {
	/**
	 * Constructor
	 */
	public CmChangeOfConnection_Gen() {
		// Nothing to do
	}

	/**
	 * Validate Parameters
	 */
	protected final void validateParameterTypes() {
	}

}
