package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateNewProvisionalBill_Gen extends AbstractAlgorithmComponent implements CmCreateNewProvisionalBill{

	/**
	 * Base class of the algorithm; it has no soft parameters to validate.
	 */
	
	public CmCreateNewProvisionalBill_Gen() {
		super();
	}

	/**
	 * Empty because this algorithm declares no soft parameters, so configuration has nothing to
	 * check.
	 */
	protected final void validateParameterTypes() {
	}
}
