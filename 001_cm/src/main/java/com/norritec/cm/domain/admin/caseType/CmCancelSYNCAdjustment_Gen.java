/*
 * Ties the interface to the algorithm component base; validateParameterTypes checks no parameters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelSYNCAdjustment_Gen extends AbstractAlgorithmComponent implements CmCancelSYNCAdjustment {

	protected final void validateParameterTypes() {

	}
}
