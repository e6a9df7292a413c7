/*
 * Base class with no soft parameters, so parameter validation checks nothing and subclasses only
 * supply the interface methods.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCompareSecurityDepositwithAmountToNegate_Gen extends AbstractAlgorithmComponent implements
        CmCompareSecurityDepositwithAmountToNegate {

    /**
     * The constructor.
     */
    public CmCompareSecurityDepositwithAmountToNegate_Gen() {
    }

    protected final void validateParameterTypes() {
        // No soft parameters on base object
    }
}
