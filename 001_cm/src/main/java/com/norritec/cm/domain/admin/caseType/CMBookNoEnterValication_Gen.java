/*
 * Base class linking the validation algorithm to the algorithm framework; it declares no soft
 * parameters to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMBookNoEnterValication_Gen extends
		AbstractAlgorithmComponent implements CMBookNoEnterValication {

	// No business parameters defined
	protected final void validateParameterTypes() {
	}

}
