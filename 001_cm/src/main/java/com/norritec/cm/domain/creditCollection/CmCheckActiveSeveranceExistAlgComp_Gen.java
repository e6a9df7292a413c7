/*
 * Generated base for the active severance check; it has no soft parameters, so validation has
 * nothing to check.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckActiveSeveranceExistAlgComp_Gen extends
		AbstractAlgorithmComponent implements CmCheckActiveSeveranceExistAlgComp
 {

	protected final void validateParameterTypes() {
		
	}

}
