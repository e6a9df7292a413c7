/*
 * Abstract base for that validation; it declares no soft parameters, so its parameter type
 * validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AllowAllAlgorithmOverrides
 */
public abstract class CmChkSmartMtrOnAcct_Gen extends
		AbstractAlgorithmComponent implements CmChkSmartMtrOnAcct {
	public CmChkSmartMtrOnAcct_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
