package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * There are no soft parameters, so parameter validation has nothing to check.
 */
public abstract class Cm_PostDeviceTestID_Gen extends AbstractAlgorithmComponent
	implements Cm_PostDeviceTestID {
	
	/** 
	 * This algorithm has no soft parameters to validate.
	 */
	protected final void validateParameterTypes() {
		// No implementation
	}
}
