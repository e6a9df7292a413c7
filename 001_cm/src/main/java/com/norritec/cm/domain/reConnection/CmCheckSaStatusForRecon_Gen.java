/*
 * Abstract base for the service agreement status check; it declares no soft parameters, so its
 * parameter validation is empty.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckSaStatusForRecon_Gen extends AbstractAlgorithmComponent implements
        CmCheckSaStatusForRecon {

    protected final void validateParameterTypes() {
    }

}
