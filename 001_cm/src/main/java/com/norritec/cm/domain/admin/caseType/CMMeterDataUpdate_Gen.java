/*
 * Base for the meter data update algorithm; it has no soft parameters, so its validation checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMMeterDataUpdate_Gen extends AbstractAlgorithmComponent implements CMMeterDataUpdate {

	protected final void validateParameterTypes() {

	}
}
