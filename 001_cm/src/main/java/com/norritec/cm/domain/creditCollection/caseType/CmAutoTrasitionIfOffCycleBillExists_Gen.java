package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoTrasitionIfOffCycleBillExists_Gen extends AbstractAlgorithmComponent implements
	CmAutoTrasitionIfOffCycleBillExists {

	/**
	 * Gets the value of the parameter named: AdjustmentType.
	 * @return The value associated with this parameter.
	 */
	public final String getAdjustmentType() {
		// Parameter positions are fixed: 0 is AdjustmentType and 1 is nextStatus. They must match
		// the order of the algorithm type's parameters.
		String result = getSoftParameter(0);
		if (result == null)
			reportRequiredParameter("AdjustmentType", 0);
		return result;
	}

	/**
	 * Gets the value of the parameter named: nextStatus.
	 * @return The value associated with this parameter.
	 */
	public final String getNextStatus() {
		String result = getSoftParameter(1);
		if (result == null)
			reportRequiredParameter("nextStatus", 1);
		return result;
	}

	/**
	 * This method is called by the framework to ensure this algorithm was passed the correct
	 * types of parameters.
	 */
	protected final void validateParameterTypes() {
		// Both parameters are read here, so either one being missing is reported at validation.
		getAdjustmentType();
		getNextStatus();
	}
}
