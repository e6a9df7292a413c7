/*
 * Gives CmSetRebateNewAlgoComp access to its soft parameter: the first soft parameter holds the
 * rate component sequences.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetRebateNewAlgoComp_Gen extends AbstractAlgorithmComponent implements CmSetRebateNewAlgoComp {
    
    /**
     * Required parameter: comma separated rate component sequences.
     */
    public final String getIntSetValue(){
        String result = getSoftParameter(0);
        if(result == null){
            reportRequiredParameter("intSetValue", 0);
        }
        return result;
    }
    /**
     * Reads the required parameter so that a missing value is reported during validation.
     */
    protected final void validateParameterTypes() {
        getIntSetValue();
    }
}
