/*
 * Exposes soft parameter 0 as the target status code. Unlike the other parameter getters here, a
 * missing value is not reported and comes back as null.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillRevisionRightstoJE_Gen extends AbstractAlgorithmComponent implements
		CmBillRevisionRightstoJE {

	public final String getNextstatus() {
		String result = (String) getSoftParameter(0);
		return result;
	}

	protected final void validateParameterTypes() {
		getNextstatus();
	}

}
