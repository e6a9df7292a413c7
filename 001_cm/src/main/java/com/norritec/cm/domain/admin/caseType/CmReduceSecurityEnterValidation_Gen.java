package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base; this algorithm declares no parameters, so there is nothing to validate.
 */
public abstract class CmReduceSecurityEnterValidation_Gen
extends AbstractAlgorithmComponent
implements CmReduceSecurityEnterValidation
{

	/**
	 * This method will be called to validate parameter types.
	 */
	protected final void validateParameterTypes()
	{
	}
}
