/*
 * Abstract algorithm base for CmOTSLpscWaiveOff, whose validateParameterTypes is empty, so no
 * parameter check runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOTSLpscWaiveOff_Gen extends AbstractAlgorithmComponent implements CmOTSLpscWaiveOff {

	protected final void validateParameterTypes() {

	}

}
