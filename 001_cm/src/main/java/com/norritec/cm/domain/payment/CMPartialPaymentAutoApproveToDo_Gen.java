package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*
 * This class contains code to support soft parameter access
 */
public abstract class CMPartialPaymentAutoApproveToDo_Gen extends AbstractAlgorithmComponent implements CMPartialPaymentAutoApproveToDo 
{

    /**
     * Left empty, so parameter validation always passes.
     */
    protected final void validateParameterTypes() {
        // the algorithm has no soft parameters
    }

}
