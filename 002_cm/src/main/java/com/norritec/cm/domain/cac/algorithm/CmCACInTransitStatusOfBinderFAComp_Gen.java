/*
 * Base for that component with no soft parameters, so parameter validation has nothing to check.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings({ "unused", "serial" })
public abstract class CmCACInTransitStatusOfBinderFAComp_Gen extends
		AbstractAlgorithmComponent implements
		CmCACInTransitStatusOfBinderFAComp {

	@Override
	protected final void validateParameterTypes() {
		// No soft parameters to validate.
	}
}
