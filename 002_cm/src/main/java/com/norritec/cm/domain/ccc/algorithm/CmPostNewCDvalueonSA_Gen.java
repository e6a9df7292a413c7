/*
 * The base class for CmPostNewCDvalueonSA, whose validateParameterTypes performs no check.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Has no soft parameters.
 */
public abstract class CmPostNewCDvalueonSA_Gen extends
		AbstractAlgorithmComponent implements CmPostNewCDvalueonSA {

	protected final void validateParameterTypes() {
	}
}
