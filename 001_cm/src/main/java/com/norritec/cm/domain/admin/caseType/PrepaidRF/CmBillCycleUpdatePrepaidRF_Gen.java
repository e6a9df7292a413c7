/*
 * Abstract base between the framework and the interface; validateParameterTypes performs no
 * parameter checks.
 */
package com.norritec.cm.domain.admin.caseType.PrepaidRF;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillCycleUpdatePrepaidRF_Gen extends AbstractAlgorithmComponent implements CmBillCycleUpdatePrepaidRF {

	protected final void validateParameterTypes() {

	}


}
