/*
 * Abstract base joining the algorithm component framework to this interface, with no parameter
 * type checks.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateSQIValInSAChar_Gen extends AbstractAlgorithmComponent implements CmUpdateSQIValInSAChar {

	@Override
	protected final void validateParameterTypes() {
	}

}
