/*
 * Base for the algorithm: it reads one integer soft parameter at position 0, brApprovedStatus, and
 * reports it as a required parameter when it is absent.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmBillRevisionCaseStatusAlgComp_Gen extends
		AbstractAlgorithmComponent implements CmBillRevisionCaseStatusAlgComp {

	public final BigInteger getBrApprovedStatus() {
		BigInteger result = getIntegerSoftParameter(0);
		if (result == null)
			reportRequiredParameter("brApprovedStatus", 0);
		return result;
	}

	/**
	 * Validation reads the parameter, so a missing value is reported at that point.
	 */
	protected final void validateParameterTypes() {
		getBrApprovedStatus();
	}
}
