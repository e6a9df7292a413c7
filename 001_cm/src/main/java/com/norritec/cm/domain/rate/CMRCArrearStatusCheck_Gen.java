/*
 * Ties CMRCArrearStatusCheck to the framework algorithm base; its final parameter-type check is
 * empty.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMRCArrearStatusCheck_Gen extends AbstractAlgorithmComponent implements CMRCArrearStatusCheck {


	protected final void validateParameterTypes() {
	}

	}
