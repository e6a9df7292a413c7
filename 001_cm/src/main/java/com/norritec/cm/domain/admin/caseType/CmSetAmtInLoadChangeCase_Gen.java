/*
 * Abstract base linking the load-change case algorithm to the framework's algorithm component; its
 * parameter type check does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetAmtInLoadChangeCase_Gen extends
		AbstractAlgorithmComponent implements CmSetAmtInLoadChangeCase {

	protected final void validateParameterTypes() {

	}

}
