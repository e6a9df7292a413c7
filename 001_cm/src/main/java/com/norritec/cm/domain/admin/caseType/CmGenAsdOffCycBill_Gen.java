/*
 * Abstract base for the ASD off-cycle bill algorithm; parameter-type validation checks nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGenAsdOffCycBill_Gen extends AbstractAlgorithmComponent implements CmGenAsdOffCycBill {
    protected final void validateParameterTypes() {
    }
}
