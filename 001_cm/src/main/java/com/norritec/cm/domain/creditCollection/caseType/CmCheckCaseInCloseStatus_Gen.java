package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Case Type Code 
 */
public abstract class CmCheckCaseInCloseStatus_Gen extends
		AbstractAlgorithmComponent implements
		CmCheckCaseInCloseStatus {

	/**
	 * This parameter is used to identify the case types checked for open cases.
	 */
	public final String getCaseType(){
		// Parameter 0 is required. A missing value is reported, not defaulted, and
		// validateParameterTypes runs this check.
		String result = this.getSoftParameter(0);
		if (result == null) {
			this.reportRequiredParameter("caseType", 0);
		}
		return result;
	} 

	/**
	 * Validate the types of the algorithm parameters. 
	 */
	protected final void validateParameterTypes() {
		this.getCaseType();
	}
}
