package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Do not modify. Add to CmCheckMeterStatus_Impl instead.
 */
public abstract class CmCheckMeterStatus_Gen extends AbstractAlgorithmComponent implements CmCheckMeterStatus {

	/**
	 * This activity has no parameters to validate
	 */
	protected final void validateParameterTypes() {
	}

}
