package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter 0 is the adjustment type and 1 is the bill factor. Both are reported as required
 * when absent.
 */
public abstract class CmAdvancePaymentInterest_Gen extends
		AbstractAlgorithmComponent implements CmAdvancePaymentInterest {
	/**
	 * The adjustment type soft parameter
	 */
	public final String getAdjustmentType() {
		String result = getSoftParameter(0 /* adjustmentType */);

		if (result == null) {
			// A missing value is reported as a required parameter under this name and index.
			reportRequiredParameter("adjustmentType", 0 /* adjustmentType */);
		}

		return result;
	}

	/**
	 * The bill factor soft parameter
	 */
	public final String getBillFactor() {
		String result = getSoftParameter(1 /* billFactor */);

		if (result == null) {
			reportRequiredParameter("billFactor", 1 /* billFactor */);
		}

		return result;
	}

	/**
	 * Validates types of soft parameters.
	 */
	protected final void validateParameterTypes() {

		// Both getters are called only for their required-parameter checks, and their results are
		// discarded.
		getAdjustmentType();
		getBillFactor();
	}

	public void setAllowBillReopen(Bool aBool) {

	}
}
