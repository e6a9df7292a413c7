/*
 * Abstract base linking the interface to the algorithm framework; it declares no parameters to
 * validate.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSyncPaymentWithSecure_Gen extends
		AbstractAlgorithmComponent implements CmSyncPaymentWithSecure {

	protected final void validateParameterTypes() {

	}
}
