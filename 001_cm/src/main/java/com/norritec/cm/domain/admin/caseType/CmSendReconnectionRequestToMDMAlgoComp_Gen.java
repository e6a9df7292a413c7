package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * 
 * RCDC Smart Meter customers 
 *          This cs algorithm is invoked while exiting a status of the
 *          Reconnection case
 **/
public abstract class CmSendReconnectionRequestToMDMAlgoComp_Gen extends AbstractAlgorithmComponent implements CmSendReconnectionRequestToMDMAlgoComp {

    /**
     * No algorithm parameters are declared, so there is nothing to check. Final keeps subclasses
     * from adding checks.
     */
    @Override
    protected final void validateParameterTypes() {
            }
}
