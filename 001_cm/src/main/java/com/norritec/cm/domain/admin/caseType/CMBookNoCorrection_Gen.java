/*
 * Abstract base for CMBookNoCorrection whose parameter check is empty, as it reads no soft
 * parameters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMBookNoCorrection_Gen extends AbstractAlgorithmComponent implements CMBookNoCorrection{
	/**
     * Validate all parameters.
     */
    protected final void validateParameterTypes() {
    }
}
