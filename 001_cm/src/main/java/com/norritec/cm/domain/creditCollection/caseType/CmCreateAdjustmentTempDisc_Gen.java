package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Proc Fee Adj Type 
 */
public abstract class CmCreateAdjustmentTempDisc_Gen extends
		AbstractAlgorithmComponent implements CmCreateAdjustmentTempDisc {

	/**
	 * Select Adjustment type used for Processing fee adjustment
	 */
	public final String getProcFee(){
		// Parameter 0 is the adjustment type sent to the adjustment service. A missing value is
		// reported as required.
		String result = this.getSoftParameter(0);
		if (result == null) {
			this.reportRequiredParameter("procFee", 0);
		}
		return result;
	}

	/**
	 * Validate the types of the algorithm parameters. 
	 */
	protected final void validateParameterTypes() {
		this.getProcFee();
	}
}
