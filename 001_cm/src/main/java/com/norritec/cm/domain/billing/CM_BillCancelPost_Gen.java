/*
 * Base for the bill cancel algorithm; it has no soft parameters, so validation does nothing.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_BillCancelPost_Gen extends AbstractAlgorithmComponent implements CM_BillCancelPost {

	protected final void validateParameterTypes()
	{
	}
}
