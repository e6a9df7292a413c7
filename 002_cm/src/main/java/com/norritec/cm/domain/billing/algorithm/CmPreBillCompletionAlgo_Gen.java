/*
 * Abstract algorithm component base for the pre-bill completion contract; its parameter type check
 * does nothing.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPreBillCompletionAlgo_Gen extends AbstractAlgorithmComponent implements CmPreBillCompletionAlgo {

	/** Default constructor */
	public CmPreBillCompletionAlgo_Gen() {
	}

	protected final void validateParameterTypes() {
	}
	
}
