package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * The base class from which CmPartPaymentCheck implementations should extend.
 * 
 */
public abstract class CmPartPaymentCheck_Gen extends AbstractAlgorithmComponent implements CmPartPaymentCheck {

	/**
	 * This algorithm has no parameters to validate.
	 */
	protected final void validateParameterTypes() {
	}
}
