package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Type declarations for algorithm type Customer Class PreBillCompletion
 */
public abstract class CmAdvPayPreBillCom_Gen extends
		AbstractAlgorithmComponent implements CmAdvPayPreBillCom {

	/**
	 * Returns the value for the parameter with name: Bill Factor.
	 */
	public final String getBILL_FACTOR() {
		String result = (String)getSoftParameter(0);

		if (result == null) {
			this.reportRequiredParameter("BILL_FACTOR", 0);
    }
    return result;
  }

	/**
	 * Calling the getter reports a missing BILL_FACTOR when parameters are validated, not first at
	 * invoke.
	 */
	protected final void validateParameterTypes() {
		getBILL_FACTOR();
  }

}
