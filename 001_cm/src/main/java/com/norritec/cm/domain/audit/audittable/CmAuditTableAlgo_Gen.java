package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Parameter type validation is final and empty, so subclasses cannot add parameter checks.
 */
public abstract class CmAuditTableAlgo_Gen extends AbstractAlgorithmComponent implements CmAuditTableAlgo {

    /**
     * This algorithm has no parameters to validate.
     */
    protected final void validateParameterTypes() {
    }
}
