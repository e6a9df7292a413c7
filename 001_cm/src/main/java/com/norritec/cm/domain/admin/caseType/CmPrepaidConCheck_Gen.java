/*
 * Base for the prepaid check; it declares no soft parameters, so parameter validation has nothing
 * to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPrepaidConCheck_Gen
	extends AbstractAlgorithmComponent
	implements CmPrepaidConCheck
{
	protected final void validateParameterTypes() {
		
	}
}
