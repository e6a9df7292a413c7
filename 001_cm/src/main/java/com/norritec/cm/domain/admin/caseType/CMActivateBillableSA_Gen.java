package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Activates the Billable Service Agreement for the given where clause.
 *
 */
public abstract class CMActivateBillableSA_Gen extends AbstractAlgorithmComponent implements CMActivateBillableSA {

	/**
	 * Validate all parameters.
	 */
	protected final void validateParameterTypes() {
	}
}
