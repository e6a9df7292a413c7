/*
 * Gives the CmOTSAdj algorithm base an empty parameter check, so no soft parameters are validated.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOTSAdj_Gen extends AbstractAlgorithmComponent implements CmOTSAdj {
    protected final void validateParameterTypes () {
	}
}
