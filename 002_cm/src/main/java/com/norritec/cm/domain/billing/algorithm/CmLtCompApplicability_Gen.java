/*
 * Abstract base linking the criteria-field algorithm to the framework; no parameters are
 * validated.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmLtCompApplicability_Gen extends AbstractAlgorithmComponent implements CmLtCompApplicability{	
	protected final void validateParameterTypes() {
	}
}
