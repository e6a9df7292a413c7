/*
 * Abstract base for CmWavierLPSCForOTSInosa_Impl; it reads no soft parameters, so parameter
 * validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmWavierLPSCForOTSInosa_Gen extends AbstractAlgorithmComponent implements CmWavierLPSCForOTSInosa {

	@Override
	protected final void validateParameterTypes() {
		
	}
}
