/*
 * Abstract base that binds the algorithm support class to CmValidateLedBillDetails and makes
 * validateParameterTypes final and empty.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateLedBillDetails_Gen extends AbstractAlgorithmComponent implements CmValidateLedBillDetails {

	@Override
	protected final void validateParameterTypes() {
	}

}
