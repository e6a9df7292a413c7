package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmActivateSa_Gen extends AbstractAlgorithmComponent
	implements CmActivateSa {

	/**
	 * Soft parameter 0 is returned as entered. Unlike a required parameter, it is not checked for
	 * presence here.
	 */
	public final String getActivateSaFlag() {
		String result = getSoftParameter(0);
	
		return result;
	}

	/**
	 * Call this method to validate the Soft Parameter Types.
	 */
	protected final void validateParameterTypes() {

		getActivateSaFlag();

	}

}
