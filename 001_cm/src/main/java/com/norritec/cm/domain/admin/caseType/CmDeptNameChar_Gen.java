/*
 * Base class for the CmDeptNameChar algorithm. It reads no soft parameters, so
 * validateParameterTypes checks nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDeptNameChar_Gen
	extends AbstractAlgorithmComponent
	implements CmDeptNameChar
{

	public CmDeptNameChar_Gen()
	{
	}

	protected final void validateParameterTypes()
	{
	}
}
