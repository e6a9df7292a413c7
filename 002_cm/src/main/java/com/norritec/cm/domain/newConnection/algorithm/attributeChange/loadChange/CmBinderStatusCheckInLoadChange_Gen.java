/*
 * Typed getters for three soft parameters read by position: bill cycle code at 0, binder status at
 * 1 and next state at 2. Binder status and next state are required and reported as missing when
 * null. validateParameterTypes calls all three getters so that missing values surface during
 * validation.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBinderStatusCheckInLoadChange_Gen extends AbstractAlgorithmComponent implements CmBinderStatusCheckInLoadChange {

	/**
	 * Returns the value of the "billCycleCode"
	 */
	public final java.lang.String getBillCycleCode() {
		// Optional parameter: it comes back null when unset, with no report.
		String result = getSoftParameter(BILLCYCLECODE_SEQ);
		return result;
	}

	/**
	 * Returns the value of the "binderStatus"
	 */
	public final java.lang.String getBinderStatus() {
		String result = getSoftParameter(BINDERSTATUS_SEQ);
		if (result == null) {
			reportRequiredParameter("binderStatus", BINDERSTATUS_SEQ);
		}
		return result;
	}

	/**
	 * Returns the value of the "nextState"
	 */
	public final java.lang.String getNextState() {
		String result = getSoftParameter(NEXTSTATE_SEQ);
		if (result == null) {
			reportRequiredParameter("nextState", NEXTSTATE_SEQ);
		}
		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getBillCycleCode();
		getBinderStatus();
		getNextState();
	}

	// Constants

	private static int BILLCYCLECODE_SEQ = 0;

	private static int BINDERSTATUS_SEQ = 1;

	private static int NEXTSTATE_SEQ = 2;
}
