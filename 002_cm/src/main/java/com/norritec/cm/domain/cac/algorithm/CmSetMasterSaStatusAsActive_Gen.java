/*
 * Base for the master SA algorithm; it takes no soft parameters, so validating parameters does
 * nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetMasterSaStatusAsActive_Gen extends
		AbstractAlgorithmComponent implements CmSetMasterSaStatusAsActive {

	@Override
	protected final void validateParameterTypes() {

	}

}
