/*
 * Binds the interface to the algorithm framework's abstract component; the empty
 * validateParameterTypes performs no checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_OTS2021PrincipalAmtValidationAlgoComp_Gen extends AbstractAlgorithmComponent implements Cm_OTS2021PrincipalAmtValidationAlgoComp {

    protected final void validateParameterTypes() {
    }

}
