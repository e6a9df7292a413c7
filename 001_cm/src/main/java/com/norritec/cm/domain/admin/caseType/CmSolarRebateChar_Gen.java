/*
 * Abstract base that joins the algorithm component support class to the interface; its parameter
 * check does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSolarRebateChar_Gen extends AbstractAlgorithmComponent
		implements CmSolarRebateChar {

	protected final void validateParameterTypes() {
	}
}
