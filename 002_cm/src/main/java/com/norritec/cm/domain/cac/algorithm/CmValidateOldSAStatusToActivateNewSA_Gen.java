/*
 * Abstract framework base for the old-SA check; with no soft parameters, parameter validation does
 * nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateOldSAStatusToActivateNewSA_Gen extends
		AbstractAlgorithmComponent implements
		CmValidateOldSAStatusToActivateNewSA {

	@Override
	protected final void validateParameterTypes() {
	}

}
