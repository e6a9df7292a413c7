/*
 * Abstract base tying the algorithm framework to the eligibility interface; parameter validation
 * is empty and final.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckEligibilityForAvgBilling_Gen extends AbstractAlgorithmComponent implements
        CmCheckEligibilityForAvgBilling {

    protected final void validateParameterTypes() {
    }

}
