package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_PayMonitor_Gen extends AbstractAlgorithmComponent implements Cm_PayMonitor{
	/**
	 * No parameter types need validating for this component.
	 */
	@Override
	protected final void validateParameterTypes(){
		// Nothing to do
	}

}
