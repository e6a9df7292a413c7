/*
 * Base class that exposes the required rcSequence parameter at position 0 and checks for it during
 * parameter validation.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRateCompforSOPtoED_Gen extends AbstractAlgorithmComponent implements
		CmRateCompforSOPtoED {

	public final String getRcSequence() {
		String rtnVal = getSoftParameter(0);
		// A missing parameter is reported as required, and null is then returned.
		if (rtnVal == null) {
			reportRequiredParameter("rcSequence", 0);
		}
		return rtnVal;
	}

	@Override
	protected final void validateParameterTypes() {
		getRcSequence();
	}
}
