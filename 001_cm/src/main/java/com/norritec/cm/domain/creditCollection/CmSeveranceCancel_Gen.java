/*
 * Reads the debt class cancel threshold from soft parameter 0 as an ICU BigDecimal;
 * validateParameterTypes reads it once so its type is checked during validation.
 */
package com.norritec.cm.domain.creditCollection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSeveranceCancel_Gen extends AbstractAlgorithmComponent implements CmSeveranceCancel {
    public final BigDecimal getDebtClassCancelThreshold() {
        BigDecimal result = getDecimalSoftParameter(0);
        return result;
    }

    /**
     * Checks types for the soft parameters.
     */
    protected final void validateParameterTypes() {
        getDebtClassCancelThreshold();
    }
}
