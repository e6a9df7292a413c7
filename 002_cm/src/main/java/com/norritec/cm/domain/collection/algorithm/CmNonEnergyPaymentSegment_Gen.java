package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * The base class from which CmNonEnergyPaymentSegment implementations should extend.
 * 
 */
public abstract class CmNonEnergyPaymentSegment_Gen extends AbstractAlgorithmComponent implements CmNonEnergyPaymentSegment {

	/**
	 * This algorithm has no parameters to validate.
	 */
	protected final void validateParameterTypes() {
	}
}
