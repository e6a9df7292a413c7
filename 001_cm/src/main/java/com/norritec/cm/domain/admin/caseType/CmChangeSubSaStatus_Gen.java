/*
 * Supplies the algorithm's two soft parameters: the new SA value at position 0 and the old SA
 * value at position 1.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

// -- CM Generation ---------------------------------------
/**
 * CmChangeSubSaStatus.
 *
 */

public abstract class CmChangeSubSaStatus_Gen extends AbstractAlgorithmComponent
	implements CmChangeSubSaStatus {

	/**
	 * New SA
	 */
	public final String getNewSA() {
		String result = getSoftParameter(0);
		return result;
	}

	/**
	 * Old SA
	 */
	public final String getOldSa() {
		String result = getSoftParameter(1);
		return result;
	}


	/**
	 * Reads both parameters so that their types get checked.
	 */
	protected final void validateParameterTypes() {
		getNewSA();
		getOldSa();
	}

	
}

// -- /CM Generation ---------------------------------------
