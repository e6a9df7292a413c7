/*
 * Abstract algorithm base for the high/low spot; with no plug-in parameters, parameter validation
 * does nothing.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMeterReadHighLow_Gen extends AbstractAlgorithmComponent implements CmMeterReadHighLow {

	@Override
	protected final void validateParameterTypes() {
		// No parameters.

	}

}
