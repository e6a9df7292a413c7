package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *         This plug-in provides the ability to perform a specific custom Debt
 *         Class collection process action.
 * 
 */
public abstract class CmCancelCollectionProcDepAmt_Gen extends
		AbstractAlgorithmComponent implements CmCancelCollectionProcDepAmt {

	/**
	 * Validate parameter types.
	 */
	protected final void validateParameterTypes() {
	}
}
