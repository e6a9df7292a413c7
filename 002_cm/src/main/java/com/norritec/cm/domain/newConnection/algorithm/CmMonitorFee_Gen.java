/*
 * Reads the one soft parameter of the fee check, a comma-separated list of SA types, and
 * validateParameterTypes runs that read so a missing value is reported.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMonitorFee_Gen extends AbstractAlgorithmComponent implements CmMonitorFee {

	public final String getSATypeToMonitor() {
		// A null value at position 0 is reported as the required parameter SATypeToMonitor and is
		// still returned.
		String result = getSoftParameter(0);
	    if (result == null) {
	        reportRequiredParameter("SATypeToMonitor", 0);
	    }
	    return result;
	}

	/**
	 * Validate the declared parameter types.
	 */
	@Override
	protected final void validateParameterTypes() {
	    
		getSATypeToMonitor();
	}
}
