package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Called After BILL COMPLETION
 */

/**
 * @AlgorithmComponent()
 */
public abstract class CmSyncAcctBalPostBill_Gen
extends AbstractAlgorithmComponent
implements CmSyncAcctBalPostBill {
	// No parameters for this algorithm
	/**
	 * Constructs the algorithm.
	 */
	public CmSyncAcctBalPostBill_Gen() {
	}

	/**
	 * Assert that evey parameter is of the correct type.
	 */
	protected final void validateParameterTypes() {
	}
}
