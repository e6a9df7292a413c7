package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @generated
 */

@SuppressWarnings("all")
public abstract class CmStopPremiseAlgComp_Gen extends AbstractAlgorithmComponent implements CmStopPremiseAlgComp {

    /**
     * @generated
     */
    public final String getNextStatus() {
        String result = getSoftParameter(0);
        if (result == null) {
            reportRequiredParameter("nextStatus", 0);
        }
        return result;
    }

    /**
     * @generated
     */
    protected final void validateParameterTypes() {
        getNextStatus();
    }

}
