/*
 * Binds the interface to the algorithm framework's abstract component; the empty
 * validateParameterTypes runs no parameter type checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_MonitorPaymentAndOneMnthPeriod_Gen extends AbstractAlgorithmComponent implements Cm_MonitorPaymentAndOneMnthPeriod {

    protected final void validateParameterTypes() {
    }

}
