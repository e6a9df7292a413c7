/*
 * Abstract base for CmKycLogDttm; it has no soft parameters, so validateParameterTypes checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmKycLogDttm_Gen extends AbstractAlgorithmComponent implements CmKycLogDttm {
	protected final void validateParameterTypes() {

	}

	public CmKycLogDttm_Gen() {
	}
}
