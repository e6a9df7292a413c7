/*
 * Ties the interface to the algorithm framework; validateParameterTypes is empty and checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_OTSPrincipalAmtValidat_Gen extends AbstractAlgorithmComponent implements Cm_OTSPrincipalAmtValidat {

    protected final void validateParameterTypes() {
    }

}
