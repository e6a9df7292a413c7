/*
 * Generated base class that binds the algorithm interface to the framework's algorithm component.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateSyncAdjustmentOnSecurity_Gen extends
        AbstractAlgorithmComponent implements CmCreateSyncAdjustmentOnSecurity {

    /**
     * The body is empty, so no parameter types are checked.
     */
    protected final void validateParameterTypes() {

    }
}
