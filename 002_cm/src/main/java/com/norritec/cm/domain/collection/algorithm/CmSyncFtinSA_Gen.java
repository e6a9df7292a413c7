/*
 * Adds the algorithm's one required soft parameter, an SA type list at position 0; validation
 * reads it so a missing value is reported as a required parameter.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSyncFtinSA_Gen extends AbstractAlgorithmComponent implements CmSyncFtinSA {

    public final String getSaTypeList() {
        String result = getSoftParameter(0);

        if (result == null) {
            reportRequiredParameter("saTypeList", 0);
        }

        return result;
    }

    protected final void validateParameterTypes() {
        getSaTypeList();
    }
}
