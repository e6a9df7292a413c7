/*
 * Abstract base for the PECHAR algorithm; it declares no soft parameters, so parameter-type
 * validation does nothing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPECHARUpdateOnBill_Gen extends
		AbstractAlgorithmComponent implements
		CmPECHARUpdateOnBill {

	@Override
	protected final void validateParameterTypes() {
	}
}
