package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/** Generated class.  Please do not modify.  This file will be automatically regenerated.  Any modifications to it may be lost. */
public abstract class CmSetSPStatusForDisconnectionMApp_Gen extends AbstractAlgorithmComponent implements CmSetSPStatusForDisconnectionMApp {


	/** Returns the processFlag */
	public final String getProcessFlag() {
		// Parameter 0 is the process flag, which the implementation matches against "RC" or "DC"
		// ignoring case. A null is reported as a missing required parameter, and null is still
		// returned.
		String result = getSoftParameter(0);

		// process required parameter
		if (result == null) {
			// This parameter is marked as required.
			reportRequiredParameter("processFlag", 0);
		}

		return result;
	}

	/** Validates the types of any State Managing parameters for this algorithm */
	protected final void validateParameterTypes() {
		// Validate Standard Parameter: processFlag
		getProcessFlag();
	}
}
