package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Superclass for the SSY installment algorithm type. Do not change this type,
 * instead change the subclass.
 */
public abstract class CmCreateInstallmentForSSY_Gen extends AbstractAlgorithmComponent
 implements CmCreateInstallmentForSSY {

    /**
     * No of Installment 
     */
    private final static int noOfInstallment = 0;

    /**
     * Installment Amount
     */
    private final static int installmentAmount = 1;

    /**
     * Get the value of the required noOfInstallment parameter.
     */
    public final String getNoOfInstallment() {

        // Index 0 is this parameter's position in the algorithm type's soft parameter list, and 1
        // is installmentAmount.
        String result = getSoftParameter(noOfInstallment);

        // Null means the parameter is not configured. It is reported by name and position.
        if (result == null) {
            reportRequiredParameter("noOfInstallment", noOfInstallment);
        }

        return result;
    }

    /**
     * Get the value of the required installmentAmount parameter.
     */
    public final String getInstallmentAmount() {

        String result = getSoftParameter(installmentAmount);

        if (result == null) {
            reportRequiredParameter("installmentAmount", installmentAmount);
        }

        return result;
    }

    /**
     * Overridden to perform validation of the parameters.
     */
    @Override protected final void validateParameterTypes() {

        // Called only so that each one checks its own parameter. The returned values are
        // discarded.
        getNoOfInstallment();
        getInstallmentAmount();
    }
}
