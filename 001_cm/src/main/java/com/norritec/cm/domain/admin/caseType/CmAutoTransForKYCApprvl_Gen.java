package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoTransForKYCApprvl_Gen extends AbstractAlgorithmComponent implements CmAutoTransForKYCApprvl{

    /**
     * This fetches soft parameter nextStatusName.
     * @return SoftParameter
     */
	public final String getNextStatusName() {
				// Soft parameter 0 holds the next status name and is required. A null value is
				// reported as missing.
				String result = getSoftParameter(0);
				
				if (result == null) {
					reportRequiredParameter("NextStatusName", 0);
				}
				
				return result;
			
    }

    /**
     * This method validates the required parameter.
     */
	protected final void validateParameterTypes() {
				// Required parameters
				getNextStatusName();
				
	}

}
