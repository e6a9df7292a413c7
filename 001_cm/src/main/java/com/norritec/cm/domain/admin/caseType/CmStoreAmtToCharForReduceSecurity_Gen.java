/*
 * Abstract base for that algorithm; validation is final, empty and reads no parameters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmStoreAmtToCharForReduceSecurity_Gen
	extends AbstractAlgorithmComponent implements CmStoreAmtToCharForReduceSecurity {

	

	protected final void validateParameterTypes() {
	}
}
