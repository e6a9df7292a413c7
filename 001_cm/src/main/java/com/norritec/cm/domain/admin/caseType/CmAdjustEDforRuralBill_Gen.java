package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * The soft parameters are positional: ADJ_TYPE is at 0, RC_SEQ at 1 and AMT_POSITIVE_NEGATIVE at
 * 2. Reordering them on the algorithm type changes which value each getter returns.
 */
public abstract class CmAdjustEDforRuralBill_Gen extends
		AbstractAlgorithmComponent implements CmAdjustEDforRuralBill {

	public void setAllowBillReopen(Bool value) {
	}

	/**
	 * This is an automatically generated method for an Algorithm Type soft
	 * parameter called ADJ_TYPE. It is expected to return the value of the the
	 * parameter. A default implementation is provided for this method derived
	 * from the hard-coded value defined by the type of the parameter.
	 */
	public final String getAdjType() {
		String requiredParameter = getSoftParameter(0);
		// A missing value is reported as a required parameter.
		if (requiredParameter == null) {
			reportRequiredParameter("adjType", 0);
		}
		return requiredParameter;
	}

	/**
	 * This is an automatically generated method for an Algorithm Type soft
	 * parameter called RC_SEQ. It is expected to return the value of the the
	 * parameter. A default implementation is provided for this method derived
	 * from the hard-coded value defined by the type of the parameter.
	 */
	public final String getRcSeq() {
		String requiredParameter = getSoftParameter(1);
		if (requiredParameter == null) {
			reportRequiredParameter("rcSeq", 1);
		}
		return requiredParameter;
	}

	/**
	 * This is an automatically generated method for an Algorithm Type soft
	 * parameter called AMT_POSITIVE_NEGATIVE. It is expected to return the
	 * value of the the parameter. A default implementation is provided for this
	 * method derived from the hard-coded value defined by the type of the
	 * parameter.
	 */
	public final String getAmtPositiveNegative() {
		// Only "P" (trimmed, any case) keeps posted amounts positive. Any other value makes the
		// implementation negate them.
		String requiredParameter = getSoftParameter(2);
		if (requiredParameter == null) {
			reportRequiredParameter("amtPositiveNegative", 2);
		}
		return requiredParameter;
	}

	/**
	 * Reads every parameter so that a missing one is reported during validation rather than at
	 * first use.
	 */
	protected final void validateParameterTypes() {
		this.getAdjType();
		this.getRcSeq();
		this.getAmtPositiveNegative();

	}
}
