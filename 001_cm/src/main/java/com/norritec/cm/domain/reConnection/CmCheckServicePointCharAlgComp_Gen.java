/*
 * Abstract base exposing one required soft parameter, the service point characteristic type code.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckServicePointCharAlgComp_Gen extends AbstractAlgorithmComponent implements
        CmCheckServicePointCharAlgComp {

    ///CLOVER:OFF
    public final String getServicePointCharType() {
        String result = getSoftParameter(0);
        // A missing value is reported as a required parameter, by name and index 0.
        if (result == null) {
            reportRequiredParameter("servicePointCharType", 0);
        }

        return result;
    }
    ///CLOVER:ON

    ///CLOVER:OFF
    protected final void validateParameterTypes() {
        // Validation just reads the parameter, which triggers the required-parameter report when
        // it is absent.
        getServicePointCharType();
    }
    ///CLOVER:ON
}
