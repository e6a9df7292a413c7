/*
 * Links CM_AfterDateEnter to the algorithm component base; its final parameter-type validation is
 * empty and subclasses cannot override it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_AfterDateEnter_Gen extends AbstractAlgorithmComponent implements CM_AfterDateEnter
{
    // BEGIN_BUSINESS_METHODS
	@Override
    protected final void validateParameterTypes()
    {
    }		
    
}
