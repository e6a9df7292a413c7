/*
 * Abstract algorithm base that reads the NEXTSTATUS soft parameter from position 0 and checks it
 * during parameter validation by reading it once.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAdjCaseAutoTrans_Gen extends
		AbstractAlgorithmComponent implements CmAdjCaseAutoTrans {

	/**
	 * Property: NEXTSTATUS
	 */
	public final String getNextstatus() {
		String result = getSoftParameter(0);
		return result;
	}

	protected final void validateParameterTypes() {
		getNextstatus();
	}
}
