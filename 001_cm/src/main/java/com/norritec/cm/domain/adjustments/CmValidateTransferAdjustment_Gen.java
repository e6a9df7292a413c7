/*
 * Supplies the single soft parameter: a required status code read at position 0 and returned as
 * the raw string.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateTransferAdjustment_Gen extends AbstractAlgorithmComponent
        implements CmValidateTransferAdjustment {

    public final String getNextStatus() {
        String parmValue = getSoftParameter(0);
        if (parmValue == null)
            reportRequiredParameter("nextStatus", 0);
        String ret = parmValue;
        return ret;
    }

    /**
     * Reading the parameter here reports a missing value during parameter validation.
     */
    protected final void validateParameterTypes() {
        getNextStatus();
    }

}
