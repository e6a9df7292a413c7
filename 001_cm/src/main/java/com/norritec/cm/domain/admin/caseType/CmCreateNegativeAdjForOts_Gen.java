package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base that exposes the algorithm's soft parameters. Position 0 holds the threshold
 * adjustment amount, returned as an unparsed string.
 */
public abstract class CmCreateNegativeAdjForOts_Gen extends AbstractAlgorithmComponent
		implements CmCreateNegativeAdjForOts {

	/**
	 * @return thresholdAdjAmount
	 * Soft Parameter</br>
	 * This is the threshold adjustment amount</br>
	 */
	public final String getThresholdAdjAmount() {
		String result = getSoftParameter(0);

		return result;
	}

	/**
	 * Validates the soft parameters by reading each of them.
	 */
	@Override
	protected final void validateParameterTypes() {
		@SuppressWarnings("unused")
		String thresholdAdjAmount = getThresholdAdjAmount();
	}

}
