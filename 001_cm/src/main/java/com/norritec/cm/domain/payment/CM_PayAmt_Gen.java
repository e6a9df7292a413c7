/*
 * Base for the CM_PayAmt algorithm. It declares no soft parameters, so validation checks nothing.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_PayAmt_Gen extends AbstractAlgorithmComponent implements CM_PayAmt {
    protected final void validateParameterTypes() {

    }
}
