/*
 * Abstract base for the recon rate eligibility algorithm; it declares no soft parameters, so
 * validateParameterTypes has nothing to check.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmReconRateEligibility_Gen extends AbstractAlgorithmComponent implements
		CmReconRateEligibility {

	protected final void validateParameterTypes() {

	}
}
