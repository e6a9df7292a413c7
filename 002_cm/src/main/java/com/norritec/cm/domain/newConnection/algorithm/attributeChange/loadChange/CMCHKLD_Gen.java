/*
 * Typed access to the required tolerance soft parameter at position 0; validateParameterTypes
 * calls the getter, so a missing value is reported during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMCHKLD_Gen extends AbstractAlgorithmComponent implements CMCHKLD {

	/**
	 * Returns the value of the "tolerance"
	 */
	public final java.lang.String getTolerance() {
		String result = getSoftParameter(TOLERANCE_SEQ);
		if (result == null) {
			reportRequiredParameter("tolerance", TOLERANCE_SEQ);
		}
		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getTolerance();
	}

	// Constants

	private static int TOLERANCE_SEQ = 0;
}
