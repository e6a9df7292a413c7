package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Takes no soft parameters, so parameter validation has nothing to check.
 */
public abstract class Cm_ValSeal_Gen extends AbstractAlgorithmComponent
	implements Cm_ValSeal {


	/**
	 * Validate that soft parameter values of this algorithm component are of the proper types
	 */
	protected final void validateParameterTypes() {
	}

}
