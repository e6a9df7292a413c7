/*
 * Base class with no soft parameters, so parameter validation has nothing to check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckSpWithWAM_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmCheckSpWithWAM
{
	@Override
	protected final void validateParameterTypes() {

	}
}
