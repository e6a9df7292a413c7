package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * <p>
 * Parameter access for the service agreement reactivation algorithm.
 */
public abstract class CmReactivateServiceAgreementAlgComp_Gen extends AbstractAlgorithmComponent implements
        CmReactivateServiceAgreementAlgComp {

    /**
     * This algorithm declares no soft parameters, so parameter validation has nothing to check.
     */
    public CmReactivateServiceAgreementAlgComp_Gen() {
    }

    /**
     *Verify the type of all plug-in parameters.
     */
    protected final void validateParameterTypes() {
    }
}
