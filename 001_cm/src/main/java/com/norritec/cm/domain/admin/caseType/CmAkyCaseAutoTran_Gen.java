/*
 * Reads soft parameter 0 as the next status code and returns it as-is, with no required-parameter
 * report when it is missing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAkyCaseAutoTran_Gen
    extends
      AbstractAlgorithmComponent
   implements
      CmAkyCaseAutoTran {
	public final String getNextstatus() {
		String result = getSoftParameter(0);

		return result;
	}

	protected final void validateParameterTypes() {
		getNextstatus();
	}
}
