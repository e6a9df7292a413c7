/*
 * Abstract base that joins the algorithm support to the interface; it has no soft parameters to
 * validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMtrConfigCorrection_Gen extends AbstractAlgorithmComponent implements CmMtrConfigCorrection {

	protected final void validateParameterTypes() {
	}
}
