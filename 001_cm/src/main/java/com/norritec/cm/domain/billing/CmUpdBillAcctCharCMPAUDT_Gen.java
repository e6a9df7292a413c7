/*
 * Reads the algorithm's two soft parameters by position: index 0 is maxthresholdKWvalue1 and index
 * 1 is maxthresholdKWvalue. A null value is reported as a missing required parameter.
 * validateParameterTypes calls both getters, so both missing values get reported.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdBillAcctCharCMPAUDT_Gen extends
		AbstractAlgorithmComponent implements CmUpdBillAcctCharCMPAUDT {

	public CmUpdBillAcctCharCMPAUDT_Gen() {
	}

	public final String getMaxthresholdKWvalue1() {

		String result = getSoftParameter(0);

		if (result == null)
			reportRequiredParameter("maxthresholdKWvalue1", 0);
		return result;
	}

	public final String getMaxthresholdKWvalue() {

		String result = getSoftParameter(1);

		if (result == null)
			reportRequiredParameter("maxthresholdKWvalue", 1);
		return result;
	}

	protected final void validateParameterTypes() {

		getMaxthresholdKWvalue1();
		getMaxthresholdKWvalue();
	}
}
