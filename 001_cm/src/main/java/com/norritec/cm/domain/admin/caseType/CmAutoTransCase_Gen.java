package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoTransCase_Gen extends
		AbstractAlgorithmComponent implements CmAutoTransCase{

    /**
     * This method is used to get the value of the soft parameter amountToCompare.
     * @return : String
     */
	public final String getAmountToCompare() {
		
				// Soft parameter 0 is the required balance threshold. A null value is reported as
				// missing.
				String result = getSoftParameter(0);
				if (result == null) {
					reportRequiredParameter("amountToCompare", 0);
				}
				return result;
			
    }

    /**
     * This method is used to get the value of the soft parameter nextstatus.
     * @return : String
     */
	public final String getNextstatus() {
		
				// Soft parameter 1 is optional here and may be null. The implementation trims it
				// when the threshold is met, so it must be set for a transition to happen.
				String result = getSoftParameter(1);
				return result;
		    
    }

    /**
     * This method is used to validate the required parameters.
     */
	protected final void validateParameterTypes() {
				// Required parameters
				getAmountToCompare();
				// Optional parameters
				getNextstatus();
	}

}
