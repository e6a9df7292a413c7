/*
 * Abstract base for CmWavierLPSCForOTS_Impl; it declares no soft parameters, so parameter
 * validation checks nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmWavierLPSCForOTS_Gen extends AbstractAlgorithmComponent implements CmWavierLPSCForOTS {

	@Override
	protected final void validateParameterTypes() {
	}
}
