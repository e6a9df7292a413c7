/*
 * Abstract base for the contact-number algorithm; it has no soft parameters, so its parameter
 * validation does nothing.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmFetchContactNo_Gen extends AbstractAlgorithmComponent implements CmFetchContactNo {
	protected final void validateParameterTypes() {
	}
}
