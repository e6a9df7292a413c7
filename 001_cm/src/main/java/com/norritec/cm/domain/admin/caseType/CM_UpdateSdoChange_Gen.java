/*
 * Base class for that algorithm; it has no parameters, so validation is empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_UpdateSdoChange_Gen extends AbstractAlgorithmComponent implements CM_UpdateSdoChange {
	protected final void validateParameterTypes() {
	}
}
