/*
 * Abstract base binding the connection-type characteristic algorithm to the framework; with no
 * parameters, validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateAccountCharForConnectionType_Gen extends AbstractAlgorithmComponent implements CmUpdateAccountCharForConnectionType {

	protected final void validateParameterTypes() {
	}

}
