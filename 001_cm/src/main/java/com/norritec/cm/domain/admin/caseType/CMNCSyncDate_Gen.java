/*
 * Abstract base that ties the algorithm component to CMNCSyncDate. Its validateParameterTypes is
 * empty, so no soft parameter is checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMNCSyncDate_Gen extends AbstractAlgorithmComponent implements
		CMNCSyncDate {
	protected final void validateParameterTypes() {
	}

}
