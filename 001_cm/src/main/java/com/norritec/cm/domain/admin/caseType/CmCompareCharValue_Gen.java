package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base for the characteristic amount comparison. It takes no soft parameters.
 */
public abstract class CmCompareCharValue_Gen  extends AbstractAlgorithmComponent
        implements CmCompareCharValue {

    /**
     * The constructor.
     */
    public CmCompareCharValue_Gen() {
    }

    /**
     * There are no soft parameters, so there is nothing to check.
     */
    protected final void validateParameterTypes() {
        // No soft parameters on base object
    }
}
