/*
 * Algorithm base that declares no soft parameters, leaving parameter type validation empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmEnterBoStatusCD_Gen extends AbstractAlgorithmComponent implements
    CmEnterBoStatusCD {

	  @Override
	    protected final void validateParameterTypes() {
	    }
}
