/*
 * Abstract base for the CMBRLPSCReversal algorithm, which reads one soft parameter, the reversal
 * adjustment type at position 0, and treats it as required. Validation calls that getter so a
 * missing value gets reported, and the reopen setter ignores its argument.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMBRLPSCReversal_Gen
extends
	AbstractAlgorithmComponent
implements
	CMBRLPSCReversal {

	/**
	 * <p>This method returns the value of the reversalAdjType soft parameter.</p>
	 */
		  public final String getReversalAdjType() {

		    String result = getSoftParameter(0);

			    // A missing parameter is reported under its name and position; the getter still
			    // returns the null value.
			    if (result == null) {

			      reportRequiredParameter("reversalAdjType", 0);
			    }

		    return result;
		  }

	protected final void validateParameterTypes() {

	getReversalAdjType();

	}
	
	public void setAllowBillReopen(Bool allowBillReopen) {
	}
	
}
