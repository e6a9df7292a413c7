/*
 * Abstract base that adds one required soft parameter, the next status name; validating parameters
 * reads it, which reports it as required when absent.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNCAutoTranstForDeptEmp_Gen extends AbstractAlgorithmComponent implements CmNCAutoTranstForDeptEmp {

	/** Required soft parameter 0: name of the next case status. */
	public final String getNextStatusName() {
		String result = getSoftParameter(0);

		if(result == null)
		{
			reportRequiredParameter("NextStatusName", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getNextStatusName();

	}
}
