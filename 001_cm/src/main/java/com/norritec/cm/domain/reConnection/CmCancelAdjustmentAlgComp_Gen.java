package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Cancels the latest frozen adjustment of the configured type on the fee
 * service agreements of the case account, together with the adjustments
 * linked to it.
 */
public abstract class CmCancelAdjustmentAlgComp_Gen extends
		AbstractAlgorithmComponent implements CmCancelAdjustmentAlgComp {
	/**
	 * Fetch the value for the parameter: Adjustment Type
	 */
	public final String getAdjustmentType() {
		String result = getSoftParameter(0);
		// A missing value is reported as an error on required parameter 0.
		if (result == null)
			reportRequiredParameter("adjustmentType", 0);
		return result;
	}

	/**
	 * Fetch the value for the parameter: Adjustment Cancel Reason
	 */
	public final String getAdjustmentCancelReason() {
		String result = getSoftParameter(1);
		// A missing value is reported as an error on required parameter 1.
		if (result == null)
			reportRequiredParameter("adjustmentCancelReason", 1);
		return result;
	}

	/**
	 * Calls each getter so that a missing adjustment type or cancel reason is reported when the
	 * parameters are validated.
	 */
	protected final void validateParameterTypes() {
		getAdjustmentType();
		getAdjustmentCancelReason();
	}
}
