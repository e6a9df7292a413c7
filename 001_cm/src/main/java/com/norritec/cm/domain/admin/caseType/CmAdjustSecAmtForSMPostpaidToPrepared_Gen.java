package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAdjustSecAmtForSMPostpaidToPrepared_Gen extends
		AbstractAlgorithmComponent implements
		CmAdjustSecAmtForSMPostpaidToPrepared {

	/**
	 * This is an automatically generated method for an Algorithm Type soft
	 * parameter called SYNC_ADJUSTMENT_TYPE. It is expected to return the value
	 * of the the parameter. A default implementation is provided for this method
	 * derived from the hard-coded value defined by the type of the parameter.
	 */
	public final String getSyncAdjustmentType() {
		String requiredParameter = getSoftParameter(0);
		if (requiredParameter == null) {
			reportRequiredParameter("syncAdjustmentType", 0);
		}
		return requiredParameter;
	}

	/**
	 * This is an automatically generated method for an Algorithm Type soft
	 * parameter called TRANSFER_ADJUMENT_TYPE. It is expected to return the
	 * value of the the parameter. A default implementation is provided for this
	 * method derived from the hard-coded value defined by the type of the
	 * parameter.
	 */
	public final String getTransferAdjumentType() {
		String requiredParameter = getSoftParameter(1);
		if (requiredParameter == null) {
			reportRequiredParameter("transferAdjumentType", 1);
		}
		return requiredParameter;
	}

	protected final void validateParameterTypes() {
		this.getSyncAdjustmentType();
		this.getTransferAdjumentType();

	}
}
