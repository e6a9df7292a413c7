/*
 * Abstract base linking the component to the algorithm framework; it validates no parameter types.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_RegistrationFeeForInstallment_Gen
extends AbstractAlgorithmComponent
implements Cm_RegistrationFeeForInstallment{

    protected final void validateParameterTypes() {
    }

}
