/*
 * Abstract base that binds the algorithm support class to CmUpdatePaymentType and makes
 * validateParameterTypes final and empty.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdatePaymentType_Gen extends AbstractAlgorithmComponent implements CmUpdatePaymentType {


	@Override
	protected final void validateParameterTypes() {
	}

}
