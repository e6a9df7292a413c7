package com.norritec.cm.domain.billing.amc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Declares no soft parameters, so there is nothing to validate.
 */
public abstract class CmUpdBsegStatusOnCancel_Gen extends AbstractAlgorithmComponent implements CmUpdBsegStatusOnCancel {


    /**
     * Validate that all of the parameters for the algorithm can be retrieved.  Includes the bad 
     * technology ones.
     * 
     */
    protected final void validateParameterTypes() {
    }

}
