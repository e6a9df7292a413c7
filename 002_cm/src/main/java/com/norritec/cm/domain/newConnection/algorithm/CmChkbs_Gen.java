package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is to check whether the billing is completed or not.
 */

public abstract class CmChkbs_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmChkbs
{
	/**
	 * No soft parameters are defined, so validation has nothing to check.
	 */
	@Override
	protected final void validateParameterTypes() {
	}
}
