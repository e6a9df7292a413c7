package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Holds a single required soft parameter, nextStatus, at index 0.
 */
public abstract class CmStopServiceAgreementAlggComp_Gen  extends AbstractAlgorithmComponent implements CmStopServiceAgreementAlggComp {

	/**
	 * Get the value for the nextStatus option.
	 */
	public final String getNextStatus() {
		String result = (String)getSoftParameter(0);
		
		if (result == null) {
			reportRequiredParameter("nextStatus", 0);
		}
		
		return result;
	}
	
	/**
	 * Validate the types of the entity parmeters; used by the algorithm framework.
	 */
	protected final void validateParameterTypes() {
		// The framework calls this so a missing nextStatus is reported when the algorithm is
		// validated.
		getNextStatus();
	}
}
