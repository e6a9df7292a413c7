/*
 * Supplies an empty validateParameterTypes, as this algorithm defines no parameter getters to
 * check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPopExstCumulativeAmnt_Gen extends AbstractAlgorithmComponent implements CmPopExstCumulativeAmnt {

	protected final void validateParameterTypes() {
	}

}
