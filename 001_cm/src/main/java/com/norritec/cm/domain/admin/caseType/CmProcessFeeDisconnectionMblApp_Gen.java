/*
 * Base for the disconnection fee algorithm; it has no soft parameters, so there is nothing to
 * validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmProcessFeeDisconnectionMblApp_Gen extends AbstractAlgorithmComponent implements
        CmProcessFeeDisconnectionMblApp {

    protected final void validateParameterTypes() {

    }
}
