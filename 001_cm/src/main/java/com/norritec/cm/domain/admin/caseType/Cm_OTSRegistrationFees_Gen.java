/*
 * Ties the interface to the algorithm framework; validateParameterTypes is empty and checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_OTSRegistrationFees_Gen extends AbstractAlgorithmComponent implements Cm_OTSRegistrationFees {

    protected final void validateParameterTypes() {
    }

}
