/*
 * Algorithm base with no soft parameters, so parameter validation has nothing to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmEMIdef_Gen extends AbstractAlgorithmComponent implements
    CmEMIdef {
	  @Override
	    protected final void validateParameterTypes() {
	    }
}
