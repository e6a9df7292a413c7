package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Both parameters are optional strings returned as stored. Validation only reads them, so null and
 * blank values pass.
 */
public abstract class CmChangeSubSaStatusOnExit_Gen extends
	AbstractAlgorithmComponent implements CmChangeSubSaStatusOnExit {

	public CmChangeSubSaStatusOnExit_Gen() {
		// Nothing to do
	}

	/**
	 * Parameter: New Service Agreement. Parameter Type: Soft
	 * 
	 */
	public final String getNewSA() {
		String result = getSoftParameter(0);
		return result;
	}

	/** Parameter: Existing SA. Parameter Type: Soft */
	public final String getOldSa() {
		String result = getSoftParameter(1);
		return result;
	}

	/**
	 * Validate Parameters
	 */
	protected final void validateParameterTypes() {
		getNewSA();

		getOldSa();

	}
}
