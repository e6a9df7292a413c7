/*
 * Reads the required first soft parameter as the raw comma-separated list of customer classes.
 * validateParameterTypes calls the getter, so a missing value is reported as a required parameter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings("unused")
public abstract class CmValidateCustomerClassAlgoComp_Gen extends AbstractAlgorithmComponent implements CmValidateCustomerClassAlgoComp {

	/**
	 * Comma-separated customer classes against which it need to be validated
	 */
	public final String getCustomerClass() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("customerClass", 0);
		}

		return result;
	}



	protected final void validateParameterTypes() {
		getCustomerClass();
	}


}
