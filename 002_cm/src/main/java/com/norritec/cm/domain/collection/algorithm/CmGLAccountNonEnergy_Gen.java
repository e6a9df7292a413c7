/*
 * Base class for the non-energy GL algorithm; it has no soft parameters, so parameter validation
 * does nothing.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGLAccountNonEnergy_Gen extends AbstractAlgorithmComponent implements CmGLAccountNonEnergy {

	protected final void validateParameterTypes() {
	}

}
