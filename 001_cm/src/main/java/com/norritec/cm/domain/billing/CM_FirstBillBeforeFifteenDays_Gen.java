/*
 * Abstract base holding one required soft parameter at position 0; validateParameterTypes reads
 * it, so a missing value is reported during validation.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_FirstBillBeforeFifteenDays_Gen extends AbstractAlgorithmComponent
		implements CM_FirstBillBeforeFifteenDays {
	public CM_FirstBillBeforeFifteenDays_Gen() {
	}

	public final String getUtilitySAType() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("utilitySAType", 0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getUtilitySAType();
	}

	public void setAllowBillReopen(Bool arg0) {
	}
}
