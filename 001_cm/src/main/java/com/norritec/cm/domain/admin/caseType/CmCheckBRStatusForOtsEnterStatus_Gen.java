/*
 * Base class for the enter-status bill revision check. Its final validateParameterTypes is empty,
 * so no algorithm parameters are checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckBRStatusForOtsEnterStatus_Gen extends
        AbstractAlgorithmComponent implements CmCheckBRStatusForOtsEnterStatus {

    protected final void validateParameterTypes() {

    }
}
