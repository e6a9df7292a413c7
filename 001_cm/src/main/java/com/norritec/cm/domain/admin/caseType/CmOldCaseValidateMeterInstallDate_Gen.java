/*
 * Base for the meter install date algorithm; it has no soft parameters, so parameter validation
 * does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOldCaseValidateMeterInstallDate_Gen extends AbstractAlgorithmComponent implements
		CmOldCaseValidateMeterInstallDate {

	protected final void validateParameterTypes() {
	}
}
