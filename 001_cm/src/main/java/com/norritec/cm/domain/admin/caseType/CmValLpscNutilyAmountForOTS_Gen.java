/*
 * Abstract base linking the LPSC and utility amount exit-status validation to the algorithm
 * framework; it reads no soft parameters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValLpscNutilyAmountForOTS_Gen extends AbstractAlgorithmComponent implements CmValLpscNutilyAmountForOTS {

    /**
     * Empty because this algorithm declares no soft parameters to check.
     */
    protected final void validateParameterTypes() {
    }
}
