/*
 * Base for the stop-master-SA algorithm. It declares no soft parameters, so parameter validation
 * checks nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACStopMasterSA_Gen extends AbstractAlgorithmComponent implements CmCACStopMasterSA {

	public CmCACStopMasterSA_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
