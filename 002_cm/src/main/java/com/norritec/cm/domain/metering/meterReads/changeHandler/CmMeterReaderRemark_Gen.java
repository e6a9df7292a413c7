/*
 * Abstract base for the remark action algorithm; it checks no parameter types, so
 * validateParameterTypes is empty.
 */
package com.norritec.cm.domain.metering.meterReads.changeHandler;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMeterReaderRemark_Gen extends AbstractAlgorithmComponent implements CmMeterReaderRemark { 

	protected final void validateParameterTypes() { 
	} 

}
