package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * All six soft parameters are strings. Each one calls reportRequiredParameter when its value is
 * null.
 */
public abstract class CmCACTranStatusIfFieldActivityIsCancelled_Gen extends AbstractAlgorithmComponent implements CmCACTranStatusIfFieldActivityIsCancelled {
    /**
     * <p>
     * This parameter holds the Case Characteristics type which will be used for identifying a Field Activity.
     * 
     */
    public final String getFACharType() {
        // Parameter positions are fixed indexes 0 to 5. Reordering the getters changes which
        // configured value each one reads.
        String result = getSoftParameter(0);
        if (result == null) {
            reportRequiredParameter("FACharType", 0);
        }
        return result;
    }

    /**
     * <p>
     * This parameter holds the Field Activity Type Id which will be used along with "FACharType" characteristic for identifying a Field Activity.
     * 
     */
    public final String getFaType() {
        String result = getSoftParameter(1);
        if (result == null) {
            reportRequiredParameter("faType", 1);
        }
        return result;
    }

    /**
     * <p>
     * This parameter holds the Closure Reason Characteristic Type
     * 
     */
    public final String getCRCharType() {
        String result = getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("CRCharType", 2);
        }
        return result;
    }

    /**
     * <p>
     * This parameter holds the Next Case Status if the Field Activity is Cancelled.
     * 
     */
    public final String getNextStatus1() {
        String result = getSoftParameter(3);
        if (result == null) {
            reportRequiredParameter("nextStatus1", 3);
        }
        return result;
    }

    /**
     * <p>
     * This parameter holds the Next Case Status if the Field Activity is Completed.
     * 
     */
    public final String getNextStatus2() {
        String result = getSoftParameter(4);
        if (result == null) {
            reportRequiredParameter("nextStatus2", 4);
        }
        return result;
    }

    /**
     * <p>
     * This parameter holds the Plug-In Spot.
     * 
     */
    public final String getPlugInSpot() {
        // The Impl recognises TDCO, PDCO, AUTORCO, CRTDCO and CRPDCO, case-insensitively. Any
        // other value selects no Field Activity, so no transition happens.
        String result = getSoftParameter(5);
        if (result == null) {
            reportRequiredParameter("plugInSpot", 5);
        }
        return result;
    }

    /**
     * Performs all validations for soft parameters of the algorithm.
     */
    protected final void validateParameterTypes() {
        getFACharType();
        getFaType();
        getCRCharType();
        getNextStatus1();
        getNextStatus2();
        getPlugInSpot();
    }
}
