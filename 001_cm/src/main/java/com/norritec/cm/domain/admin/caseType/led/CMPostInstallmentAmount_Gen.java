/*
 * Joins the algorithm component base to the interface above. Its final parameter-type validation
 * is empty, so no parameters are checked.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMPostInstallmentAmount_Gen
extends
		AbstractAlgorithmComponent implements CMPostInstallmentAmount {

	public CMPostInstallmentAmount_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
