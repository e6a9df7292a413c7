/*
 * Abstract algorithm base for CmOffbilCycId, whose validateParameterTypes is empty, so no
 * parameter check runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOffbilCycId_Gen extends AbstractAlgorithmComponent implements CmOffbilCycId {

	protected final void validateParameterTypes() {

	}

}
