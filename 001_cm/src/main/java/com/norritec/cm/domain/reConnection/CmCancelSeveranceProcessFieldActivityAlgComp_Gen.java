package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm cancels a severance process and field activity of an
 * account on the case transaction flow.
 */
public abstract class CmCancelSeveranceProcessFieldActivityAlgComp_Gen extends
		AbstractAlgorithmComponent implements
		CmCancelSeveranceProcessFieldActivityAlgComp {
	/**
	 * Fetch the value for the parameter: Field Activity Charec Type
	 */
	public final String getFieldActivityCharType() {
		String result = getSoftParameter(0);
		// A missing value is reported as an error on required parameter 0.
		if (result == null)
			reportRequiredParameter("fieldActivityCharType", 0);
		return result;
	}

	/**
	 * Fetch the value for the parameter: Severance ProcessCharacteristic
	 * Describe the characteristic of the field which stores severance process
	 * ID.
	 */
	public final String getSevProcCharType() {
		// Compared with the case characteristic types to find the one holding the severance
		// process id.
		String result = getSoftParameter(1);
		if (result == null)
			reportRequiredParameter("sevProcCharType", 1);
		return result;
	}

	/**
	 * Fetch the value for the parameter: FA Cancel Reason
	 */
	public final String getFaCancelReason() {
		String result = getSoftParameter(2);
		// A missing value is reported as an error on required parameter 2.
		if (result == null)
			reportRequiredParameter("faCancelReason", 2);
		return result;
	}

	/**
	 * Calls each getter so that any of the three missing parameters is reported at validation.
	 */
	protected final void validateParameterTypes() {
		getFieldActivityCharType();
		getSevProcCharType();
		getFaCancelReason();
	}
}
